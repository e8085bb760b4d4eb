/*
 * Shows ServiceItem entries, each in the item_zhengwu_service layout with its title and icon. A
 * tap opens the entry's url through SPIInstance's service, then posts a ServiceRecordEvent with
 * that same item on RxBus. Holder is shared with ServiceRecyclerviewAdapter.
 */
package model.services.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.events.ServiceRecordEvent;

import java.util.List;

import model.services.ServiceItem;

/**
 * 最近使用的服务（横排）：点一项打开它，并把它记为最近使用。
 */
public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.Holder> {
    public Context context;
    /**
     * Read directly on each bind and count, so changes show only after the adapter is notified.
     */
    public List<ServiceItem> items;

    public RecyclerviewAdapter(Context context, List<ServiceItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_zhengwu_service, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final ServiceItem item = items.get(position);
        holder.title.setText(item.title);
        // Loads pic into the icon through CommonTools, passing default_pic as the default image.
        CommonTools.loadImage(context, item.pic, holder.icon, R.drawable.default_pic, -1);
        // The listener is set again on each bind, so a reused row opens its current entry, never
        // an old one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPIInstance.umengService.openUrl(v.getContext(), item.url, item.title);
                // Posted after the url is opened; the event carries the bound ServiceItem object
                // itself.
                RxBus.getDefault().post(new ServiceRecordEvent(item));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks its two views up once per inflated row, so binding does no lookups.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_service_icon);
            title = itemView.findViewById(R.id.item_service_title);
        }
    }
}
