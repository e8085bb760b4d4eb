/*
 * Registers the "5" tab through AutoService and shows the login service's user info fragment,
 * which is built with the current Android context.
 */
package cn.com.elrotor.mobile.wxhn.splash.navigationitems

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.BottomNavigationItem
import cn.com.elrotor.mobile.common.services.SPIInstance
import com.evnedor.xsn.R
import com.google.auto.service.AutoService

/**
 * 我的：登录模块的个人中心
 */
@AutoService(BottomNavigationItem::class)
class MineNavigationItem : BaseNavigationItem("5", "我的", R.drawable.main_tab_mine_normal, R.drawable.main_tab_mine_selected) {
    @Composable
    override fun Content(isSelected: MutableState<Boolean>, splashActivityLifecycle: State<Lifecycle.Event>) {
        // CompositionLocal values can be read only during composition, so the context is taken
        // here and captured by the lambda below.
        val context = LocalContext.current
        // Without a login service the lambda yields null.
        FragmentContent { SPIInstance.loginService?.getUserInfoFragment(context) }
    }
}
