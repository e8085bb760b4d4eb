/*
 * Turns a Witness into the detail item model and into a VideoPackage, replacing each null string
 * field with an empty string. toWitnessDetailItemUiModel calls toVideoPackage and stores that
 * package in the model it returns, along with the receiver itself as source.
 */
@file:JvmName("WitnessDetailItemUiModelKt")

package cn.com.elrotor.mobile.xhnmedia.witness.detail

import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.beans.Witness

/**
 * Writes isFromNewsList back onto the receiver, so the caller's Witness changes too. The like count
 * is the server's upvote.
 */
fun Witness.toWitnessDetailItemUiModel(isFromNewsList: Boolean): WitnessDetailItemUiModel {
    this.isFromNewsList = isFromNewsList
    val videoPackage = this.toVideoPackage()
    return WitnessDetailItemUiModel(
        source = this,
        videoPackage = videoPackage,
        witnessId = id ?: "",
        authorId = userid ?: "",
        authorName = username ?: "",
        authorAvatar = avator ?: "",
        title = title ?: "",
        content = content ?: "",
        coverUrl = picture ?: "",
        playUrl = video ?: "",
        shareUrl = url ?: "",
        classId = classid ?: "",
        classIds = class_ids ?: "",
        location = location ?: "",
        showNewsTag = isFromNewsList,
        showLocation = isShowLocation,
        isLiked = isZan,
        commentCount = comment ?: "",
        // A blank like count is shown as empty text
        likeCount = upvote?.takeIf { it.isNotBlank() } ?: "",
        durationSec = duration
    )
}

/**
 * Builds a new VideoPackage on each call; picture fills both cover and miniUrl, and id fills both
 * id and newsId.
 */
fun Witness.toVideoPackage(): VideoPackage {
    return VideoPackage().apply {
        id = this@toVideoPackage.id ?: ""
        title = this@toVideoPackage.title ?: ""
        content = this@toVideoPackage.content ?: ""
        cover = this@toVideoPackage.picture ?: ""
        miniUrl = this@toVideoPackage.picture ?: ""
        newsId = this@toVideoPackage.id ?: ""
        classId = this@toVideoPackage.classid ?: ""
        // Fills the package's own video object in place rather than creating one; width and height
        // are always set to 0.
        video.apply {
            url = this@toVideoPackage.video ?: ""
            duration = this@toVideoPackage.duration
            width = 0
            height = 0
        }
        // The list holds that same video object, so changing videoList[0] also changes video.
        videoList = arrayListOf(video)
    }
}
