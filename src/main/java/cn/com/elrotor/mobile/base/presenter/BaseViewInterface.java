package cn.com.elrotor.mobile.base.presenter;

/**
 * MVP 的 View（页面）
 */
public interface BaseViewInterface {
    void hideLoading();
}
