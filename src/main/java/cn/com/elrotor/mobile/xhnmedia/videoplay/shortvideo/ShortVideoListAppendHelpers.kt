package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/** 短视频列表追加时对每一条的处理：原样加入 */
fun passThroughViewModel(item: VideoViewModel): VideoViewModel = item
