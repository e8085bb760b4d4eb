/*
 * One-method interface; SPIInstance.focusService holds its loaded implementation, or null.
 */
package cn.com.elrotor.mobile.common.services;

/**
 * 关注服务：个人中心的“我的关注”
 */
public interface IFocusService {
    void openMyFocus();
}
