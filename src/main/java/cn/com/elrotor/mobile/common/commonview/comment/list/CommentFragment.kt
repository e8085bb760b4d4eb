package cn.com.elrotor.mobile.common.commonview.comment.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.splashactivity.BaseSplashActivity
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.actionbar.ActionBarParams
import cn.com.elrotor.mobile.common.actionbar.views.ActionBar
import cn.com.elrotor.mobile.common.rxbusevent.HuodongEvent
import cn.com.elrotor.mobile.common.services.newslist.INewsListFragmentService
import cn.com.elrotor.mobile.xhnnews.main.news.NewsIndicatorComposable
import cn.com.elrotor.mobile.xhnnews.main.news.NewsSubscribeComposableModel
import cn.com.elrotor.mobile.xhnnews.main.widget.HuodongPopWindow

/**
 * 首页新闻：顶部标题栏与已订阅频道栏，下方是选中频道的新闻列表（新闻列表模块提供）
 */
class CommentFragment : Fragment() {

    private lateinit var model: NewsSubscribeComposableModel
    private var listContainerId = View.NO_ID
    private var shownColumnId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        model = ViewModelProvider(this)[NewsSubscribeComposableModel::class.java]
        RxBus.getDefault().register(this)
        val context = requireContext()
        listContainerId = View.generateViewId()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ActionBar(context, ActionBarParams().apply {
                configArrayRes = R.array.action_bar_config_for_news_tabs
                useNewsTopBg = true
            }))
            addView(ComposeView(context).apply {
                setContent {
                    NewsIndicatorComposable(model)
                    val column = model.columns.getOrNull(model.selectedIndex.intValue)
                    LaunchedEffect(column?.id) { showColumn() }
                }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(FrameLayout(context).apply { id = listContainerId },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.getDefault().unregister(this)
    }

    /** 应用配置带来了活动：主页面已显示时弹出活动弹窗 */
    @Subscribe
    fun onHuodong(event: HuodongEvent) {
        if ((activity as? BaseSplashActivity)?.splashViewModel?.isMainPage() == true) HuodongPopWindow.show(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // 从频道订阅页回来时，订阅与排序可能已变
        model.reload()
    }

    /** 选中的频道变了就换上它的新闻列表 */
    private fun showColumn() {
        val column = model.columns.getOrNull(model.selectedIndex.intValue) ?: return
        if (column.id == shownColumnId) return
        val params = NewsListParams()
        params.title = column.title
        params.id = column.columnId
        params.classId = column.classId
        params.from = column.from
        params.lbo = column.lbo
        val fragment = VocServiceLoader.load(INewsListFragmentService::class.java).getNewsListFragment(params) ?: return
        shownColumnId = column.id
        childFragmentManager.beginTransaction().replace(listContainerId, fragment).commitAllowingStateLoss()
    }
}
