/*
 * Sets the loading, error and empty states of a page. Callers say whether the first page is
 * loading, so an implementation can tell a blank page from one that already shows content.
 * setPaddingTop does nothing unless an implementation overrides it.
 */
package cn.com.elrotor.mobile.base.tips;

/**
 * 列表/页面的提示：加载中、加载失败、空数据
 */
public interface TipsHelper {

    /**
     * @param firstPage 首次加载（页面还没有内容）时才盖住内容显示加载中
     */
    void showLoading(boolean firstPage);

    void hideLoading();

    void showError(boolean firstPage);

    /**
     * @param firstPage 页面还没有内容时显示失败页（点击重试），否则只提示 message
     */
    void showError(boolean firstPage, String message);

    void hideError();

    void showEmpty();

    void showEmpty(int imageRes);

    void hideEmpty();

    /** 提示离顶部的距离（默认不设） */
    default void setPaddingTop(int paddingTop) {
    }
}
