/*
 * Adapts a list of view models for a RecyclerView that shows a head entry followed by video cards.
 * getItemViewType maps each model class to a type, onCreateViewHolder builds the matching custom
 * view, and onBindViewHolder gives each video view its position before binding. Clicks on video
 * views come back through onAction, which passes the clicked view's Integer tag to the
 * IVideoClicked listener. In a grid, position 0 spans the whole row.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel;
import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.xhnmedia.witness.views.headview.WitnessHeadView;
import cn.com.elrotor.mobile.xhnmedia.witness.views.headview.WitnessHeadViewModel;
import cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoView;
import cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WitnessHomeRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> implements IActionListener {

    public static final int TYPE_HEAD = 0;
    public static final int TYPE_VIDEO = 1;
    /**
     * The reference is held, not copied, so the owner's later changes appear after a notify call.
     */
    public List<BaseViewModel> items;
    public IVideoClicked videoClickListener;

    public WitnessHomeRecyclerViewAdapter(List<BaseViewModel> items, IVideoClicked videoClickListener) {
        this.items = items;
        this.videoClickListener = videoClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int pos) {
        if (items.get(pos) instanceof WitnessHeadViewModel) {
            return TYPE_HEAD;
        } else if (items.get(pos) instanceof WitnessVideoViewModel) {
            return TYPE_VIDEO;
        }
        // Any other model class gives -1, and onCreateViewHolder then returns null for that type.
        return -1;
    }


    @Override
    public void onAction(View view, BaseComposableModel model) {
        if (videoClickListener != null) {
            // The clicked view's tag must hold an Integer, because it is unboxed and passed to
            // openDetail.
            videoClickListener.openDetail((Integer) view.getTag());
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull @NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a grid layout gets the span rule; other layout managers are left unchanged.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Only index 0 counts as a head, so the head model must be first. Example:
                    // with a span count of 2, position 0 takes both columns and every later
                    // position takes one, giving two videos per row.
                    boolean isHeaderOrFooter =
                            isHeadPosition(position);
                    return isHeaderOrFooter ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setItems(List<BaseViewModel> items) {
        this.items = items;
        // Redraws every row, with no per-item change animation.
        notifyDataSetChanged();
    }

    public boolean isHeadPosition(int position) {
        return position == 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        // With a null or empty list, no holder is built and null is returned.
        if (items == null || items.size() <= 0) {
            return null;
        }
        // The first item's flag is applied to every video view created, rather than each item's
        // own flag.
        boolean shouCang = items.get(0).isShouCang;
        if (viewType == TYPE_VIDEO) {
            WitnessVideoView viewHolderVideo = new WitnessVideoView(parent.getContext(), shouCang, 0);
            viewHolderVideo.setLayoutParams(layoutParams);
            viewHolderVideo.setActionListener(this);
            return new BaseViewHolder(viewHolderVideo);
        } else if (viewType == TYPE_HEAD) {
            WitnessHeadView witnessHeadView = new WitnessHeadView(parent.getContext());
            // The head view gets no layout params or action listener, so it never calls onAction.
            return new BaseViewHolder(witnessHeadView);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Skips binding when the list is null or shorter than the position.
        if (items == null || position >= items.size()) {
            return;
        }
        // 处理Item点击事件时，需要根据绑定的Pos来判断
        if (holder.itemView instanceof WitnessVideoView) {
            WitnessVideoView videoView = (WitnessVideoView) (holder.itemView);
            // Set on every bind, so a recycled view takes its current position and not the one it
            // had before.
            videoView.setIndex(position);
        }
        holder.bind(items.get(position));
    }

}
