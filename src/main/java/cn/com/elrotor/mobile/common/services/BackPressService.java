/*
 * Registered with AutoService under IBackPressService so the service loader finds it as the
 * back-press handler.
 */
package cn.com.elrotor.mobile.common.services;

import com.google.auto.service.AutoService;

/**
 * 返回键处理服务：应用中没有页面在 Activity 之前认领返回键，返回键交给 Activity 处理
 */
@AutoService(IBackPressService.class)
public class BackPressService implements IBackPressService {
    @Override
    public boolean onBackPressed() {
        // False means not handled, under the IBackPressService contract.
        return false;
    }
}
