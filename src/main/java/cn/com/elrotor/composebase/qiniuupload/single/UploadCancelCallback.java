package cn.com.elrotor.composebase.qiniuupload.single;

/** Told when a cancelled upload has stopped. */
public interface UploadCancelCallback {
    void onCancel();
}
