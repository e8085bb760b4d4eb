package com.evnedor.wxhn.newslist.home.views.video

import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import cn.com.elrotor.mobile.common.services.SPIInstance

object VideoColletionUtil {
    /** Opens the video collection (its id, title and list url) on the compilation player. */
    @JvmStatic
    fun openCollection(id: String?, title: String?, url: String?) {
        val params = BenVideoDetailParams()
        params.setCollectionId(id)
        params.setCollectionTitle(title)
        params.setCollectionUrl(url)
        SPIInstance.mediaService.startBenCompilationVideoActivity(GsonUtils.gson.toJson(params))
    }
}
