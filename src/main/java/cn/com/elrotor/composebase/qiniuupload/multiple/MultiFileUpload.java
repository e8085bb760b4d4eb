package cn.com.elrotor.composebase.qiniuupload.multiple;

import cn.com.elrotor.composebase.qiniuupload.single.UploadCallbackForSingleFile;
import cn.com.elrotor.composebase.qiniuupload.single.UploadCancelCallback;

import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.util.List;
import java.util.UUID;

import io.reactivex.Flowable;

/**
 * Uploads files to Qiniu one after another (the next file is asked for once one is stored); the
 * callback hears each file's progress, then the ids (keys) of all, or the first error.
 */
public class MultiFileUpload {
    public final List<String> files;
    public final String token;
    public final String keyPrefix;
    public MultiFilesUploadCallback callback;
    public UploadCancelCallback cancelCallback;
    private final UploadManager uploadManager = new UploadManager();

    public MultiFileUpload(List<String> files, String token, String keyPrefix, MultiFilesUploadCallback callback) {
        this.files = files;
        this.token = token;
        this.keyPrefix = keyPrefix;
        this.callback = callback;
    }

    public void start() {
        Flowable.range(0, files.size()).subscribe(new MultiFileUploadSubscriber(this));
    }

    /** Stops after the file being uploaded; cancelCallback hears when it has stopped. */
    public void cancelUpload(UploadCancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    void upload(int index, UploadCallbackForSingleFile singleCallback) {
        String path = files.get(index);
        int dot = path.lastIndexOf('.');
        String key = keyPrefix + "_android_" + UUID.randomUUID() + (dot > path.lastIndexOf('/') ? path.substring(dot) : "");
        uploadManager.put(path, key, token, (k, info, response) -> {
            if (info.isOK()) {
                singleCallback.onFileUploaded(k);
            } else {
                singleCallback.onError(info.error);
            }
        }, new UploadOptions(null, null, false, (k, percent) -> singleCallback.onProgress(percent), () -> cancelCallback != null));
    }
}
