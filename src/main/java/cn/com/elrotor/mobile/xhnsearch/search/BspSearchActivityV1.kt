/*
 * Video search screen with a View layout and a Compose result list: handleEditorAction checks the
 * keyword and calls filterByKeyword on videoListModel, while moreItem calls loadNextPage. Pages
 * come back through the IBaseModelListener callbacks, where onLoadFinish turns VideoViewModel
 * entries into BenKeRec rows in the state list results, keeps moreItem last while more pages exist
 * and sets noResult; the ComposeView redraws from those states.
 */
package cn.com.elrotor.mobile.xhnsearch.search

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.utils.Tools
import cn.com.elrotor.mobile.xhnmedia.video.model.XhnVideoListModel
import cn.com.elrotor.mobile.xhnsearch.R
import cn.com.elrotor.mobile.xhnsearch.benshipin.bean.BenKeRec
import cn.com.elrotor.mobile.xhnsearch.benshipin.viewmodels.BenSearchMoreItemViewModel
import cn.com.elrotor.mobile.xhnsearch.benshipin.views.benKeRecItemRenderer
import cn.com.elrotor.mobile.xhnsearch.benshipin.views.benSearchMoreItemRenderer
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * 本视频的视频搜索：输入框的搜索键（BspSearchEditorActionListener）按关键词搜索视频（XhnVideoListModel），
 * 结果逐条列出，点击打开本视频详情；还有下一页时末尾为“查看更多”
 */
class BspSearchActivityV1 : BaseSlideBackActivity(), IBaseModelListener<List<BaseViewModel>> {
    /**
     * Holds BenKeRec rows and at most one moreItem; as a snapshot state list, each add, remove or
     * clear makes the LazyColumn recompose.
     */
    private val results = mutableStateListOf<Any>()
    private val noResult = mutableStateOf(false)
    private val videoListModel = XhnVideoListModel(this)
    /**
     * A single shared instance, so results.remove(moreItem) finds exactly this object, since the
     * class does not override equals.
     */
    private val moreItem = BenSearchMoreItemViewModel { videoListModel.loadNextPage() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bsp_search)
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener(BspSearchEditorActionListener(this))
        findViewById<ComposeView>(R.id.search_results).setContent {
            if (noResult.value) Text(stringResource(R.string.search_no_result), Modifier.padding(15.dp), color = Color(0xFF999999))
            LazyColumn {
                items(results) { item ->
                    when (item) {
                        is BenKeRec -> benKeRecItemRenderer(item)
                        is BenSearchMoreItemViewModel -> benSearchMoreItemRenderer(item)
                    }
                }
            }
        }
    }

    override fun onLoadFinish(model: MvvmBaseModel<*, *>, data: List<BaseViewModel>?, vararg pageResult: PagingResult) {
        // Only the first PagingResult is read, and at least one must be passed. For example, page
        // one with 10 videos and hasNextPage gives 11 entries with moreItem last; page two with 4
        // videos and no next page removes moreItem first, leaving 14 videos.
        if (pageResult[0].isFirstPage) results.clear()
        results.remove(moreItem)
        // A null data list counts as empty, and entries that are not VideoViewModel are dropped,
        // so a page of other types adds no rows.
        data.orEmpty().filterIsInstance<VideoViewModel>().forEach { results.add(BenKeRec(it.news_id, it.ClassID, it.title, it.pic)) }
        if (pageResult[0].hasNextPage) results.add(moreItem)
        noResult.value = results.isEmpty()
    }

    override fun onLoadFail(model: MvvmBaseModel<*, *>, response: VocBaseResponse, vararg pageResult: PagingResult) {
        // Rows already shown stay unchanged; only the message is toasted.
        MyToast.show(this, response.message)
    }

    override fun onDestroy() {
        super.onDestroy()
        videoListModel.cancel()
    }

    companion object {
        /** 输入框的搜索键：关键词为空时提示，否则收起键盘，搜索第一页 */
        @JvmStatic
        fun handleEditorAction(activity: BspSearchActivityV1, textView: TextView, actionId: Int, keyEvent: KeyEvent?) {
            // Other IME actions return without searching; the keyword is trimmed, so input made
            // only of spaces counts as empty.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return
            val keyword = textView.text.toString().trim()
            if (keyword.isEmpty()) {
                MyToast.show(activity, "请输入关键词")
                return
            }
            Tools.hideSoftKeyboard(activity)
            activity.videoListModel.filterByKeyword(keyword)
        }
    }
}
