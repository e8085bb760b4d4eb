// Stand-in for the Qiniu Android SDK (com.qiniu:qiniu-android-sdk): the outcome of an upload.
package com.qiniu.android.http;

public final class ResponseInfo {
    /** The SDK's code when the upload service can't be reached. */
    public static final int NetworkError = -1;
    /** The file can't be read. */
    public static final int InvalidFile = -3;
    /** The file is empty. */
    public static final int ZeroSizeFile = -6;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
