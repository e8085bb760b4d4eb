package cn.com.elrotor.mobile.common.services;

import android.app.Activity;

/**
 * AR 扫描：AR 功能在另一个应用（Unity AR）中，打不开时由它告知用户
 */
public interface IArService {
    void onLaunchFailed(Activity activity);
}
