/*
 * Opens the shared emoji comment dialog for a news item and posts what the user sends to the cloud
 * comment endpoint, with the stored oauth token. When comments are closed (allowReply equals 0),
 * only a toast is shown. A successful post (stateCode 1) is broadcast app-wide as
 * PublishEvent(true) on RxBus, so listeners elsewhere can refresh.
 */
package cn.com.elrotor.mobile.xhnnews.detail.comment

import android.annotation.SuppressLint
import android.content.Context
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.PublishEvent
import cn.com.elrotor.mobile.common.services.ICommonService
import cn.com.elrotor.mobile.common.views.emojicomment.CommentDialogV2
import cn.com.elrotor.mobile.common.views.emojicomment.IEmojiCommentCallback
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.xhnnews.detail.api.XhnApiCloudNewsDetailApiInterface
import com.google.auto.service.AutoService

@SuppressLint("CheckResult")
@AutoService(ICommonService::class)
class CommonServiceImpl : ICommonService {
    override fun showCommentInput(context: Context, newsId: String, allowReply: Int) {
        // Only exactly 0 blocks input; any other value, negatives included, opens the dialog.
        if (allowReply == 0) {
            MyToast.show(context, "该新闻已关闭评论")
            return
        }
        CommentDialogV2.show(context, callback = object : IEmojiCommentCallback {
            override fun onSend(content: String, gif: String) {
                val params = ApixhncloudApi.getCommonParams()
                params["news_id"] = newsId
                params["content"] = content
                params["gif"] = gif
                // A missing token is sent as an empty string, as in the other comment paths.
                params["oauth_token"] = SharedPreferencesTools.getUserInfo("oauth_token") ?: ""
                ApixhncloudApi.createService(XhnApiCloudNewsDetailApiInterface::class.java).addComment(params)
                    .subscribe({ res ->
                        MyToast.show(context, res.message ?: if (res.stateCode == 1) "评论成功" else "评论失败")
                        // Only stateCode 1 triggers the broadcast; any other answer or a network
                        // error only shows a toast, and the server's message is preferred when
                        // present.
                        if (res.stateCode == 1) RxBus.getDefault().post(PublishEvent(true))
                    }, { MyToast.show(context, "评论失败") })
            }

            override fun dismiss() {}
        })
    }
}
