/*
 * Copies one QuestionDetailData into display fields, turning null strings into "" and null lists
 * into empty lists so views need no null checks. uid, news and reporterAnswer stay nullable.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.viewmodel

import cn.com.elrotor.mobile.xhnnews.reporterquestion.bean.QuestionDetailBean

/**
 * 问题详情页展示的数据
 */
class QuestionDetailViewModel(data: QuestionDetailBean.QuestionDetailData) {
    val uid: String? = data.uid
    val avatar: String = data.avatar ?: ""
    val nickname: String = data.nickname ?: ""
    val publishTime: String = data.publishTime ?: ""
    val title: String = data.title ?: ""
    val images: List<String> = data.images ?: emptyList()
    val video: String = data.video ?: ""
    val news: QuestionDetailBean.NewsData? = data.news
    val reporterAnswer: QuestionDetailBean.CommentData? = data.reporterAnswer
    val comments: List<QuestionDetailBean.CommentData> = data.comments ?: emptyList()
}
