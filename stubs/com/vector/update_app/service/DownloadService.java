// Stand-in for UpdateAppUtils (WVector, com.qianwen:update-app): the download callback (the download itself runs in UpdateAppManager).
package com.vector.update_app.service;

import java.io.File;

public class DownloadService {
    public interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /** true: the caller handles the file and no install starts. */
        boolean onFinish(File file);

        void onError(String msg);

        /** true: the caller installs the file itself. */
        boolean onInstallAppAndAppOnForeground(File file);
    }
}
