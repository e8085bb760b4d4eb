/*
 * Shows a full-screen horizontal pager of guide images. Only the last page has a button, which
 * records the guide as seen under GUIDE_SHOW_KEY and moves on to the next splash task.
 * GuideSplashTask reads the same key, so once the button has been pressed the guide is skipped on
 * later launches. onGuideAction reports the image count, which is 3.
 */
package cn.com.elrotor.mobile.wxhn.splash.tasks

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.splashactivity.SplashViewModel
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import com.evnedor.xsn.R

/**
 * Shared with GuideSplashTask.shouldSkip, so the code that writes the flag and the code that reads
 * it must use this same key.
 */
const val GUIDE_SHOW_KEY = "guide"

/**
 * 引导页图片
 */
private val guidePages = intArrayOf(R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3)

/**
 * 引导页页数
 */
fun onGuideAction(): Int = guidePages.size

@Composable
fun GuideComposable(splashViewModel: SplashViewModel) {
    val context = LocalContext.current
    // The pager indexes guidePages by page, so the count returned here must not exceed
    // guidePages.size, or painterResource would get an index out of range.
    val pagerState = rememberPagerState(pageCount = { GuideContentTask().invoke() as Int })
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(guidePages[page]),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize()
            )
            // 最后一页进入应用
            if (page == guidePages.size - 1) {
                // With three images the button appears only on page 2. The flag is saved before
                // nextTask, so the guide is marked as seen before the splash moves on.
                Button(
                    onClick = {
                        SharedPreferencesTools.setNotFirstShow(context, GUIDE_SHOW_KEY)
                        splashViewModel.nextTask()
                    },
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
