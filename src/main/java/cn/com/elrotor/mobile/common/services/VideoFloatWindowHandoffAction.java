/*
 * One-method callback type, so a lambda or method reference can implement it.
 */
package cn.com.elrotor.mobile.common.services;

/**
 * 将当前页视频移交到悬浮窗的回调。
 */
public interface VideoFloatWindowHandoffAction {
    void handoff();
}
