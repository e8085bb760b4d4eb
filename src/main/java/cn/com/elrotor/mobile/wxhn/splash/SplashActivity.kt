/*
 * Launch activity that hosts a SplashViewModel in Compose content and routes links, push and
 * shortcut intents through onNewIntent to SchemeAndPushAndShortCutHandler. Scheme links arriving
 * as RxBus SchemeEvents are wrapped into an Intent and fed into that same path. A link on the
 * cold-start intent is replayed once the main page shows. The decor view's saturation follows the
 * app config theme. Back presses go first to a back-press service, then to a double-press rule on
 * the main page.
 */
package cn.com.elrotor.mobile.wxhn.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.ImmerseComposable
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.splashactivity.BaseSplashActivity
import cn.com.elrotor.composebase.splashactivity.SplashViewModel
import cn.com.elrotor.composebase.splashactivity.rxbusevent.MonitorTabInfoEvent
import cn.com.elrotor.composebase.utils.SaturationUtil
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.services.MonitorParams
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.wxhn.scheme.SchemeEvent
import cn.com.elrotor.mobile.wxhn.splash.utils.SchemeAndPushAndShortCutHandler

import com.evnedor.xsn.R
import com.umeng.socialize.UMShareAPI

/**
 * 应用启动页
 */
class SplashActivity : BaseSplashActivity(0) {
    @Composable
    override fun ComposableContent() {
        ImmerseComposable(false, false) {
            // splashViewModel is only set during composition, so onNewIntent ignores intents that
            // arrive before this runs.
            splashViewModel = viewModel<SplashViewModel>()
            // 冷启动带来的链接：主页面出来后，像运行中收到的链接一样交给 onNewIntent
            if (splashViewModel!!.isMainPage()) LaunchedEffect(Unit) { intent.data?.let { onSchemeEvent(SchemeEvent(it.toString())) } }
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                splashViewModel!!.SplashContent()
            }
        }

    }

    @Composable
    override fun splashActivityDecorViewChangeSkin() {
        // 记住色彩值状态
        val saturationState = remember {
            // derivedStateOf tracks state read inside saturation; the effect below is keyed on the
            // value, so saturation is reapplied only when it changes.
            derivedStateOf { currentSaturation }
        }

        // 添加动态变色效果
        LaunchedEffect(saturationState.value) {
            SaturationUtil.setSaturation(window.decorView, saturationState.value)
        }
    }

    companion object {
        /**
         * 开始页饱和度设置，返回0.0F时，为灰色效果
         */
        val currentSaturation: Float
            get() = saturation

        /**
         * Worked cases: configVersionState -1 gives 1.0, theme "gray" gives 0.0 (grey), theme
         * "dark" gives 1.0, and a null or empty theme also gives 1.0.
         */
        val saturation: Float
            get() = if (AppConfigInstance.configVersionState.value >= 0) {
                if (AppConfigInstance.appConfigData?.theme != null && AppConfigInstance.appConfigData?.theme!!.length > 0) {
                    if ("gray" == AppConfigInstance.appConfigData?.theme) {
                        0.0f
                    } else {
                        1.0f
                    }
                } else {
                    1.0f
                }
            } else {
                val saturation = 1.0f
                saturation
            }
    }

    /**
     * Time of the last back press that showed the exit toast; 0 means the first press always shows
     * it.
     */
    private var lastBackPressTime: Long = 0

    //此处接受scheme的事件
    @Subscribe
    fun onSchemeEvent(schemeEvent: SchemeEvent) {
        // The bare Intent carries only the link as its data URI, which is all the handler reads.
        val intent = Intent();
        intent.setData(Uri.parse(schemeEvent.url))
        //调用SplashActivity的onNewIntent方法
        onNewIntent(intent)
    }

    @Subscribe
    fun onMonitorTabInfoEvent(event: MonitorTabInfoEvent) {
        // Reports the tapped tab's channel_name under the "tabbar" event.
        val monitorService = SPIInstance.getMonitorService()
        val mp = MonitorParams.create()
        mp.put("channel_name", event.channelName)
        monitorService.onEvent("tabbar", mp)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Registration is what lets the @Subscribe methods above receive bus events.
        RxBus.getDefault().register(this);
    }

    override fun onDestroy() {
        super.onDestroy()
        SPIInstance.audioPlayerService?.release()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the main process handles incoming intents.
        if (!ComposeBaseApplication.instance!!.isMainProcess()) return
        if (splashViewModel != null) {
            SchemeAndPushAndShortCutHandler.handle(this, intent, splashViewModel!!)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing the bundle means nothing saved by super is handed back when the activity is
        // recreated.
        outState.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result to UMShareAPI as well as to super.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A true return means the service consumed the press.
        if (SPIInstance.backPressService.onBackPressed()) {
            return
        }
        if (splashViewModel?.isMainPage() == true) {
            // Example: a press at 10000 ms shows the toast, a press at 11500 ms (within 2000)
            // backgrounds the task, and a press at 12500 ms toasts again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                MyToast.show(
                    ComposeBaseApplication.instance,
                    "再按一次退出" + getString(R.string.application_name)
                )
                lastBackPressTime = System.currentTimeMillis()
            } else {
                // Moves the task to the background instead of finishing the activity.
                moveTaskToBack(true);
            }
        } else {
            // Off the main page, or before the view model exists, default back handling applies.
            super.onBackPressed()
        }
    }
}
