/*
 * Plain holder for one live item; every field has a non-null default.
 */
package cn.com.elrotor.mobile.xhnmedia.live.views.live

/** 一场直播：标题、封面、开播时间与状态（1 直播中，0 预告，2 回看），点开是它的播放页 */
class LiveListViewModel {
    var id: String = ""
    var title: String = ""
    var cover: String = ""
    var playerPageUrl: String = ""
    var startTime: String = ""
    var liveStatus: Int = 0
}
