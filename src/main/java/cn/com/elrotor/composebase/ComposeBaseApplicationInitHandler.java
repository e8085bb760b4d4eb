/*
 * Startup handler registered through AutoService under IApplicationInitHandler, so a ServiceLoader
 * lookup for that interface can find it. Of its three callbacks, only onAppInit does any work.
 */
package cn.com.elrotor.composebase;

import cn.com.elrotor.composebase.autoservice.handlers.SchemeHandlerInstance;

import com.google.auto.service.AutoService;


@AutoService(IApplicationInitHandler.class)
public class ComposeBaseApplicationInitHandler implements
        IApplicationInitHandler {
    @Override
    public void onPreInit(ComposeBaseApplication app) {

    }

    @Override
    public void onPostInit(ComposeBaseApplication app) {

    }

    @Override
    public void onAppInit(ComposeBaseApplication app, boolean isMainProcess) {
        // Scheme handlers are set up only in the main process; in any other process this callback
        // does nothing.
        if (isMainProcess) {
            SchemeHandlerInstance.init();
        }
    }
}
