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

    protected final Context context;
    protected final View view;
    protected final RefreshListener refreshListener;
    protected final FrameLayout tipsLayout;
    protected final ProgressBar loadingView;
    protected final TextView messageView;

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

        ViewGroup parent = (ViewGroup) view.getParent();
        int index = parent.indexOfChild(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        parent.removeViewAt(index);
        FrameLayout container = new FrameLayout(context);
        container.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
        tipsLayout.setClickable(onClick != null);
        tipsLayout.setVisibility(View.VISIBLE);
    }

    private void hideTips() {
        tipsLayout.setVisibility(View.GONE);
        tipsLayout.setOnClickListener(null);
    }

    @Override
    public void showLoading(boolean firstPage) {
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
        if (!firstPage) {
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        String text = (TextUtils.isEmpty(message) ? "加载失败" : message) + "\n点击重试";
        showMessage(text, 0, refreshListener == null ? null : v -> {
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
        showMessage("暂无内容", imageRes, null);
    }

    @Override
    public void hideEmpty() {
        if (messageView.getVisibility() == View.VISIBLE) {
            hideTips();
        }
    }
}
