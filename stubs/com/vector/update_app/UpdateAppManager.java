// Stand-in for UpdateAppUtils (WVector, com.qianwen:update-app): asks the update url through the app's HttpManager, parses the answer
// with the callback, and downloads the new package into the app's cache.
package com.vector.update_app;

import android.app.Activity;

import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.File;
import java.util.Map;

public class UpdateAppManager {
    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final boolean isPost;
    private final Map<String, String> params;
    private final String targetPath;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        this.activity = builder.activity;
        this.httpManager = builder.httpManager;
        this.updateUrl = builder.updateUrl;
        this.isPost = builder.isPost;
        this.params = builder.params;
        this.targetPath = builder.targetPath != null ? builder.targetPath
                : new File(activity.getCacheDir(), "update").getAbsolutePath();
    }

    public void checkNewApp(UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback httpCallback = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                updateApp = callback.parseJson(result);
                if (updateApp != null && updateApp.isUpdate()) {
                    callback.hasNewApp(updateApp, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        if (isPost) {
            httpManager.asyncPost(updateUrl, params, httpCallback);
        } else {
            httpManager.asyncGet(updateUrl, params, httpCallback);
        }
    }

    /** Puts the download place and the HttpManager into the bean (for a custom update dialog). */
    public UpdateAppBean fillUpdateAppData() {
        if (updateApp != null) {
            updateApp.setTargetPath(targetPath);
            updateApp.setHttpManager(httpManager);
        }
        return updateApp;
    }

    public void download(DownloadService.DownloadCallback callback) {
        fillUpdateAppData();
        File file = AppUpdateUtils.getAppFile(updateApp);
        file.getParentFile().mkdirs();
        httpManager.download(updateApp.getApkFileUrl(), file.getParent(), file.getName(), new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                callback.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                callback.setMax(total);
                callback.onProgress(progress, total);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }

            @Override
            public void onResponse(File file) {
                if (callback.onFinish(file)) {
                    return;
                }
                if (callback.onInstallAppAndAppOnForeground(file)) {
                    return;
                }
                AppUpdateUtils.installApp(activity, file);
            }
        });
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean isPost;
        private Map<String, String> params;
        private String targetPath;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setPost(boolean post) {
            this.isPost = post;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
