package cn.com.elrotor.mobile.common.rxbusevent

/**
 * 请求生成分享海报；newsId 为空时对当前页面有效
 */
class SharePosterEvent(val newsId: String = "")
