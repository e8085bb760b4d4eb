package cn.com.elrotor.composebase.qiniuupload;

import java.util.List;

/**
 * The outcome of MultiFileUploadWithPopupView.upload: the uploaded images', videos' and audios'
 * ids, with the files sent and those stored (onComplete), or the error (onError, by default passed
 * to onFailure).
 */
public interface UploadCallback {
    default void onError(String message) {
        onFailure(message);
    }

    default void onFailure(String message) {
    }

    default void onSuccess(List<String> uploadedImageUrlList, List<String> uploadedVideoUrlList, List<String> uploadedAudioUrlList) {
    }

    default void onComplete(List<String> compressedFileList, List<String> successList, List<String> errorList) {
    }
}
