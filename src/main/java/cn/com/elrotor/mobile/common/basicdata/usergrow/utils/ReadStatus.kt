package cn.com.elrotor.mobile.common.basicdata.usergrow.utils

/**
 * 阅读积分的进度：页面刚打开、详情数据已返回、阅读积分已提交
 */
enum class ReadStatus {
    DEFAULT,
    DATA_RETURNED,
    POINTS_SUBMITTED
}
