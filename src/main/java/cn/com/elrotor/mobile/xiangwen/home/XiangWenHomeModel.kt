/*
 * Loads the paged home feed and turns each response into a list of view models for the listener.
 * load() requests the current page number with the cursor kept from the first page's reply, and
 * the reply returns through onSuccess or onFailure via the BaseObserver built on this model. On
 * the first page onSuccess builds a summary block, then, when present, a function grid, a notice
 * broadcast list and a banner, in that order, and stores the reply's cursor. The list and
 * isRefresh flag then go out through notifyResultToListener.
 */
package cn.com.elrotor.mobile.xiangwen.home

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenHomeBean
import cn.com.elrotor.mobile.xiangwen.home.views.banner.XiangwenBannerViewModel
import cn.com.elrotor.mobile.xiangwen.home.views.broadcastview.BroadcastViewModel
import cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager.GridViewPagerItemViewModel
import cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager.GridViewPagerViewModel
import cn.com.elrotor.mobile.xiangwen.home.views.summaryview.SummaryViewModel

class XiangWenHomeModel(val listener: IBaseModelListener<List<BaseViewModel>>) :
    MvvmBaseModel<XiangWenHomeBean, List<BaseViewModel>>(
        isPaging = true,
        cacheKey = "xiangwen_home_model",
        null,
        listener = listener
    ) {
    /**
     * Paging cursor taken from the first page's reply; it is null before any reply and again
     * whenever a first-page load starts.
     */
    var cursor: String? = null

    override suspend fun load() {
        // Clearing here means a refresh never sends a cursor left over from an earlier pass
        // through the feed.
        if (isFirstPage()) {
            cursor = null
        }
        TsApi.getApiForRxJava(XiangWenApiInterface::class.java)
            .getHomeData(pageNumber.toString(),cursor,SharedPreferencesTools.getUserInfo("oauth_token"))
            .subscribe(BaseObserver(this, this))
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

    override fun onSuccess(t: XiangWenHomeBean, isRefresh: Boolean) {
        val viewModels: MutableList<BaseViewModel> = ArrayList()
        // Only the first page yields view models; for later pages, or when data is null, an empty
        // list is still passed to the listener.
        if (this.isFirstPage() && t.data != null) {
            val summaryViewModel = SummaryViewModel().apply {
                text = t.data.summary.toString()
            }
            viewModels.add(summaryViewModel)

            if (t.data.functions != null) {
                val gridViewPagerModel = GridViewPagerViewModel()
                // Each function entry becomes one grid item, in the order the server sent them.
                t.data.functions.forEach { function ->
                    gridViewPagerModel.items.add(GridViewPagerItemViewModel().apply {
                        count = function.count
                        name = function.name
                        icon = function.icon
                        link.set(function.link)
                        type = function.type
                    })
                }

                viewModels.add(gridViewPagerModel)
            }

            if (t.data.notice != null) {
                val broadcastViewModel = BroadcastViewModel()
                broadcastViewModel.title = t.data.notice.title
                t.data.notice.data.forEach {
                    val broadcast = BroadcastViewModel.Broadcast().apply {
                        this.link = it.link
                        this.title = it.title
                        this.date = it.date
                        this.summary = it.summary
                        this.source = it.source

                        // The line reads title, then the reply phrase in bold colour, then the
                        // link; the finally block pops the pushed style even if append throws, so
                        // the link is appended unstyled.
                        val builder = AnnotatedString.Builder()
                        builder.append(this.title)
                        val styleIndex = builder.pushStyle(SpanStyle(color = Color(0xFF1C88EE), fontWeight = FontWeight.Bold))
                        try {
                            builder.append(" 回复了 ")
                        } finally {
                            builder.pop(styleIndex)
                        }
                        builder.append(this.link)
                        annotatedText = builder.toAnnotatedString()
                    }

                    broadcastViewModel.broadcasts.add(broadcast)
                }

                viewModels.add(broadcastViewModel)
            }

            // The banner is added last, so when all parts are present the list runs summary, grid,
            // broadcast, banner.
            if (t.data.banner != null) {
                viewModels.add(
                    XiangwenBannerViewModel().apply {
                        imageUrl = t.data.banner.imageUrl
                        targetUrl = t.data.banner.targetUrl
                    }
                )
            }
        }
        // The cursor is read only from the first page's reply, so every later page request sends
        // that same value.
        if(this.isFirstPage() && t.data != null){
            cursor = t.data.cursor
        }
        notifyResultToListener(t, viewModels, isRefresh)
    }

}
