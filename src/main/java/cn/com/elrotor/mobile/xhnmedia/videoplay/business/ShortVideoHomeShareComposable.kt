/*
 * Draws a tappable share button for a short video: an icon above a white "分享" label in a centred
 * column. Each composition first calls checkShoucang on the view model. A tap goes through
 * onShareClick, which hands the view model's url, title, news_id and ClassID to the share service
 * and then reports a "video_share" event.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.business

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.MutableLiveData
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.mobile.common.services.SPIInstance
import coil.compose.AsyncImage
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

@Composable
fun ShortVideoHomeShareComposable(modifier: Modifier, viewModel: VideoViewModel) {
    val context = LocalContext.current
    viewModel.checkShoucang()

    // Keyed on viewModel and context, so the same click lambda survives recompositions and is
    // rebuilt only when either of them changes.
    val onClick = remember(viewModel, context) {
        { -> onShareClick(viewModel, context) }
    }
    Column(
        Modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caller's modifier is applied to the icon only, not to the clickable column.
        AsyncImage(
            model = R.mipmap.ic_witness_detail_share,
            contentDescription = null,
            modifier = modifier
                .padding(bottom = scaledDp(3))
                .size(scaledDp(25))
        )
        VocText(
            text = "分享",
            color = Color.White,
            fontSize = scaledSp(11),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Runs with the view model as receiver, so url, title, news_id and ClassID are read from it.
 * Description and image are passed as empty strings, and the accessor always yields null.
 */
fun onShareClick(viewModel: VideoViewModel, context: Context) = with(viewModel) {
    SPIInstance.shareService.share(
        context = context,
        url = url,
        title = title.toString(),
        desc = "",
        img = "",
        newsId = news_id,
        classId = ClassID,
        accessor = { null },
    )
    reportEvent("video_share", viewModel)
}

private fun stubShareLiveData(): MutableLiveData<Any>? {
    return null
}
