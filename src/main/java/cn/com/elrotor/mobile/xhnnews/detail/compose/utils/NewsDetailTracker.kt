/*
 * Accumulates active viewing time for a news detail page and reports one of three analytics
 * events. resume stores a start time from the monotonic elapsed clock, and pause adds the span
 * since then to the total and zeroes the start, so repeated pause calls add nothing. track picks
 * the event by detailTrackKey: an empty key closes any running span and sends the total in whole
 * seconds with a finished flag, while the search and media keys send only their own fields,
 * without timing.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.utils

import android.os.SystemClock

import cn.com.elrotor.mobile.common.services.MonitorParams
import cn.com.elrotor.mobile.common.services.SPIInstance

/**
 * 新闻详情页埋点统计
 * 负责计算播放时长等指标
 */
class NewsDetailTracker {
    /**
     * Zero means the timer is not running; pause and track both test for that.
     */
    private var startTime: Long = 0
    private var totalPlayTime: Long = 0
    private var finished: Boolean = false

    /**
     * 标记内容读完
     */
    fun markFinished() {
        finished = true
    }

    /**
     * 暂停计时
     */
    fun pause() {
        if (startTime > 0) {
            // E.g. resume at 10000 ms and pause at 13500 ms adds 3500 ms.
            totalPlayTime += SystemClock.elapsedRealtime() - startTime
            startTime = 0
        }
    }

    /**
     * 恢复计时
     */
    fun resume() {
        // Calling resume twice without pause overwrites the start, so the first span is not
        // counted.
        startTime = SystemClock.elapsedRealtime()
    }

    /**
     * 发送统计
     * @param title 新闻标题
     * @param newsId 新闻ID
     * @param classId 栏目ID
     * @param detailTrackKey 统计事件类型
     * @param keyword 搜索关键词
     * @param mediaId 媒体ID
     */
    fun track(
        title: String,
        newsId: String,
        classId: String,
        detailTrackKey: String,
        keyword: String,
        mediaId: String
    ) {
        // Any key other than these three sends no event.
        when (detailTrackKey) {
            "" -> {
                // 播放时长为累计计时
                if (startTime > 0) {
                    totalPlayTime += SystemClock.elapsedRealtime() - startTime
                    startTime = 0
                }
                // Integer division truncates: a total of 3500 ms reports "3".
                val duration = (totalPlayTime / 1000).toString()
                val is_finish = if (finished) "1" else "0"
                SPIInstance.getMonitorService().trackEvent(
                    "news_detail",
                    MonitorParams.create().apply {
                        put("title", title)
                        put("news_id", newsId)
                        put("class_id", classId)
                        put("is_finish", is_finish)
                        put("play_seconds", duration)
                    }
                )
            }
            "searchnews_view" -> {
                SPIInstance.getMonitorService().trackEvent(
                    "searchnews_view",
                    MonitorParams.create().apply {
                        put("keyword", keyword)
                        put("class_id", classId)
                        put("news_id", newsId)
                        put("title", title)
                    }
                )
            }
            "media_news_detail" -> {
                SPIInstance.getMonitorService().trackEvent(
                    "media_news_detail",
                    MonitorParams.create().apply {
                        put("title", title)
                        put("news_id", newsId)
                        put("media_id", mediaId)
                    }
                )
            }
        }
    }
}
