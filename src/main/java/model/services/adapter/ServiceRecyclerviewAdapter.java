/*
 * Shows ZWServiceItemViewModel entries with RecyclerviewAdapter's Holder and the same
 * item_zhengwu_service layout. A tap opens the entry's url through SPIInstance's service. It then
 * posts a ServiceRecordEvent carrying a new ServiceItem copied from the entry's id, title, pic and
 * url, so the event has the same type that RecyclerviewAdapter posts.
 */
package model.services.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.events.ServiceRecordEvent;
import cn.com.elrotor.mobile.zhengwu.views.ZWServiceItemViewModel;

import java.util.List;

import model.services.ServiceItem;

/**
 * 省级服务（两列）：点一项打开它，并把它记为最近使用。
 */
public class ServiceRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.Holder> {
    public Context context;
    public List<ZWServiceItemViewModel> items;

    public ServiceRecyclerviewAdapter(Context context, List<ZWServiceItemViewModel> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerviewAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same layout and holder as RecyclerviewAdapter, so both lists look alike.
        return new RecyclerviewAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_zhengwu_service, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerviewAdapter.Holder holder, int position) {
        final ZWServiceItemViewModel item = items.get(position);
        holder.title.setText(item.title);
        CommonTools.loadImage(context, item.pic, holder.icon, R.drawable.default_pic, -1);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPIInstance.umengService.openUrl(v.getContext(), item.url, item.title);
                // A fresh ServiceItem is made on every tap; because ServiceItem.isSame compares by
                // url, items from two taps on one entry still match.
                RxBus.getDefault().post(new ServiceRecordEvent(new ServiceItem(item.id, item.title, item.pic, item.url)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
