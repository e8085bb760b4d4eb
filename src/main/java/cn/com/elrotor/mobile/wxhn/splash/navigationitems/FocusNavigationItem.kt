/*
 * Registers the "2" tab of the bottom navigation through AutoService and fills its page with the
 * news service's mineFragment, shown through the base class's FragmentContent.
 */
package cn.com.elrotor.mobile.wxhn.splash.navigationitems

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.BottomNavigationItem
import cn.com.elrotor.mobile.common.services.SPIInstance
import com.evnedor.xsn.R
import com.google.auto.service.AutoService

/**
 * 关注：新闻模块的关注页（关注的新湖南号）
 */
@AutoService(BottomNavigationItem::class)
class FocusNavigationItem : BaseNavigationItem("2", "关注", R.drawable.main_tab_focus_normal, R.drawable.main_tab_focus_selected) {
    @Composable
    override fun Content(isSelected: MutableState<Boolean>, splashActivityLifecycle: State<Lifecycle.Event>) {
        // The fragment is handed over as a lambda, so the service is read only when the lambda
        // runs; without a news service the lambda yields null.
        FragmentContent { SPIInstance.newsService?.mineFragment }
    }
}
