package cn.com.elrotor.mobile.xhnmedia.videoplay

import cn.com.elrotor.mobile.common.customview.BaseViewModel
import com.evnedor.wxhn.newslist.home.views.bigpicture.BigPictureViewModel
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * An out-of-range index or a non-video item returns null. A BigPictureViewModel counts only when
 * its i is a VideoViewModel.
 */
fun findVideoModel(dataList: List<BaseViewModel>, index: Int): VideoViewModel? {
    if (index !in dataList.indices) {
        return null
    }
    return when (val item = dataList[index]) {
        is VideoViewModel -> item
        is BigPictureViewModel -> item.i as? VideoViewModel
        else -> null
    }
}
