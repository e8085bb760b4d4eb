package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.model

/**
 * The county TV model; the screens load through WatchTvApi directly.
 */
class WatchTvModel
