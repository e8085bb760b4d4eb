/*
 * A pull-to-refresh header for SmartRefreshLayout that holds one centered spinner. While the user
 * drags, the spinner turns in step with the pull fraction. When the release animation starts it
 * spins without end, and onFinish stops it again. Each spinner is owned by its header, and only
 * these three callbacks change it.
 */
package cn.com.elrotor.mobile.common.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 特别版的下拉刷新头：居中的加载动画，下拉时随距离旋转，刷新时转动
 */
public class MyRefreshLottieHeader extends FrameLayout implements RefreshHeader {
    private final ProgressBar progressBar;

    public MyRefreshLottieHeader(Context context) {
        super(context);
        // The 60dp header height and 32dp spinner size are converted to pixels and truncated. At
        // density 2.0 they become 120 px and 64 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(false);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // Only the first color is used, as the background. An empty call leaves the background
        // unchanged.
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Rotation follows the pull only while the finger is down. A percent of 0.5 turns the
        // spinner 180 degrees, and pulls past the header height keep turning it beyond a full
        // turn. During the spring back the last angle stays.
        if (isDragging) {
            progressBar.setRotation(percent * 360f);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        progressBar.setIndeterminate(true);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        progressBar.setIndeterminate(false);
        // Zero is the delay in milliseconds before the layout closes the header, so it closes at
        // once.
        return 0;
    }
}
