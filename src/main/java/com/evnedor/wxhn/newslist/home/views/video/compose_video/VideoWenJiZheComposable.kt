/*
 * Shows one fixed image, ic_wenjizhe, at 34 by 39 inside a row with 13 of end spacing, vertically
 * centered.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage
import cn.com.elrotor.composebase.dimen.vocdp
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

@Composable
fun VideoWenJiZheComposable(viewModel: VideoViewModel) {
    Row(
        modifier = Modifier
            .padding(end = 13.vocdp)
            .clickable(onClick = { }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Coil accepts a drawable resource id as the model, so this image loads asynchronously
        // from the app's mipmaps instead of from a URL.
        AsyncImage(
            model = R.mipmap.ic_wenjizhe,
            contentDescription = null,
            modifier = Modifier
                .padding(end = 2.vocdp)
                .size(width = 34.vocdp, height = 39.vocdp)
        )
    }
}
