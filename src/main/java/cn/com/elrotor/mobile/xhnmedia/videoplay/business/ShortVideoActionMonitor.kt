/*
 * Sends short-video interaction events to the monitor service. Each event carries a class id, news
 * id and video id taken from the view model. Each id is looked up in the router first, then the
 * video package, then the model's own field, and ends as "" if all are missing.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.business

import cn.com.elrotor.mobile.common.services.MonitorParams
import cn.com.elrotor.mobile.common.services.SPIInstance
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

const val LIKE_EVENT = "video_like"
const val COMMENT_EVENT = "video_comment"
const val SHARE_EVENT = "video_share"
const val FAV_EVENT = "video_fav"

/**
 * A blank or "-1" router value falls through to the next source.
 */
private fun classId(model: VideoViewModel): String =
  normalizeId(model.router?.classId) ?: normalizeId(model.videoPackage.classId) ?: normalizeId(model.ClassID) ?: ""

private fun newsId(model: VideoViewModel): String =
  normalizeId(model.router?.newsId) ?: normalizeId(model.videoPackage.newsId) ?: normalizeId(model.news_id) ?: ""

// Blank ids and "-1" count as missing.
private fun normalizeId(value: String?): String? =
  value?.takeIf { it.isNotBlank() && it != "-1" }

fun reportEvent(eventKey: String, viewModel: VideoViewModel) {
  SPIInstance.monitorService().onEvent(
    eventKey,
    MonitorParams.create().apply {
      put("class_id", classId(viewModel))
      put("news_id", newsId(viewModel))
      // The video id is passed as it is, without the normalization the other two ids get.
      put("video_id", viewModel.videoPackage.vid)
    }
  )
}
