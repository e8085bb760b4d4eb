package cn.com.elrotor.mobile.common.rxbusevent

/**
 * 目击（witness）内容 id 下新增了一条评论
 */
class WitnessAddCommentEvent(val id: String)
