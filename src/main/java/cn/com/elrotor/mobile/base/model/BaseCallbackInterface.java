/*
 * Callback for one request: success or failure with data, then an optional finish.
 */
package cn.com.elrotor.mobile.base.model;

/**
 * 请求结果回调：成功或失败（都带响应数据），之后 onFinish
 */
public interface BaseCallbackInterface<T> {
    void onSuccess(T data);

    void onFailure(T data);

    default void onFinish() {
    }
}
