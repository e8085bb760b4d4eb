/*
 * Reads the item at a list position as a VideoViewModel, returning null when the index is out of
 * range.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay

import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.xhnmedia.video.ShortVideoDetailActivity
import com.evnedor.wxhn.newslist.home.views.bigpicture.BigPictureViewModel
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

fun List<BaseViewModel>.findVideoModel(index: Int): VideoViewModel? {
    if (index !in indices) {
        return null
    }
    // Big-picture items are converted; any other item type yields null.
    return when (val item = this[index]) {
        is VideoViewModel -> item
        is BigPictureViewModel -> ShortVideoDetailActivity.toVideoViewModel(item)
        else -> null
    }
}
