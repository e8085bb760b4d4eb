package cn.com.elrotor.mobile.wxhn.push;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.IApplicationInitHandler;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;

import com.google.auto.service.AutoService;

/**
 * Starts Umeng push in the main process. onAppInit runs once the user has agreed to the privacy
 * policy (at start, or when the agreement is accepted), so push registers only after that.
 */
@AutoService(IApplicationInitHandler.class)
public class UPushApplicationInitHandler implements IApplicationInitHandler {
    @Override
    public void onPreInit(ComposeBaseApplication app) {
    }

    @Override
    public void onPostInit(ComposeBaseApplication app) {
    }

    @Override
    public void onAppInit(ComposeBaseApplication app, boolean isMainProcess) {
        if (isMainProcess) {
            UPushConfig.getInstance().initPush(app, SharedPreferencesTools.isLogin());
        }
    }
}
