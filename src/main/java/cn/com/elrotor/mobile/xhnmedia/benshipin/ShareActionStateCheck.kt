/*
 * Delegates the share-action state check to the model's suspending checkShoucang.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

internal suspend fun checkShareActionState(model: VideoViewModel) {
    model.checkShoucang()
}
