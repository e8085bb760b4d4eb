/*
 * Per-file callback in a multi-file upload that reports progress and errors to the shared upload
 * callback and collects uploaded ids in the parent subscriber. When the number of collected ids
 * equals the number of files, the whole id list is reported as success. After each file it either
 * requests one more item from the subscription or, if a cancel callback is set, calls onCancel
 * instead.
 */
package cn.com.elrotor.composebase.qiniuupload.multiple;

import cn.com.elrotor.composebase.qiniuupload.single.UploadCallbackForSingleFile;
import cn.com.elrotor.composebase.qiniuupload.single.UploadCancelCallback;

class MultiFileUploadFileCallback extends UploadCallbackForSingleFile {
    public final MultiFileUploadSubscriber outer;

    public MultiFileUploadFileCallback(final MultiFileUploadSubscriber outer, int index) {
        super(index);
        this.outer = outer;
    }

    @Override
    public void onError(String message) {
        MultiFilesUploadCallback callback = outer.upload.callback;
        if (callback != null) {
            callback.onError(message);
        }
    }

    @Override
    public void onProgress(double progress) {
        MultiFileUpload upload = outer.upload;
        MultiFilesUploadCallback callback = upload.callback;
        if (callback != null) {
            callback.onProgress(upload.files.size(), index, progress);
        }
    }

    @Override
    public void onFileUploaded(String id) {
        // Each call adds one id, so with three files the success callback fires on the third call.
        outer.ids.add(id);
        if (outer.ids.size() == outer.upload.files.size()) {
            MultiFileUploadSubscriber parent = outer;
            MultiFilesUploadCallback callback = parent.upload.callback;
            if (callback != null) {
                callback.onSuccess(parent.ids);
            }
        }
        MultiFileUploadSubscriber parent = outer;
        UploadCancelCallback cancelCallback = parent.upload.cancelCallback;
        // Request the next file unless the upload was cancelled
        if (cancelCallback == null) {
            parent.subscription.request(1L);
        } else {
            cancelCallback.onCancel();
        }
    }
}
