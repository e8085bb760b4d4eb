/*
 * RecyclerView adapter for a list of BaseViewModel items that renders only InteractViewModel
 * entries. Each such entry maps to view type 1, gets an InteractView holder, and the holder binds
 * the item itself. setItems swaps the whole list and redraws every row.
 */
package cn.com.elrotor.mobile.xiangwen.interact;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.xiangwen.common.interact.InteractView;
import cn.com.elrotor.mobile.xiangwen.common.interact.InteractViewModel;

import java.util.ArrayList;
import java.util.List;

public class InteractListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public List<BaseViewModel> items = new ArrayList<>();
    public static final int viewTypeInteract = 1;

    @Override
    public int getItemCount() {
        // A null list, or an empty one, reports zero rows.
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {

        // Items of any other class get -1, which matches no case in onCreateViewHolder, so holder
        // creation there returns null.
        if (items.get(position) instanceof InteractViewModel) {
            return viewTypeInteract;
        }
        // 未知类型
        return -1;
    }

    public void setItems(List<BaseViewModel> items) {
        // The caller's list is kept as given, not copied. Later changes to it only appear after
        // another notify call.
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = null;
        switch (viewType) {
            case viewTypeInteract: {
                baseViewHolder = new BaseViewHolder<InteractView>(new InteractView(parent.getContext()));
                break;
            }
        }

        return baseViewHolder;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Binds only when the position is inside the current list and a holder exists.
        if (items != null && position < items.size() && holder != null) {
            holder.bind(items.get(position));
        }
    }
}
