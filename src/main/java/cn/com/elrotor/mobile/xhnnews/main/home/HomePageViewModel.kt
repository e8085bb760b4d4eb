/*
 * refresh posts a MainActivityBottomItemNewsButtonRefreshEvent on the default RxBus; whatever
 * subscribes to that event does the scrolling and reloading.
 */
package cn.com.elrotor.mobile.xhnnews.main.home

import cn.com.elrotor.composebase.newslist.basenewslist.events.receive.MainActivityBottomItemNewsButtonRefreshEvent
import cn.com.elrotor.composebase.rxbus.RxBus

/**
 * 首页：再点底部导航栏的“首页”时，首页显示着的新闻列表回到顶部并刷新
 */
class HomePageViewModel {
    fun refresh() {
        RxBus.getDefault().post(MainActivityBottomItemNewsButtonRefreshEvent())
    }
}
