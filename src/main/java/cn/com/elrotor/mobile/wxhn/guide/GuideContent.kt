/*
 * Compose guide screen: a full-screen horizontal pager shows the guide images cropped to fill, and
 * only the last page has a button that sets the activity's guideVisible to false. guideEffect is
 * the matching check that finishes the activity once that flag is false; the pager itself closes
 * nothing.
 */
package cn.com.elrotor.mobile.wxhn.guide

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnedor.xsn.R

/**
 * 引导页图片（与启动流程中的引导页相同）
 */
private val guidePages = intArrayOf(R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3)

/**
 * 独立的引导页：左右滑动浏览，最后一页的按钮结束引导
 */
@Composable
fun GuideContent(activity: GuideActivity) {
    // The page count comes from guidePages, so adding a drawable there adds a page.
    val pagerState = rememberPagerState(pageCount = { guidePages.size })
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(guidePages[page]),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize()
            )
            // Compared with size - 1, so with three images only page index 2 shows the button.
            if (page == guidePages.size - 1) {
                Button(
                    onClick = { activity.guideVisible.value = false },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 64.dp)
                ) {
                    Text(text = stringResource(R.string.guide_enter))
                }
            }
        }
    }
}

/**
 * 引导结束（guideVisible 变为 false）时关闭引导页
 */
fun guideEffect(activity: GuideActivity) {
    if (!activity.guideVisible.value) {
        activity.finish()
    }
}
