package cn.com.elrotor.mobile.xhnsearch.benshipin.views

import androidx.compose.runtime.Composable
import cn.com.elrotor.mobile.xhnsearch.benshipin.bean.BenKeRec

// Item content that draws a single BenKeRec entry.
internal val benKeRecItemRenderer: @Composable (BenKeRec) -> Unit = { item ->
    BenKeRecView(item)
}
