// Stand-in for the iFlytek MSC SDK (com.iflytek.cloud, vendor jar): the engine set-up result.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
