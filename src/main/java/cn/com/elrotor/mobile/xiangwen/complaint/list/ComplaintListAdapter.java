/*
 * RecyclerView adapter for a complaint list whose items are BaseViewModel objects. Each
 * ComplaintViewModel is shown as a ComplaintView (view type 1) and filled through
 * BaseViewHolder.bind. Any other item type maps to -1, for which no holder is created.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintView;
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel;

import java.util.ArrayList;
import java.util.List;

public class ComplaintListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int VIEW_TYPE_COMPLAINT = 1;
    public List<BaseViewModel> items = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof ComplaintViewModel) {
            return VIEW_TYPE_COMPLAINT;
        } else {
            return -1;
        }
    }

    /**
     * The reference is kept as given and notifyDataSetChanged redraws every row. A null list gives
     * a count of 0, so getItemViewType is never called on it.
     */
    public void setItems(List<BaseViewModel> items){
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_COMPLAINT) {
            // The second constructor argument is passed as 0 for every row.
            return new BaseViewHolder(new ComplaintView(parent.getContext(), 0));
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Null or out-of-range cases are skipped instead of throwing.
        if (items != null && position < items.size() && holder != null) {
            holder.bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }
}
