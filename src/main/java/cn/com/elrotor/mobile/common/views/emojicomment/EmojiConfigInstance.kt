/*
 * A process-wide holder of the sticker configuration. The fetch starts in init, the first time the
 * object is accessed, and onSuccess then replaces emojiConfig. Until a fetch succeeds, readers see
 * a default-constructed bean.
 */
package cn.com.elrotor.mobile.common.views.emojicomment

import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.common.api.XhnCloudNewsListApiInterface
import cn.com.elrotor.mobile.common.beans.EmojiConfigBean
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi

/**
 * 评论表情配置单例：启动时向服务端取一次；取到之前只有默认表情
 */
object EmojiConfigInstance : MvvmBaseModel<EmojiConfigBean, EmojiConfigBean>(false, null, null) {
    /**
     * JvmField exposes this property to Java as a plain static field with no getter.
     */
    @JvmField
    var emojiConfig = EmojiConfigBean()

    init {
        refresh()
    }

    override suspend fun load() {
        ApixhncloudApi.createService(XhnCloudNewsListApiInterface::class.java)
            .getEmojiConfig(ApixhncloudApi.getCommonParams()).subscribe(BaseObserver(null, this))
    }

    override fun onSuccess(t: EmojiConfigBean, isFromCache: Boolean) {
        // Both cached and fresh results are accepted, and the latest success wins.
        emojiConfig = t
    }
}
