/*
 * Grid decoration that sets only horizontal insets from an item's adapter position. Column 0 gets
 * the full spacing on its left, and every other column gets it on its right, each with a smaller
 * inner inset.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VideoCastItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int spanCount;

    public VideoCastItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base implementation zeroes every side, so top and bottom stay zero.
        super.getItemOffsets(outRect, view, parent, state);
        int total = parent.getChildAdapterPosition(view);
        // A view with no adapter position, reported as -1, keeps its zero offsets.
        if (total >= 0) {
            // For example, position 5 with spanCount 2 is column 1; with three or more columns,
            // every column after the first is treated alike.
            int column = total % spanCount;
            if (column == 0) {
                outRect.left = spacing;
                // The left side has just been set to spacing, so for spacing 20 and spanCount 2
                // this gives 20 / 4 = 5; column 1 then gets left 5 and right 20.
                outRect.right = outRect.left / (spanCount * 2);
            } else {
                outRect.left = spacing / (spanCount * 2);
                outRect.right = spacing;
            }
        }
    }
}
