/*
 * RecyclerView adapter that builds a ZhengwuBanshiListItemView for each row and passes each item's
 * view model to the holder to display.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.zhengwu.views.ZhengWuBanShiListItemViewMode;
import cn.com.elrotor.mobile.zhengwu.views.ZhengwuBanshiListItemView;

import java.util.List;

public class ZhengWuBanshiRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * May be null; a null or empty list shows zero rows.
     */
    public List<ZhengWuBanShiListItemViewMode> items;

    public ZhengWuBanshiRecyclerViewAdapter(List<ZhengWuBanShiListItemViewMode> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.LayoutParams llp = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Every row view takes the isShouCang flag of the first item, so all rows share one
        // collect mode. With an empty list this returns null, but RecyclerView makes no holders
        // when getItemCount is 0.
        if (items != null && items.size() > 0) {
            ZhengwuBanshiListItemView itemView = new ZhengwuBanshiListItemView(parent.getContext(), items.get(0).isShouCang, 0);
            itemView.setLayoutParams(llp);
            return new BaseViewHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Display is left to the holder's bind, which receives the view model at this position.
        holder.bind(items.get(position));
    }
}
