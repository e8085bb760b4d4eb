package cn.com.elrotor.mobile.common.basicdata.usergrow.audiovideoplaytime

import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo

/** The play time of videos, for the video play-time points rule. */
object VideoPlayTimePointsInstance {
    @JvmField
    val instance = BasePlayTimePoints(AppPointsInfo.ruleIdFiftyFour)
}
