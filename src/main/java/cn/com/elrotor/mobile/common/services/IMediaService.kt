/*
 * Contract that the media module implements and that other modules reach through
 * SPIInstance.mediaService and its aliases videoService and witnessService. It combines screen
 * launchers whose optional arguments have defaults, a composable tab page driven by selection
 * state and the splash screen's lifecycle state, playback controls, and queries for fullscreen and
 * landscape.
 */
package cn.com.elrotor.mobile.common.services

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import cn.com.elrotor.mobile.common.beans.Witness

/**
 * 媒体模块相关接口（IMediaService.java 是它反编译后的形式：Java 声明不了供 Kotlin 实现的 @Composable 方法）
 */
interface IMediaService {

    /**
     * The "" default applies only to Kotlin callers; Java callers must pass every argument.
     */
    fun startBenVideoDetailActivity(benVideoParams: String? = "")

    fun startBenCompilationVideoActivity(benVideoParams: String? = "")

    /**
     * 底部导航栏视听项的页面
     */
    @Composable
    fun mediaHome(isSelected: MutableState<Boolean>, splashActivityLifecycle: State<Lifecycle.Event>)

    /**
     * setVideoMode and isSupportedMode take the same integer mode values.
     */
    fun setVideoMode(mode: Int)

    fun isSupportedMode(mode: Int): Boolean

    fun openVideoUrl(moduleId: String?)

    /*
    暂停播放音频或视频
    */
    fun stopPlayback()

    /*
    恢复播放
    */
    fun releasePlayer()

    /*
    是否正在播放
    */
    fun isPlaying(): Boolean

    /**
     * 退出全屏
     */
    fun exitFullScreen()

    /**
     * 是否全屏
     */
    fun isFullScreen(): Boolean

    /**
     * 是否横屏
     */
    fun isLandscape(): Boolean

    /*进入视听中心-证人评论详情页*/
    fun startWitnessDetailActivity(
        witnessId: String? = "",
        index: Int? = null,
        videoList: ArrayList<Witness>? = null,
        isFromNewsList: Boolean? = false
    )

    /*进入证人主页*/
    fun startWitnessPersonalHomePageActivity(
        title: String? = "",
        isFromPersonalCenter: Boolean? = false,
        jumpTab: Int? = null,
        uid: String? = null
    )

    fun getVideoFragment(): Fragment

    fun setMuted(muted: Boolean)
}
