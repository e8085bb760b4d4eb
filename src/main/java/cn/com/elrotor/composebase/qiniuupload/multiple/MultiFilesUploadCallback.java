/*
 * Listener for multi-file upload progress, the final list of uploaded ids, and errors.
 */
package cn.com.elrotor.composebase.qiniuupload.multiple;

import java.util.List;

public interface MultiFilesUploadCallback {
    void onProgress(int fileCount, int index, double progress);

    void onSuccess(List<String> idList);

    void onError(String msg);
}
