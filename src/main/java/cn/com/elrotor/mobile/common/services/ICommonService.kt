/*
 * Shared page actions, most of them with default bodies that either start an activity directly or
 * forward to another service taken from SPIInstance. openCommentPage chooses one of three routes
 * from fromType and openOnlyComment. share forwards to the share service. showLoadingActivity tags
 * the loading screen with a hash that a later CloseLoadingActivityEvent must carry to close it.
 * getBannerPlayInLowStateMode hands out the shared Compose state from AppConfigInstance, so a
 * change made through it is seen by every reader of that state.
 */
package cn.com.elrotor.mobile.common.services

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.views.loading.LoadingActivity

/**
 * 各页面共用的功能入口
 */
interface ICommonService {
    /**
     * 为一篇新闻打开评论输入框；allowReply 为 0 时评论已关闭。发表成功后发出 PublishEvent(true)。
     */
    fun showCommentInput(context: Context, newsId: String, allowReply: Int)

    /**
     * 打开一篇稿件（如湘问的投诉，type 为它的类别）的评论：openOnlyComment 时只弹出评论输入框，否则弹出评论列表。
     * isForComment、fromType 说明从哪里打开（fromType 1：湘问）。
     */
    fun openCommentPage(
        context: Context,
        title: String?,
        articleId: String?,
        type: String?,
        isForComment: Boolean = false,
        openOnlyComment: Boolean = false,
        fromType: Int = 0,
    ) {
        // fromType 1 takes precedence over openOnlyComment, and openOnlyComment reaches that
        // screen as the isShowComment extra; the class is named by a string, so the compiler does
        // not check it. Example: fromType 0 with openOnlyComment true opens the input dialog with
        // empty content and no callback.
        if (fromType == 1) context.startActivity(
            Intent().setClassName(context, "cn.com.elrotor.mobile.xiangwen.comment.XiangWenCommentActivity")
                .putExtra("id", articleId).putExtra("title", title).putExtra("type", type).putExtra("isShowComment", openOnlyComment)
        )
        else if (openOnlyComment) SPIInstance.commentService.showCommentDialog(context, articleId, type, title, "", null)
        else SPIInstance.commentService.showComments(context, articleId, type, null)
    }

    /**
     * 分享一个链接（标题、链接、配图）到分享面板；两个 int 为面板的样式与来源（0：默认），showPoster 为是否可生成海报
     */
    fun share(activity: Activity?, style: Int, from: Int, title: String?, url: String?, image: String?, showPoster: Boolean) {
        // activity must be non-null, otherwise the !! throws NullPointerException; image is passed
        // on under the name img.
        SPIInstance.shareService.share(activity!!, url, title, img = image, showPoster = showPoster)
    }

    /** 横幅视频是否处于低状态模式（为 true 时横幅里的视频不自动播放） */
    fun getBannerPlayInLowStateMode(): MutableState<Boolean> = AppConfigInstance.bannerPlayInLowStateMode

    /** The loading screen over activity, until a CloseLoadingActivityEvent with hashCode closes it. */
    fun showLoadingActivity(activity: Activity, hashCode: Int) {
        // The hash travels in the "hashCode" extra, so callers must later post a
        // CloseLoadingActivityEvent carrying the same value.
        activity.startActivity(Intent(activity, LoadingActivity::class.java).putExtra("hashCode", hashCode))
    }
}
