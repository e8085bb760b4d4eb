package cn.com.elrotor.mobile.common.basicdata.appinfo

/**
 * 应用信息单例
 */
object AppInfoManager
