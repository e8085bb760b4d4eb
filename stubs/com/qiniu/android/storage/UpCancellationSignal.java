// Stand-in for the Qiniu Android SDK (com.qiniu:qiniu-android-sdk): asked during an upload whether to stop it.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
