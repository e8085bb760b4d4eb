/*
 * Holds the page view between attachView and detachView and can register itself with the default
 * RxBus; bindRxBus and unBindRxBus are meant to be called as a pair.
 */
package cn.com.elrotor.mobile.base.presenter;

import cn.com.elrotor.composebase.rxbus.RxBus;

/**
 * Presenter 基类：持有页面 view（detachView 后为 null），可注册到 RxBus 接收事件
 */
public abstract class BasePresenter<V extends BaseViewInterface> implements BasePresenterInterface<V> {

    protected V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // After this, getView returns null, so callbacks arriving later must check it.
        this.view = null;
    }

    public V getView() {
        return view;
    }

    public void bindRxBus() {
        RxBus.getDefault().register(this);
    }

    public void unBindRxBus() {
        RxBus.getDefault().unregister(this);
    }
}
