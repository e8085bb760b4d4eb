/*
 * Full-screen ad screen: it shows the welcome ads through WelcomeComposable and closes itself once
 * the shared finish flag turns to 1. Whenever it is destroyed, it records the close in preferences
 * and passes on the foreground result that BackgroundAdInstance is holding.
 */
package cn.com.elrotor.mobile.wxhn.ad

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import cn.com.elrotor.composebase.composables.ImmerseComposable
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.composebase.theme.BaseTheme
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.wxhn.ad.view.WelcomeComposable

class AdActivity : BaseComposeActivity() {
    /**
     * Shared with WelcomeComposable and its listener: 0 while showing, 1 to close, set when there
     * are no ads or the app goes to background.
     */
    private val finishEvent= mutableIntStateOf(0)
    @Composable
    override fun ComposableContent() {
        ImmerseComposable(false, false) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Content()
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun Content() {
        BaseTheme {
            WelcomeComposable(finishEvent)
        }
        // Keyed on the flag so the effect reruns when it changes; the first run at 0 does nothing,
        // and the value 1 calls finish().
        LaunchedEffect(key1 = finishEvent.value) {
            if (finishEvent.value == 1) {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs however the screen closes (finish, back or system), so the pending foreground
        // result is always handed back.
        SharedPreferencesTools.onAdPageClosed()
        BackgroundAdInstance.notifyTaskDone()
    }
}
