/*
 * Three startup callbacks that receive the application; onAppInit is also told whether it runs in
 * the main process.
 */
package cn.com.elrotor.composebase;


public interface IApplicationInitHandler {
    void onPreInit(ComposeBaseApplication app);

    void onPostInit(ComposeBaseApplication app);


    void onAppInit(ComposeBaseApplication app, boolean isMainProcess);

}
