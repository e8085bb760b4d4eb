/*
 * Callback through which item views report an action on a view together with its model.
 */
package cn.com.elrotor.mobile.base.customview;

import android.view.View;

import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel;

/**
 * 条目 view 上的操作（如点击）交给列表处理
 */
public interface IActionListener {
    void onAction(View view, BaseComposableModel model);
}
