package cn.com.elrotor.mobile.base.presenter;

/**
 * MVP 的 Presenter：页面建立后 attachView，销毁时 detachView
 */
public interface BasePresenterInterface<V> {
    void attachView(V view);

    void detachView();
}
