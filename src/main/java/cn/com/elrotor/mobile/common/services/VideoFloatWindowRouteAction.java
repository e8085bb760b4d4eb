/*
 * One-method callback; open() takes and returns nothing, so a lambda fits.
 */
package cn.com.elrotor.mobile.common.services;

/**
 * 悬浮窗点击后打开页面的回调。
 */
public interface VideoFloatWindowRouteAction {
    void open();
}
