/*
 * Opens a live room by passing its URL to the shared web view service, so it loads in the in-app
 * web page; @AutoService registers the class under ILiveService.
 */
package com.evnedor.wxhn.newslist

import android.content.Context
import cn.com.elrotor.mobile.common.services.ILiveService
import cn.com.elrotor.mobile.common.services.SPIInstance
import com.google.auto.service.AutoService

/**
 * 直播间是直播的播放页，与直播首页一样在应用内的网页中打开。
 */
@AutoService(ILiveService::class)
class LiveServiceImpl : ILiveService {
    override fun startLive(context: Context, liveUrl: String) {
        SPIInstance.webViewService.openUrl(context, liveUrl)
    }
}
