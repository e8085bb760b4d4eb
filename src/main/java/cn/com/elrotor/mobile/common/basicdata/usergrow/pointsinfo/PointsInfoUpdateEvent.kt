package cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo

/**
 * 积分配置或用户积分有更新：0 配置已加载（或加载失败），1 积分已增加，2 用户积分已取得（或取得失败）
 */
class PointsInfoUpdateEvent(val type: Int)
