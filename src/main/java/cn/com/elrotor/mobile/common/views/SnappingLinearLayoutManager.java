/*
 * A linear layout manager whose smooth scrolls end with the target item aligned to the start edge,
 * moved by snapOffset pixels, in either orientation. Each call builds a fresh scroller that reads
 * snapOffset while it computes, so changes to the field apply to later scrolls.
 */
package cn.com.elrotor.mobile.common.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smooth scroll stops with the target item at the start, offset by
 * snapOffset pixels.
 */
public class SnappingLinearLayoutManager extends LinearLayoutManager {
    public int snapOffset;

    public SnappingLinearLayoutManager(Context context, int orientation, boolean reverseLayout, int snapOffset) {
        super(context, orientation, reverseLayout);
        this.snapOffset = snapOffset;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // With SNAP_TO_START the base method returns boxStart minus viewStart. For a view
                // at 300 with box start 0 and snapOffset 50, the result is -250, which leaves the
                // item 50 px past the start edge. A negative offset pulls the item past the edge
                // instead.
                return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + snapOffset;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
