/*
 * Registers the "4" tab through AutoService. Its label listens on the RxBus for JumpXiangWenEvent
 * and jumps to this tab. Its page is the xiangWen service's XiangwenHome, which gets the selection
 * state and the splash lifecycle.
 */
package cn.com.elrotor.mobile.wxhn.splash.navigationitems

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import cn.com.elrotor.composebase.rxbus.ObserveRxBusEvents
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.BottomNavigationItem
import cn.com.elrotor.mobile.common.rxbusevent.JumpXiangWenEvent
import cn.com.elrotor.mobile.common.services.SPIInstance
import com.evnedor.xsn.R
import com.google.auto.service.AutoService

/**
 * 湘问：湘问模块的首页（JumpXiangWenEvent 跳到这里）
 */
@AutoService(BottomNavigationItem::class)
class XiangWenNavigationItem : BaseNavigationItem("4", "湘问", R.drawable.main_tab_xiangwen_normal, R.drawable.main_tab_xiangwen_selected) {
    @Composable
    override fun Label(selected: Boolean) {
        val jumpToThis = rememberJumpToThis()
        ObserveRxBusEvents {
            // Called with an empty argument, where the media item passes the event's media id.
            on<JumpXiangWenEvent> { jumpToThis("") }
        }
        // The base class draws the label after the handler has been set up.
        super.Label(selected)
    }

    @Composable
    override fun Content(isSelected: MutableState<Boolean>, splashActivityLifecycle: State<Lifecycle.Event>) {
        // Without a xiangWen service this page draws nothing.
        SPIInstance.xiangWenService?.XiangwenHome(isSelected, splashActivityLifecycle)
    }
}
