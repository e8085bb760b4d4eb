// Stand-in for UltraViewPager (alibaba, com.alibaba.android:ultraviewpager, on androidx): a banner pager with a
// height ratio, page width share (multi-screen), page transformer and timed auto-scroll that wraps to the first
// page when the loop is on.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class UltraViewPager extends RelativeLayout {
    public enum ScrollMode { HORIZONTAL, VERTICAL }

    private final BannerViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float ratio = Float.NaN;
    private float multiScreen = 1f;
    private double itemRatio = Double.NaN;
    private int autoScrollInterval;
    private boolean infiniteLoop;
    private int infiniteRatio;
    private ScrollMode scrollMode = ScrollMode.HORIZONTAL;
    private boolean autoScrolling;

    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (!viewPager.isBannerHide() && adapter != null && adapter.getCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                if (next >= adapter.getCount()) {
                    if (!infiniteLoop) {
                        autoScrolling = false;
                        return;
                    }
                    // Wraps with an unanimated jump to page 0; the library loops through a
                    // repeated adapter, and infiniteRatio is unused here.
                    next = 0;
                }
                viewPager.setCurrentItem(next, next != 0);
            }
            handler.postDelayed(this, autoScrollInterval);
        }
    };

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerViewPager(context);
        viewPager.setClipChildren(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setClipChildren(false);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Stored but not applied here, so pages always scroll horizontally, while the library can
     * scroll vertically.
     */
    public void setScrollMode(ScrollMode mode) {
        this.scrollMode = mode;
    }

    public void setMultiScreen(float ratio) {
        this.multiScreen = ratio;
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Stored but never applied here; the library uses it to size each page.
     */
    public void setItemRatio(double ratio) {
        this.itemRatio = ratio;
    }

    /** Height = width / ratio. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setInfiniteLoop(boolean loop) {
        this.infiniteLoop = loop;
    }

    public void setInfiniteRatio(int ratio) {
        this.infiniteRatio = ratio;
    }

    public void setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    public void setAutoScroll(int intervalInMillis) {
        this.autoScrollInterval = intervalInMillis;
        setAutoScrollState(intervalInMillis > 0);
    }

    /** true: the timed page turns run; false: they stop. */
    public void setAutoScrollState(boolean start) {
        handler.removeCallbacks(autoScrollTask);
        autoScrolling = start && autoScrollInterval > 0;
        if (autoScrolling) {
            handler.postDelayed(autoScrollTask, autoScrollInterval);
        }
    }

    public void disableAutoScroll() {
        setAutoScrollState(false);
        autoScrollInterval = 0;
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        viewPager.setPageMargin(0);
        if (multiScreen < 1f) {
            viewPager.setOffscreenPageLimit(2);
        }
    }

    public PagerAdapter getAdapter() {
        return viewPager.getAdapter();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(listener);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }

    /** Re-reads the adapter (after its data changed). */
    public void refresh() {
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!Float.isNaN(ratio)) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (multiScreen < 1f) {
            // Side pages show here through pager padding; the library narrows each page through
            // the adapter's page width instead.
            int margin = (int) (getMeasuredWidth() * (1f - multiScreen) / 2f);
            viewPager.setPadding(margin, 0, margin, 0);
            viewPager.setClipToPadding(false);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrolling) {
            handler.removeCallbacks(autoScrollTask);
            handler.postDelayed(autoScrollTask, autoScrollInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }
}
