/*
 * Shows loading, error, empty and not-logged-in states in an overlay above an existing view. The
 * constructor moves the view into a new FrameLayout at the same place in its parent and stacks a
 * hidden overlay on top. The overlay holds a spinner and a message text. Each show method makes
 * one of those two children visible, and the hide methods check which child is visible to know
 * whether their state is on screen. A click on the overlay goes to the refresh, empty or login
 * listener.
 */
package cn.com.elrotor.mobile.base.tips;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 把提示层盖在内容 view 上：内容 view 换成一个 FrameLayout，里面是原 view 和提示层。
 * 失败页点击后调用 RefreshListener.callRefresh 重新加载。
 */
public class DefaultTipsHelper implements TipsHelper {

    public interface RefreshListener {
        void callRefresh();
    }

    /** 点击空数据提示（如"暂无评论"去发表） */
    public interface EmptyListener {
        void onEmptyClick();
    }

    /** 点击未登录提示去登录 */
    public interface ToLoginListener {
        void toLogin();
    }

    protected final Context context;
    protected final View view;
    protected final RefreshListener refreshListener;
    protected EmptyListener emptyListener;
    protected ToLoginListener toLoginListener;
    protected final FrameLayout tipsLayout;
    protected final ProgressBar loadingView;
    protected final TextView messageView;

    public DefaultTipsHelper(Context context, View view, RefreshListener refreshListener,
                             EmptyListener emptyListener) {
        this(context, view, refreshListener, emptyListener, null);
    }

    public DefaultTipsHelper(Context context, View view, RefreshListener refreshListener,
                             EmptyListener emptyListener, ToLoginListener toLoginListener) {
        // The other constructors end here, so the layout swap runs once; the optional listeners
        // are set afterwards.
        this(context, view, refreshListener);
        this.emptyListener = emptyListener;
        this.toLoginListener = toLoginListener;
    }

    public DefaultTipsHelper(Context context, View view, RefreshListener refreshListener) {
        this.context = context;
        this.view = view;
        this.refreshListener = refreshListener;

        tipsLayout = new FrameLayout(context);
        tipsLayout.setVisibility(View.GONE);
        loadingView = new ProgressBar(context);
        tipsLayout.addView(loadingView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(0xFF999999);
        messageView.setTextSize(14);
        messageView.setCompoundDrawablePadding((int) (12 * context.getResources().getDisplayMetrics().density));
        tipsLayout.addView(messageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // The view must already have a ViewGroup parent. It is removed first because a view can
        // have only one parent. The container takes the old index and layout params, so the
        // surrounding layout is unchanged.
        ViewGroup parent = (ViewGroup) view.getParent();
        int index = parent.indexOfChild(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        parent.removeViewAt(index);
        FrameLayout container = new FrameLayout(context);
        container.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The overlay is added after the view so it draws on top; it starts GONE, leaving the
        // content visible.
        container.addView(tipsLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(container, index, params);
    }

    private void showMessage(String text, int imageRes, View.OnClickListener onClick) {
        loadingView.setVisibility(View.GONE);
        messageView.setText(text);
        messageView.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
        messageView.setVisibility(View.VISIBLE);
        tipsLayout.setOnClickListener(onClick);
        // With no listener, the overlay does not take clicks.
        tipsLayout.setClickable(onClick != null);
        tipsLayout.setVisibility(View.VISIBLE);
    }

    /** 提示文字离顶部的距离（默认居中） */
    public void setPaddingTop(int paddingTop) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) messageView.getLayoutParams();
        // Only the message moves to the top; the spinner stays centered.
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        params.topMargin = paddingTop;
        messageView.setLayoutParams(params);
    }

    /** 提示层离顶部的距离（如让出标题栏） */
    public void setNoNetWorkMarginTop(int marginTop) {
        ((ViewGroup.MarginLayoutParams) tipsLayout.getLayoutParams()).topMargin = marginTop;
        // The overlay's params are the FrameLayout params set in the constructor, so the cast
        // holds. The margin shifts the whole overlay down.
        tipsLayout.requestLayout();
    }

    public void showNoLogin() {
        showMessage("登录后查看\n点击登录", 0, toLoginListener == null ? null : v -> toLoginListener.toLogin());
    }

    public void hideNoLogin() {
        // Login, error and empty all use messageView, so this hides any of them, as do hideError
        // and hideEmpty.
        if (messageView.getVisibility() == View.VISIBLE) {
            hideTips();
        }
    }

    /** 页面销毁时释放监听 */
    public void onDestroy() {
        // refreshListener is final and stays set; clearing the other two drops the page's
        // references.
        hideTips();
        emptyListener = null;
        toLoginListener = null;
    }

    private void hideTips() {
        tipsLayout.setVisibility(View.GONE);
        tipsLayout.setOnClickListener(null);
    }

    @Override
    public void showLoading(boolean firstPage) {
        // Later pages show no overlay, so the loaded content stays visible.
        if (!firstPage) {
            return;
        }
        messageView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        tipsLayout.setOnClickListener(null);
        tipsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // After showMessage the spinner is GONE, so this call leaves an error, empty or login
        // message in place.
        if (loadingView.getVisibility() == View.VISIBLE) {
            hideTips();
        }
    }

    @Override
    public void showError(boolean firstPage) {
        showError(firstPage, null);
    }

    @Override
    public void showError(boolean firstPage, String message) {
        // Example: a failed later page with message "timeout" only toasts "timeout"; with an empty
        // message, nothing is shown.
        if (!firstPage) {
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // A null or empty message falls back to the default text; the retry hint is always added.
        String text = (TextUtils.isEmpty(message) ? "加载失败" : message) + "\n点击重试";
        showMessage(text, 0, refreshListener == null ? null : v -> {
            // Hiding before callRefresh means a showLoading started by the reload is not undone
            // afterwards.
            hideTips();
            refreshListener.callRefresh();
        });
    }

    @Override
    public void hideError() {
        if (messageView.getVisibility() == View.VISIBLE) {
            hideTips();
        }
    }

    @Override
    public void showEmpty() {
        showEmpty(0);
    }

    @Override
    public void showEmpty(int imageRes) {
        // showEmpty() passes 0, giving the text with no image.
        showMessage("暂无内容", imageRes, emptyListener == null ? null : v -> emptyListener.onEmptyClick());
    }

    @Override
    public void hideEmpty() {
        if (messageView.getVisibility() == View.VISIBLE) {
            hideTips();
        }
    }
}
