package cn.com.elrotor.mobile.xiangwen.complaintbrief;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.xiangwen.complaintbrief.itemview.ComplaintBriefRecyclerViewItemView;
import cn.com.elrotor.mobile.xiangwen.complaintbrief.itemview.ComplaintBriefRecyclerViewItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for the complaint brief screen. ComplaintBriefRecyclerViewItemViewModel
 * items get view type 1 and a ComplaintBriefRecyclerViewItemView holder, bound through
 * BaseViewHolder. Other item types map to -1 and get no holder. ComplaintBriefActivity supplies
 * each loaded page through setItems.
 */
public class ComplaintBriefRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int VIEW_TYPE_BRIEF_ITEM = 1;
    public List<BaseViewModel> items = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof ComplaintBriefRecyclerViewItemViewModel) {
            return VIEW_TYPE_BRIEF_ITEM;
        } else {
            return -1;
        }
    }

    /**
     * The caller's list is kept as given and every row is redrawn. Passing null reports zero
     * items, so the unchecked list access in getItemViewType is never reached.
     */
    public void setItems(List<BaseViewModel> items){
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_BRIEF_ITEM) {
            // Each row view is created with 0 as its second argument.
            return new BaseViewHolder(new ComplaintBriefRecyclerViewItemView(parent.getContext(), 0));
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // A null list, a null holder or a stale position past the end leaves the row unbound.
        if (items != null && position < items.size() && holder != null) {
            holder.bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both report a count of 0.
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }
}
