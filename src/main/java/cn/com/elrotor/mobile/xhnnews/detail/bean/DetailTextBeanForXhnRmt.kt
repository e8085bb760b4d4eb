package cn.com.elrotor.mobile.xhnnews.detail.bean

/**
 * 融媒稿件的正文文本；取不到时 content 为 null
 */
data class DetailTextBeanForXhnRmt(val content: String?)
