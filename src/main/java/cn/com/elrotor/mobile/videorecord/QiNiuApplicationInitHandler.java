/*
 * Registered through @AutoService so it can be found as an IApplicationInitHandler service. Each
 * of its three hooks, pre-init, init and post-init, has an empty body, so none of them does any
 * work.
 */
package cn.com.elrotor.mobile.videorecord;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.IApplicationInitHandler;

import com.google.auto.service.AutoService;

@AutoService(IApplicationInitHandler.class)
public class QiNiuApplicationInitHandler implements IApplicationInitHandler {
    @Override
    public void onPreInit(ComposeBaseApplication application) {

    }

    @Override
    public void onAppInit(ComposeBaseApplication application, boolean test) {
    }

    @Override
    public void onPostInit(ComposeBaseApplication application) {

    }
}
