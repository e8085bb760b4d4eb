/*
 * Registers the "1" tab through AutoService and shows the news service's homeFragment as its page.
 * A click on the tab while it is already selected refreshes the list through one
 * HomePageViewModel, which the item keeps for its whole life.
 */
package cn.com.elrotor.mobile.wxhn.splash.navigationitems

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.BottomNavigationItem
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.xhnnews.main.home.HomePageViewModel
import cn.com.elrotor.mobile.xhnnews.main.home.RefreshHomeAction
import com.evnedor.xsn.R
import com.google.auto.service.AutoService

/**
 * 首页：新闻模块的首页
 */
@AutoService(BottomNavigationItem::class)
class HomeNavigationItem : BaseNavigationItem("1", "首页", R.drawable.main_tab_home_normal, R.drawable.main_tab_home_selected) {
    /**
     * Created once with the item and given to every RefreshHomeAction, so each refresh works on
     * the same view model.
     */
    private val homePage = HomePageViewModel()

    /** 已在首页时再点“首页”：显示着的新闻列表刷新 */
    override fun onTabClick(selected: Boolean) {
        // A click while another tab is selected does nothing here.
        if (selected) RefreshHomeAction(homePage).invoke()
    }

    @Composable
    override fun Content(isSelected: MutableState<Boolean>, splashActivityLifecycle: State<Lifecycle.Event>) {
        // Without a news service the lambda yields null.
        FragmentContent { SPIInstance.newsService?.homeFragment }
    }
}
