/*
 * Holds the question list from getMyQuestions. QuestionItem extends BaseComposableModel so that
 * mapQuestionItem can take it as that type, and ReporterBean reuses it for a reporter's answered
 * questions.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.bean

import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel
import cn.com.elrotor.composebase.network.beans.VocBaseResponse

/**
 * 问题列表（我的提问）
 */
class QuestionListBean : VocBaseResponse() {
    var data: List<QuestionItem>? = null

    class QuestionItem : BaseComposableModel() {
        var id: String? = null
        var title: String? = null
        var publishTime: String? = null
        /** 是否已有记者回答：1 已回答 */
        var answered: Int = 0
    }
}
