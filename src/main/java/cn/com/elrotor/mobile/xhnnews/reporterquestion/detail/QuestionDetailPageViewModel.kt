/*
 * Loads one question's detail as soon as the view model is created, using the id and
 * topicCommentId given to its constructor. The result is exposed as Compose state wrapped in
 * QuestionDetailViewModel.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.detail

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.reporterquestion.api.ReporterQuestionApiInterface
import cn.com.elrotor.mobile.xhnnews.reporterquestion.viewmodel.QuestionDetailViewModel
import kotlinx.coroutines.launch

/**
 * 问题详情页：按问题id（及话题评论id）加载详情
 */
class QuestionDetailPageViewModel(
    application: Application,
    private val id: String,
    private val topicCommentId: String
) : AndroidViewModel(application) {

    /**
     * Stays null until a successful load. Errors only show a toast and keep the last value.
     */
    val questionDetail = mutableStateOf<QuestionDetailViewModel?>(null)

    init {
        // Because init calls load, the ids must already be set when the constructor runs; the
        // request lives in viewModelScope.
        load()
    }

    fun load() {
        viewModelScope.launch {
            val response = XhnRmtApi.getService(ReporterQuestionApiInterface::class.java)
                .getQuestionDetail(id, topicCommentId)
            // stateCode 1 means success. Any other code toasts the server message, and a
            // non-Success response toasts 网络连接失败.
            if (response is NetworkResponse.Success && response.body.stateCode == 1) {
                // A success with null data sets the state back to null, even after an earlier
                // load.
                questionDetail.value = response.body.data?.let { QuestionDetailViewModel(it) }
            } else if (response is NetworkResponse.Success) {
                MyToast.show(response.body.message)
            } else {
                MyToast.show("网络连接失败")
            }
        }
    }

    /** 回答问题的记者名，没有时用默认称呼 */
    fun getReporterName(): String = questionDetail.value?.reporterAnswer?.replyName ?: "新湖南记者"
}
