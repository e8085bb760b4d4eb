/*
 * Holds the question types from getQuestionTypes, each with a nullable id and name, on top of the
 * common response fields.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.bean

import cn.com.elrotor.composebase.network.beans.VocBaseResponse

/**
 * 向记者提问时可选的问题类型
 */
class NewsReporterBean : VocBaseResponse() {
    var data: List<NewsReporterTypeData>? = null

    class NewsReporterTypeData {
        var id: String? = null
        var name: String? = null
    }
}
