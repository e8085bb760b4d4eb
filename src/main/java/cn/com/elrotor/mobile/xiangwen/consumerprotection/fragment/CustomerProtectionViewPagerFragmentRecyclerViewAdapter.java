/*
 * A RecyclerView adapter for a mixed list of BaseViewModel items. getItemViewType maps each item's
 * class to a type constant, onCreateViewHolder builds the matching view for that constant, and
 * onBindViewHolder hands the item to the holder's bind. Views are built only for the summary and
 * complaint types.
 */
package cn.com.elrotor.mobile.xiangwen.consumerprotection.fragment;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintView;
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel;
import cn.com.elrotor.mobile.xiangwen.home.views.broadcastview.BroadcastViewModel;
import cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager.GridViewPagerViewModel;
import cn.com.elrotor.mobile.xiangwen.home.views.summaryview.SummaryView;
import cn.com.elrotor.mobile.xiangwen.home.views.summaryview.SummaryViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * CustomerProtectionViewPagerFragmentRecyclerViewAdapter
 */
public class CustomerProtectionViewPagerFragmentRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * These type ids are returned by getItemViewType and matched in onCreateViewHolder. An item of
     * any other class gets -1.
     */
    public static final int TYPE_SUMMARY = 1;
    public static final int TYPE_GRID = 2;
    public static final int TYPE_BROADCAST = 3;
    public static final int TYPE_COMPLAINT = 4;

    public List<BaseViewModel> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order and the first class that matches decides the type. For example,
        // a ComplaintViewModel at position 2 gives TYPE_COMPLAINT, which is 4.
        if (items.get(position) instanceof SummaryViewModel) {
            return TYPE_SUMMARY;
        } else if (items.get(position) instanceof GridViewPagerViewModel) {
            return TYPE_GRID;
        } else if (items.get(position) instanceof BroadcastViewModel) {
            return TYPE_BROADCAST;
        } else if (items.get(position) instanceof ComplaintViewModel) {
            return TYPE_COMPLAINT;
        }
        return -1;
    }

    /**
     * Keeps the caller's list reference rather than a copy and redraws every row, with no per-item
     * change events.
     */
    public void setItems( List<BaseViewModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SUMMARY) {
            return new BaseViewHolder(new SummaryView(parent.getContext(), 0));
        } else if (viewType == TYPE_GRID) {
            // 网格与轮播类型没有对应的视图
            return null;
        } else if (viewType == TYPE_BROADCAST) {
            return null;
        } else if (viewType == TYPE_COMPLAINT) {
            return new BaseViewHolder(new ComplaintView(parent.getContext(), 0));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // 防止数据被替换后下标越界
        if (items != null && position < items.size() && holder != null) {
            holder.bind(items.get(position));
        }
    }
}
