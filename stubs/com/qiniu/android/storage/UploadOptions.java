// Stand-in for the Qiniu Android SDK (com.qiniu:qiniu-android-sdk): an upload's progress and cancel hooks.
package com.qiniu.android.storage;

import java.util.Map;

public final class UploadOptions {
    public final Map<String, String> params;
    public final String mimeType;
    public final boolean checkCrc;
    public final UpProgressHandler progressHandler;
    public final UpCancellationSignal cancellationSignal;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        this.params = params;
        this.mimeType = mimeType;
        this.checkCrc = checkCrc;
        // Null handlers stay null here, while the SDK substitutes defaults.
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }
}
