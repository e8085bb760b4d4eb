/*
 * Builds the news home page in code: an action bar, a Compose channel strip driven by
 * NewsSubscribeComposableModel, a frame that holds the selected channel's news-list fragment, and
 * an activity float on top. The strip's selected index keys a LaunchedEffect that calls
 * showColumn, which swaps in a fragment from INewsListFragmentService only when the channel id
 * differs from shownColumnId. Activity data is read from SharedPreferences into floatHuodong,
 * whose Compose state shows or hides the float. A HuodongEvent reloads it, and HuodongEvent or
 * MainPageShowEvent opens HuodongPopWindow. The RxBus registration made in onCreateView is undone
 * in onDestroyView.
 */
package cn.com.elrotor.mobile.common.commonview.comment.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.splashactivity.BaseSplashActivity
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.rxbusevent.MainPageShowEvent
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.actionbar.ActionBarParams
import cn.com.elrotor.mobile.common.actionbar.views.ActionBar
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.HuodongEvent
import cn.com.elrotor.mobile.common.services.newslist.INewsListFragmentService
import cn.com.elrotor.mobile.xhnnews.main.news.NewsIndicatorComposable
import cn.com.elrotor.mobile.xhnnews.main.news.NewsSmallFloatViewComposable
import cn.com.elrotor.mobile.xhnnews.main.news.NewsSubscribeComposableModel
import cn.com.elrotor.mobile.xhnnews.main.widget.HuodongPopWindow
import com.google.gson.Gson

/**
 * 首页新闻：顶部标题栏与已订阅频道栏，下方是选中频道的新闻列表（新闻列表模块提供）
 */
class CommentFragment : Fragment() {

    private lateinit var model: NewsSubscribeComposableModel
    /**
     * Generated anew for each created view, so replace always targets the container of the current
     * view.
     */
    private var listContainerId = View.NO_ID
    /**
     * Id of the channel whose list is in the container; showColumn compares against it to skip
     * replacing a list with the same channel.
     */
    private var shownColumnId: String? = null
    /**
     * Compose state: setting it recomposes the float, which draws nothing while the value is null.
     */
    private val floatHuodong = mutableStateOf<Huodong.HuodongBean?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        model = ViewModelProvider(this)[NewsSubscribeComposableModel::class.java]
        // Registers the @Subscribe methods below; it must stay paired with the unregister in
        // onDestroyView.
        RxBus.getDefault().register(this)
        val context = requireContext()
        listContainerId = View.generateViewId()
        loadFloatHuodong()
        val page = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ActionBar(context, ActionBarParams().apply {
                configArrayRes = R.array.action_bar_config_for_news_tabs
                useNewsTopBg = true
            }))
            addView(ComposeView(context).apply {
                setContent {
                    NewsIndicatorComposable(model)
                    // Reading selectedIndex here recomposes the content on a new selection, and
                    // the effect keyed on the column id relaunches showColumn only when that id
                    // changes.
                    val column = model.columns.getOrNull(model.selectedIndex.intValue)
                    LaunchedEffect(column?.id) { showColumn() }
                }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(FrameLayout(context).apply { id = listContainerId },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        return FrameLayout(context).apply {
            addView(page)
            // 活动小浮窗，浮在新闻列表右下
            val margin = (16 * resources.displayMetrics.density).toInt()
            addView(ComposeView(context).apply {
                setContent { floatHuodong.value?.let { NewsSmallFloatViewComposable(it) } }
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.END).apply { setMargins(margin, margin, margin, margin * 8) })
        }
    }

    /** 配置里第一个带图片的活动显示为小浮窗；没有时不显示 */
    private fun loadFloatHuodong() {
        val json = SharedPreferencesTools.getHuodong()
        // Empty or missing JSON gives null, and so does a list in which no item has a non-empty
        // pic.
        floatHuodong.value = if (json.isNullOrEmpty()) null
            else Gson().fromJson(json, Huodong::class.java)?.list?.firstOrNull { !it.pic.isNullOrEmpty() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.getDefault().unregister(this)
    }

    /** 应用配置带来了活动：主页面已显示时弹出活动弹窗 */
    @Subscribe
    fun onHuodong(event: HuodongEvent) {
        loadFloatHuodong()
        // Only when the host is a BaseSplashActivity reporting the main page; otherwise the popup
        // is left to onMainPageShow.
        if ((activity as? BaseSplashActivity)?.splashViewModel?.isMainPage() == true) HuodongPopWindow.show(requireContext())
    }

    /** 主页面显示了：弹出已存的活动（配置在闪屏时已到） */
    @Subscribe
    fun onMainPageShow(event: MainPageShowEvent) {
        HuodongPopWindow.show(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // 从频道订阅页回来时，订阅与排序可能已变
        model.reload()
    }

    /** 选中的频道变了就换上它的新闻列表 */
    private fun showColumn() {
        val column = model.columns.getOrNull(model.selectedIndex.intValue) ?: return
        // Same channel already shown: the existing fragment is kept.
        if (column.id == shownColumnId) return
        val params = NewsListParams()
        params.title = column.title
        params.id = column.columnId
        params.classId = column.classId
        params.from = column.from
        params.lbo = column.lbo
        // When the service yields no fragment, shownColumnId stays unchanged, so the next
        // selection change or call tries again.
        val fragment = VocServiceLoader.load(INewsListFragmentService::class.java).getNewsListFragment(params) ?: return
        shownColumnId = column.id
        // commitAllowingStateLoss lets the swap go through even after the fragment state is saved,
        // where commit would throw.
        childFragmentManager.beginTransaction().replace(listContainerId, fragment).commitAllowingStateLoss()
    }
}
