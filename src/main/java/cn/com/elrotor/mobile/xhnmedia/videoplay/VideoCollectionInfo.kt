/*
 * Holds a video's collection id and title; hasId checks only the id, so a title without an id
 * still reports false.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay

/**
 * 视频所属合集信息。
 */
data class VideoCollectionInfo(
    val id: String = "",
    val title: String = ""
) {
    /**
     * 合集 id 非空时返回 true。
     */
    fun hasId(): Boolean = id.isNotEmpty()

    companion object {
        /**
         * 表示“当前视频未绑定合集信息”。
         */
        val EMPTY = VideoCollectionInfo()
    }
}
