/*
 * Keeps a list of service rows and the adapter built on it for a RecyclerView. bindRecyclerView
 * must run first, since setServicePackage uses both items and adapter and both are null until
 * then.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.zhengwu.views.ZhengWuBanShiListItemViewMode;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter.ZhengWuBanshiRecyclerViewAdapter;

import java.util.List;

import model.services.ServiceItem;
import model.services.ServicePackage;

/**
 * 服务子页的列表：把一类服务（ServicePackage）变成办事列表的行。
 */
public class AdapterHelper {
    public Context context;
    public int displayType;
    public List<ZhengWuBanShiListItemViewMode> items;
    public ZhengWuBanshiRecyclerViewAdapter adapter;

    public AdapterHelper(Context context) {
        this.context = context;
    }

    public void bindRecyclerView(List<ZhengWuBanShiListItemViewMode> items, RecyclerView recyclerView) {
        this.items = items;
        adapter = new ZhengWuBanshiRecyclerViewAdapter(items);
        recyclerView.setAdapter(adapter);
    }

    /** 换成这一类的服务 */
    public void setServicePackage(ServicePackage servicePackage) {
        // The list given to bindRecyclerView is refilled in place, so an empty package leaves no
        // rows; datas must not be null, or the loop throws.
        items.clear();
        for (ServiceItem item : servicePackage.datas) {
            ZhengWuBanShiListItemViewMode row = new ZhengWuBanShiListItemViewMode();
            row.id = item.id;
            row.title = item.title;
            row.pic = item.pic;
            row.url = item.url;
            items.add(row);
        }
        // A full refresh, because the whole content has been replaced.
        adapter.notifyDataSetChanged();
    }
}
