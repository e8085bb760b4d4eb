/*
 * Starts poster sharing for a video after a chain of guards: it stops on a null event, on
 * landscape orientation after showing a toast, on a null model, or when the event targets another
 * video. When all pass, shareBenVideoPoster gets the model, a share-source line built from the app
 * name, and an onStart hook that shows a please-wait toast.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import android.app.Activity
import android.content.res.Configuration

import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.rxbusevent.SharePosterEvent
import cn.com.elrotor.mobile.xhnmedia.R

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

object BenVideoDetailSharePosterEffectHandler {
    fun sharePoster(
        activity: Activity,
        event: SharePosterEvent?,
        pageNewsId: String,
        model: VideoViewModel?,
    ) {
        val actualEvent = event ?: return
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            MyToast.show(activity, "生成海报请先退出全屏")
            return
        }
        val actualModel = model ?: return
        // Ignore events addressed to another video
        if (actualEvent.newsId.isNotEmpty() &&
            actualEvent.newsId != pageNewsId &&
            actualEvent.newsId != actualModel.news_id
        ) {
            return
        }
        shareBenVideoPoster(
            activity = activity,
            videoViewModel = actualModel,
            shareSourceText = "分享自${activity.getString(R.string.application_name)}客户端",
            onStart = { showPleaseWait(activity) },
        )
    }

    private fun showPleaseWait(activity: Activity) {
        MyToast.show(activity, activity.getString(R.string.please_wait))
    }
}
