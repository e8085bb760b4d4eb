/*
 * Contract for item views: receive data, a style theme and an action listener, plus lifecycle
 * hooks.
 */
package cn.com.elrotor.mobile.base.customview;

/**
 * 列表条目 view：由 BaseViewHolder.bind 设置数据
 */
public interface IView<D> {
    void setData(D data);

    void setStyle(int theme);

    void setActionListener(IActionListener listener);

    void onDestroy();

    void onResume();

    void onPause();
}
