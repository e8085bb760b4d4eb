/*
 * Holds the values for one witness detail item as non-null strings, flags and a duration, next to
 * the Witness and VideoPackage they came from.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail

import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.beans.Witness

/**
 * Being a data class, its equality compares every field, including source and videoPackage.
 */
data class WitnessDetailItemUiModel(
    val source: Witness,
    val videoPackage: VideoPackage,
    val witnessId: String,
    val authorId: String,
    val authorName: String,
    val authorAvatar: String,
    val title: String,
    val content: String,
    val coverUrl: String,
    val playUrl: String,
    val shareUrl: String,
    val classId: String,
    val classIds: String,
    val location: String,
    val showNewsTag: Boolean,
    val showLocation: Boolean,
    val isLiked: Boolean,
    val commentCount: String,
    val likeCount: String,
    val durationSec: Int,
)
