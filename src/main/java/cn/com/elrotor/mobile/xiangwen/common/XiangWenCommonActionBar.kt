/*
 * Compose top bar with a back icon on the left, a complaint entry on the right and a centered
 * title. The Box centers both of its children, so the title is laid over the row rather than
 * placed beside it. Back finishes the hosting Activity. After a debounce check, the complaint
 * image opens XiangWenComplaintTypeActivity and forwards this Activity's complaint_type extra.
 */
package cn.com.elrotor.mobile.xiangwen.common

import android.app.Activity
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.xiangwen.R
import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenComplaintTypeActivity
import org.jetbrains.anko.startActivity

@Composable
fun XiangWenCommonActionBar(title: String) {
    // The cast throws if the bar is composed in a context that is not an Activity, and both click
    // handlers need Activity methods.
    val context = LocalContext.current as Activity
    Box(
        modifier = Modifier
            .height(41.scaledDp)
            .padding(start = 13.scaledDp, end = 13.scaledDp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(R.mipmap.icon_back),
                contentDescription = "back_btn",
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .height(23.scaledDp)
                    .width(23.scaledDp)
                    .align(Alignment.CenterVertically)
                    .clickable {
                        context.finish()
                    },
            )
            // The weighted spacer takes all leftover width, which pushes the complaint image to
            // the right edge.
            Spacer(modifier = Modifier.weight(1f).fillMaxWidth())
            // ignores clicks that come within 800 ms of the last handled one
            var lastClick by remember { mutableStateOf(0L) }
            // lastClick is kept with remember, so it survives recomposition. It starts at 0, so
            // the first click always passes.
            VocAsyncImage(R.mipmap.i_want_complaint, modifier = Modifier
                .width(78.scaledDp)
                .height(22.scaledDp)
                .clickable {
                    var currentTimeMillis = System.currentTimeMillis()
                    // For example, with lastClick at 10000, a click at 10500 gives 9700, which is
                    // below 10000, so it is dropped. A click at 10800 gives 10000 and opens the
                    // screen.
                    if (currentTimeMillis - 800 >= lastClick) {
                        val bundle: Bundle? = context.intent.extras
                        // If the current intent has no extras or no complaint_type, null is
                        // forwarded under the same key.
                        val complaint_type = bundle?.getString("complaint_type")
                        context.startActivity<XiangWenComplaintTypeActivity>("complaint_type" to complaint_type)
                        // lastClick changes only on accepted clicks, so dropped taps do not extend
                        // the wait.
                        lastClick = currentTimeMillis
                    }
                })
        }
        VocText(
            text = title,
            modifier = Modifier,
            color = Color.Black,
            fontSize = 15.scaledSp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }
}
