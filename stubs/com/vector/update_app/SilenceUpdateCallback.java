// Stand-in for UpdateAppUtils (WVector, com.qianwen:update-app): an update check that downloads a newer version at once, then hands the file to showDialog.
package com.vector.update_app;

import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.File;

public class SilenceUpdateCallback extends UpdateCallback {
    @Override
    protected final void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.fillUpdateAppData();
        File appFile = AppUpdateUtils.getAppFile(updateApp);
        if (AppUpdateUtils.appIsDownloaded(updateApp)) {
            showDialog(updateApp, updateAppManager, appFile);
            return;
        }
        updateAppManager.download(new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress, long totalSize) {
            }

            @Override
            public void setMax(long totalSize) {
            }

            @Override
            public boolean onFinish(File file) {
                showDialog(updateApp, updateAppManager, file);
                return false;
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                return false;
            }
        });
    }

    protected void showDialog(UpdateAppBean updateApp, UpdateAppManager updateAppManager, File appFile) {
    }
}
