// Stand-in for the QQ OpenSDK (com.tencent.tauth): the result callback of QQ sign-in and share.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
