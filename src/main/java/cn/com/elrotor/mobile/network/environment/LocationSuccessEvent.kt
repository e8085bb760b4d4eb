package cn.com.elrotor.mobile.network.environment

/**
 * RxBus 事件：定位成功（或切换到测试定位点）后发出，订阅方重新读取位置信息
 */
class LocationSuccessEvent
