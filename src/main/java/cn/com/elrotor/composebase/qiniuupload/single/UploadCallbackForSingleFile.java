package cn.com.elrotor.composebase.qiniuupload.single;

/**
 * The outcome of one file's upload: its progress (0..1), the id (key) it is stored under, or the
 * error. index is the file's place in its list.
 */
public abstract class UploadCallbackForSingleFile {
    public final int index;

    public UploadCallbackForSingleFile(int index) {
        this.index = index;
    }

    public abstract void onError(String message);

    public abstract void onProgress(double progress);

    public abstract void onFileUploaded(String id);
}
