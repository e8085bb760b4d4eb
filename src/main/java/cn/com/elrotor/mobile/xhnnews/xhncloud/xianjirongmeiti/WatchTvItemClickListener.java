/*
 * Adapter item-click listener that passes every click, with its adapter, view and position,
 * unchanged to the static WatchTvXianChangActivity.onItemClick handler.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class WatchTvItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        WatchTvXianChangActivity.onItemClick(baseQuickAdapter, view, i);
    }
}
