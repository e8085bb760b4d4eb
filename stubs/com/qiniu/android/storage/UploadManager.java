// Stand-in for the Qiniu Android SDK (com.qiniu:qiniu-android-sdk): Qiniu's upload service can't be had
// here, so every upload ends (on the main thread) with a network error and no file is stored.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;

public final class UploadManager {
    public UploadManager() {
    }

    public void put(String filePath, String key, String token, UpCompletionHandler completionHandler, UploadOptions options) {
        put(new File(filePath), key, token, completionHandler, options);
    }

    public void put(File file, String key, String token, UpCompletionHandler completionHandler, UploadOptions options) {
        new Handler(Looper.getMainLooper()).post(() -> completionHandler.complete(key,
                new ResponseInfo(ResponseInfo.NetworkError, "上传服务不可用"), null));
    }
}
