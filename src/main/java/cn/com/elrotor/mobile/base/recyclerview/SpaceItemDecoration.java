/*
 * Splits the gap between grid columns so that every cell loses the same width and neighbouring
 * cells together leave exactly space pixels.
 */
package cn.com.elrotor.mobile.base.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 条目间距：spanCount 列的网格中列与列、行与行之间留 space（像素），每列宽度相同；
 * 只给 space 时为单列（条目之间留 space）
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public SpaceItemDecoration(int space) {
        this(space, 1);
    }

    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Example with space 30 and spanCount 3: columns 0, 1 and 2 get left 0, 10, 20 and right
        // 20, 10, 0, so each item gives up 20 and every gap sums to 30. This assumes each item
        // takes one column and spanCount is at least 1.
        int column = position % spanCount;
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // Only rows after the first get a top gap, so the list starts flush.
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
