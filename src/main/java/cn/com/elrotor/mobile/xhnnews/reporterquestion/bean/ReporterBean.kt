/*
 * Describes a reporter plus the two responses that carry reporters. ReporterListBean holds a list
 * for the full and followed lists, and ReporterHomeBean holds one reporter for the home page.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.bean

import cn.com.elrotor.composebase.network.beans.VocBaseResponse

/**
 * 记者：isFocus 为 1 表示当前用户已关注；主页里 questions 是记者回答过的问题
 */
class ReporterBean {
    var id: String? = null
    var name: String? = null
    var avatar: String? = null
    var department: String? = null
    var intro: String? = null
    /**
     * Starts at 0, the not-followed value.
     */
    var isFocus: Int = 0
    var questions: List<QuestionListBean.QuestionItem>? = null
}

class ReporterListBean : VocBaseResponse() {
    var data: List<ReporterBean>? = null
}

class ReporterHomeBean : VocBaseResponse() {
    var data: ReporterBean? = null
}
