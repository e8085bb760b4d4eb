/*
 * Shows the guide screen in Compose: onCreate sets up the immersive status bar and content
 * transitions, then renders GuideContent inside AppTheme and runs guideEffect, while finish adds a
 * right-slide exit animation.
 */
package cn.com.elrotor.mobile.wxhn.guide

import android.os.Bundle
import android.view.Window
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import cn.com.elrotor.composebase.theme.AppTheme
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import com.evnedor.xsn.R

class GuideActivity : AppCompatActivity() {
    /**
     * Used as the LaunchedEffect key, so each change of its value cancels and restarts
     * guideEffect; it starts as true.
     */
    val guideVisible = mutableStateOf(true)

    override fun finish() {
        super.finish()
        //退出动画
        overridePendingTransition(
            R.anim.anim_non,
            R.anim.anim_act_right_out
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersedStatusbarUtils.initAfterSetContentView(this, true)
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        setContent {
            AppTheme {
                GuideContent(this@GuideActivity)
            }
            LaunchedEffect(guideVisible.value){
                guideEffect(this@GuideActivity)
            }
        }
    }

}
