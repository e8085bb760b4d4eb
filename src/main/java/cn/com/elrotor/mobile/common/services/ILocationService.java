/*
 * Location control: start and stop calls, plus a picker screen whose result comes back to the
 * activity under its requestCode.
 */
package cn.com.elrotor.mobile.common.services;

import android.app.Activity;

/**
 * 定位服务
 */
public interface ILocationService {
    void startLocation(boolean isImmediately);

    /**
     * 打开选择位置页面，结果以 requestCode 返回给 activity
     */
    void startLocationActivity(Activity activity, int requestCode);

    void stopLocation();
}
