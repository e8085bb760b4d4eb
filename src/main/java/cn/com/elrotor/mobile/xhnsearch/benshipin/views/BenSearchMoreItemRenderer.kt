package cn.com.elrotor.mobile.xhnsearch.benshipin.views

import androidx.compose.runtime.Composable
import cn.com.elrotor.mobile.xhnsearch.benshipin.viewmodels.BenSearchMoreItemViewModel

// Item content that draws a single "check more" entry.
internal val benSearchMoreItemRenderer: @Composable (BenSearchMoreItemViewModel) -> Unit = { item ->
    BenSearchCheckMoreItemView(item)
}
