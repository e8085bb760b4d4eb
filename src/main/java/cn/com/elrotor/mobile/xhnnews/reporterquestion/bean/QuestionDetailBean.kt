/*
 * Models one question's detail response: the asker, the question text with images and an optional
 * video, the linked news item, the reporter's answer and the follow-up comments. CommentData
 * serves both the answer and the comments. Its reply field holds another CommentData, so a reply
 * chain can nest to any depth. Every field is nullable.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.bean

import cn.com.elrotor.composebase.network.beans.VocBaseResponse

/**
 * 问记者：问题详情
 */
class QuestionDetailBean : VocBaseResponse() {
    var data: QuestionDetailData? = null

    class QuestionDetailData {
        var id: String? = null
        var uid: String? = null
        var avatar: String? = null
        var nickname: String? = null
        var publishTime: String? = null
        var title: String? = null
        var images: List<String>? = null
        var video: String? = null
        var news: NewsData? = null
        var reporterAnswer: CommentData? = null
        var comments: List<CommentData>? = null
    }

    /** 相关稿件 */
    class NewsData {
        var title: String? = null
        var image: String? = null
        var url: String? = null
    }

    /** 记者回答、追问及追问的回复 */
    class CommentData {
        var id: String? = null
        var avatar: String? = null
        var nickname: String? = null
        var replyAvatar: String? = null
        var replyName: String? = null
        var userType: String? = null
        var time: String? = null
        var content: String? = null
        var reply: CommentData? = null
    }
}
