/*
 * Sets item offsets so the columns of the video grid come out equally wide with equal gaps, by
 * splitting space between left and right according to the span index; a cell that spans every
 * column gets no offset.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.home;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of the video grid; the full-width head item gets none.
 */
public class WitnessHomeItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public WitnessHomeItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast holds only when the RecyclerView uses a GridLayoutManager.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // A span size equal to spanCount is the full-width head, which keeps zero offsets.
        if (params.getSpanSize() == spanCount) {
            return;
        }
        int column = params.getSpanIndex();
        // With space 12 and 3 columns: column 0 gets left 12 and right 4, column 1 gets 8 and 8,
        // column 2 gets 4 and 12, so every cell gives up 16 and every gap is 12.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        outRect.bottom = space;
    }
}
