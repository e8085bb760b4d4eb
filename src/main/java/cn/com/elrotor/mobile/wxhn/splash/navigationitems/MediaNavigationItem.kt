/*
 * Registers the "3" tab through AutoService, and its page is drawn by the media service. The label
 * composable also listens on the RxBus: a JumpMediaEvent switches to this tab, and
 * VideoDarkItemSelectedEvent passes its dark flag to setDarkBar.
 */
package cn.com.elrotor.mobile.wxhn.splash.navigationitems

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import cn.com.elrotor.composebase.rxbus.ObserveRxBusEvents
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.BottomNavigationItem
import cn.com.elrotor.mobile.common.rxbusevent.JumpMediaEvent
import cn.com.elrotor.mobile.common.rxbusevent.VideoDarkItemSelectedEvent
import cn.com.elrotor.mobile.common.services.SPIInstance
import com.evnedor.xsn.R
import com.google.auto.service.AutoService

/**
 * 视听：媒体模块的首页（xhnscheme://jumpTab?id=3 与 JumpMediaEvent 跳到这里）；
 * 视频页选中深色栏目时导航栏变为深色
 */
@AutoService(BottomNavigationItem::class)
class MediaNavigationItem : BaseNavigationItem("3", "视听", R.drawable.main_tab_media_normal, R.drawable.main_tab_media_selected) {
    @Composable
    override fun Label(selected: Boolean) {
        val jumpToThis = rememberJumpToThis()
        ObserveRxBusEvents {
            // The numeric media id is turned into a string before it is passed on.
            on<JumpMediaEvent> { jumpToThis(it.mediaId.toString()) }
            on<VideoDarkItemSelectedEvent> { setDarkBar(it.isDark) }
        }
        // The RxBus handlers are set up first, and then the base class draws the usual label.
        super.Label(selected)
    }

    @Composable
    override fun Content(isSelected: MutableState<Boolean>, splashActivityLifecycle: State<Lifecycle.Event>) {
        // The selection state and the splash lifecycle go straight to the media home; without a
        // media service nothing is drawn for this page.
        SPIInstance.mediaService?.mediaHome(isSelected, splashActivityLifecycle)
    }
}
