// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh:SmartRefreshLayout 1.1): a pull-down-to-refresh, pull-up-to-load-more layout around one content view; a list (RecyclerView) in it loads more when scrolled to its end (auto load-more).
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Drags are read only through onInterceptTouchEvent and onTouchEvent. Nested scrolling is not
 * implemented, so the layout plays no part in a nested-scrolling parent's or child's scrolls. The
 * library does support nested scrolling.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    /** The drag distance is this many times the finger's travel. */
    private static final float DRAG_RATE = 0.5f;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean autoLoadMore = true;
    /** The list inside the content whose scrolling to its end loads more (auto load-more). */
    private RecyclerView list;
    private boolean refreshing;
    private boolean loading;
    private boolean dragging;
    private float downY;
    private float lastY;
    /** Positive: pulled down (header showing); negative: pulled up (footer showing). */
    private int offset;
    private final int touchSlop;
    private ValueAnimator animator;

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findContent();
        if (header == null) {
            setRefreshHeader(sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext()));
        }
        if (footer == null) {
            footer = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addView(footer.getView());
        }
    }

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader refreshHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = refreshHeader;
        addView(header.getView(), 0);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    /** Load more as the list reaches its end (on by default); pulling up loads more either way. */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        autoLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /**
     * Setting a listener turns load-more on, unless setEnableLoadMore was called.
     */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            int delay = header.onFinish(this, true);
            postDelayed(() -> animateTo(0), delay);
        }
        return this;
    }

    public RefreshLayout finishRefresh(boolean success) {
        if (refreshing) {
            refreshing = false;
            int delay = header.onFinish(this, success);
            postDelayed(() -> animateTo(0), delay);
        }
        return this;
    }

    /** Shows the header and refreshes as if pulled down. */
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        // Only the flag and the listener are set, so the header is neither shown nor animated. The
        // library animates the header open when it refreshes automatically.
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    public RefreshFooter getRefreshFooter() {
        return footer;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (loading) {
            loading = false;
            int delay = footer.onFinish(this, true);
            postDelayed(() -> animateTo(0), delay);
        }
        return this;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** The content is the first child that is neither header nor footer; a page may wrap it in another view later (its tips). */
    private void findContent() {
        if (content != null && content.getParent() == this) {
            return;
        }
        content = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                content = child;
                break;
            }
        }
        RecyclerView found = content == null ? null : findList(content);
        if (found != null && found != list) {
            list = found;
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    if (dy > 0 && autoLoadMore && enableLoadMore && !refreshing && !loading && !view.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findContent();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                child.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
            } else {
                LayoutParams lp = child.getLayoutParams();
                // A header or footer without a positive layout height gets its minimum height
                // here, while the library measures a wrap_content header from its content. At a
                // height of 0, release never starts a refresh or a load.
                int childHeight = lp != null && lp.height > 0 ? lp.height : child.getMinimumHeight();
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height);
    }

    /**
     * The header sits just above the top edge and the footer just below the bottom edge; pulling
     * moves all three by offset.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
                        getPaddingTop() + child.getMeasuredHeight());
            } else if (header != null && child == header.getView()) {
                child.layout(0, -child.getMeasuredHeight(), child.getMeasuredWidth(), 0);
            } else if (footer != null && child == footer.getView()) {
                child.layout(0, height, child.getMeasuredWidth(), height + child.getMeasuredHeight());
            }
        }
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || refreshing || loading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Both scroll checks ask the content view itself. If the content is a wrapper that
                // cannot scroll, a pull starts even while a list inside it can still scroll. The
                // library looks for the scrollable view inside the content.
                if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                    dragging = true;
                } else if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) {
                    dragging = true;
                }
                lastY = ev.getY();
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null || refreshing || loading) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset grows by half the finger's travel and has no cap: a 40 px move down
                // adds 20. The library damps the pull so it approaches a maximum.
                int next = offset + (int) ((ev.getY() - lastY) * DRAG_RATE);
                lastY = ev.getY();
                if (next < 0 && !enableLoadMore || next > 0 && !enableRefresh) {
                    next = 0;
                }
                moveTo(next, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Starts refreshing when pulled down past the header's height, loading when pulled up past the
     * footer's height, and springs back otherwise.
     */
    private void release() {
        int headerHeight = header.getView().getHeight();
        int footerHeight = footer.getView().getHeight();
        if (offset >= headerHeight && headerHeight > 0) {
            refreshing = true;
            animateTo(headerHeight);
            // The maximum drag is passed as twice the header height, while the library's default
            // maximum is 2.5 times.
            header.onStartAnimator(this, headerHeight, headerHeight * 2);
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        } else if (offset <= -footerHeight && footerHeight > 0 && enableLoadMore) {
            loadMore();
        } else {
            animateTo(0);
        }
    }

    /** Shows the footer and loads more. */
    private void loadMore() {
        int footerHeight = footer.getView().getHeight();
        loading = true;
        animateTo(-footerHeight);
        footer.onStartAnimator(this, footerHeight, footerHeight * 2);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        // The rebound takes 250 ms here, against the library's default rebound duration of 300 ms.
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue(), false));
        animator.start();
    }

    private void moveTo(int value, boolean isDragging) {
        offset = value;
        applyOffset();
        if (offset >= 0 && header != null) {
            int height = header.getView().getHeight();
            header.onMoving(isDragging, height > 0 ? offset / (float) height : 0f, offset, height, height * 2);
        }
        if (offset <= 0 && footer != null) {
            int height = footer.getView().getHeight();
            footer.onMoving(isDragging, height > 0 ? -offset / (float) height : 0f, -offset, height, height * 2);
        }
    }

    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }
}
