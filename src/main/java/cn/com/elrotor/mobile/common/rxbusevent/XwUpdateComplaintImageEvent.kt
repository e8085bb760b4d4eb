package cn.com.elrotor.mobile.common.rxbusevent

/**
 * 湘问投诉页的领域图片地址更新
 */
class XwUpdateComplaintImageEvent(val imageUrl: String)
