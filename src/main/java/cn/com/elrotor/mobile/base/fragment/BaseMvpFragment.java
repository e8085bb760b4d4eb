package cn.com.elrotor.mobile.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.elrotor.mobile.base.presenter.BasePresenterInterface;
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface;

/**
 * MVP Fragment 基类：onCreate 时由 createPresenter 建立 presenter 并 attachView(this)；
 * 内容 view 来自 getDataBindingView（isUserDataBinding 为 true）或布局 setContentView，
 * 只建立一次，建立后调用 init。
 *
 * @param <P> presenter 类型
 */
public abstract class BaseMvpFragment<P extends BasePresenterInterface> extends BaseFragment
        implements BaseViewInterface {

    protected P presenter;

    /** 内容布局（isUserDataBinding 为 false 时使用） */
    public abstract int setContentView();

    /** 为 true 时内容 view 由 getDataBindingView 给出（默认用布局） */
    public boolean isUserDataBinding() {
        return false;
    }

    public View getDataBindingView(ViewGroup container) {
        return null;
    }

    /** 内容 view 已建立 */
    public abstract void init();

    /** 页面的 presenter，没有时为 null */
    public P createPresenter() {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = isUserDataBinding()
                    ? getDataBindingView(container)
                    : inflater.inflate(setContentView(), container, false);
            init();
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
