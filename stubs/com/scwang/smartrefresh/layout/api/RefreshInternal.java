// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh:SmartRefreshLayout 1.1): the part shared by headers and footers.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public interface RefreshInternal {
    @NonNull
    View getView();

    /**
     * colors[0] is the background, colors[1] (if given) the text and icon colour.
     */
    void setPrimaryColors(@ColorInt int... colors);

    /**
     * Called while the layout is pulled or springs back; percent is offset / height.
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /**
     * Called when refreshing or loading starts.
     */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * Called when refreshing or loading finishes; returns how long (ms) to keep the finished state
     * shown before springing back.
     */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
