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
 * 首页：新闻模块的首页
 */
@AutoService(BottomNavigationItem::class)
class HomeNavigationItem : BaseNavigationItem("1", "首页", R.drawable.main_tab_home_normal, R.drawable.main_tab_home_selected) {
    @Composable
    override fun Content(isSelected: MutableState<Boolean>, splashActivityLifecycle: State<Lifecycle.Event>) {
        FragmentContent { SPIInstance.newsService?.homeFragment }
    }
}
