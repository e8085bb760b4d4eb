/*
 * Base activity that lets the user drag the whole window right from the left screen edge. It
 * closes the page when the window is released far enough and springs it back otherwise.
 * dispatchTouchEvent tracks each gesture in the sliding and downX fields and moves the decor view.
 * The class also registers with RxBus on request and fills a shared title bar. It forwards
 * loading, error and empty states to the TipsHelper that initTips creates, and keeps one reusable
 * progress dialog that is dismissed on destroy.
 */
package cn.com.elrotor.mobile.base.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;

/**
 * 可从屏幕左边缘向右滑动关闭的页面基类；提供 RxBus 绑定、通用标题栏、提示（加载/失败/空）和等待对话框
 */
public abstract class BaseSlideBackActivity extends AppCompatActivity {

    /** 从左边缘多宽（dp）以内按下才开始滑动返回 */
    private static final int EDGE_DP = 24;

    /**
     * Set to the activity itself in onCreate, so it is non-null from then on.
     */
    protected Context mContext;
    /**
     * Null until initTips runs; each show and hide method checks for null and does nothing before
     * then.
     */
    protected TipsHelper mTipsHelper;
    private ProgressDialog customDialog;

    /**
     * True only for a gesture whose down point lay inside the left edge strip; cleared when that
     * gesture ends.
     */
    private boolean sliding;
    private float downX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getWindow().getDecorView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The dp width is converted to pixels: with density 3.0, a press must start left
                // of 72px to begin a slide-back.
                sliding = ev.getRawX() < EDGE_DP * getResources().getDisplayMetrics().density;
                downX = ev.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the window has moved, every later move keeps following the finger. Before
                // that, the drag must exceed the system touch slop, so small jitters and taps
                // still reach the children.
                if (sliding && (content.getTranslationX() > 0
                        || ev.getRawX() - downX > ViewConfiguration.get(this).getScaledTouchSlop())) {
                    // Clamped at 0, so dragging back past the start point cannot push the window
                    // off the left side.
                    content.setTranslationX(Math.max(0, ev.getRawX() - downX));
                    // Consuming the move stops children such as lists from scrolling while the
                    // page slides.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (sliding) {
                    sliding = false;
                    // A press near the edge that never moved the window falls through to normal
                    // dispatch, so taps there still work.
                    if (content.getTranslationX() > 0) {
                        // 滑过三分之一屏宽就关闭，否则弹回
                        boolean close = ev.getActionMasked() == MotionEvent.ACTION_UP
                                && content.getTranslationX() > content.getWidth() / 3f;
                        // Children receive a CANCEL instead of the UP, so a button under the
                        // finger does not fire a click, and the event is then consumed. As an
                        // example of the close rule, a 1080px-wide window closes when dragged
                        // beyond 360px; a CANCEL never closes.
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(ev);
                        if (close) {
                            // The window first animates off to the right, and finish runs only
                            // when that animation ends. The zero transition stops a second exit
                            // animation from playing.
                            content.animate().translationX(content.getWidth()).withEndAction(() -> {
                                finish();
                                overridePendingTransition(0, 0);
                            }).start();
                        } else {
                            content.animate().translationX(0).start();
                        }
                        return true;
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void bindRxBus() {
        RxBus.getDefault().register(this);
    }

    public void unBindRxBus() {
        RxBus.getDefault().unregister(this);
    }

    public void initCommonTitleBar(String title, View.OnClickListener listener) {
        // Uses the layout's default icons, shows the left button and hides the right one.
        initCommonTitleBar(title, 0, 0, View.VISIBLE, View.INVISIBLE, listener);
    }

    /**
     * @param leftRes  左按钮图标，0 为布局里的默认图标
     * @param rightRes 右按钮图标，0 为布局里的默认图标
     */
    public void initCommonTitleBar(String title, int leftRes, int rightRes, int leftVisibility,
                                   int rightVisibility, View.OnClickListener listener) {
        // The content layout must contain common_center, common_left and common_right. Both
        // buttons share one listener, which has to tell them apart by view id.
        TextView center = findViewById(R.id.common_center);
        ImageView left = findViewById(R.id.common_left);
        ImageView right = findViewById(R.id.common_right);
        center.setText(title);
        if (leftRes != 0) {
            left.setImageResource(leftRes);
        }
        if (rightRes != 0) {
            right.setImageResource(rightRes);
        }
        left.setVisibility(leftVisibility);
        right.setVisibility(rightVisibility);
        left.setOnClickListener(listener);
        right.setOnClickListener(listener);
    }

    public void initTips(View view, DefaultTipsHelper.RefreshListener refreshListener) {
        mTipsHelper = new DefaultTipsHelper(this, view, refreshListener);
    }

    public void showLoading(boolean firstPage) {
        if (mTipsHelper != null) {
            mTipsHelper.showLoading(firstPage);
        }
    }

    public void hideLoading() {
        if (mTipsHelper != null) {
            mTipsHelper.hideLoading();
        }
    }

    public void showError(boolean firstPage) {
        if (mTipsHelper != null) {
            mTipsHelper.showError(firstPage, null);
        }
    }

    public void showError(boolean firstPage, String message) {
        if (mTipsHelper != null) {
            mTipsHelper.showError(firstPage, message);
        }
    }

    public void showEmpty() {
        if (mTipsHelper != null) {
            mTipsHelper.showEmpty();
        }
    }

    public void showCustomDialog(int messageRes) {
        showCustomDialog(getString(messageRes), true);
    }

    /**
     * The dialog is created once and reused. Calling this again while it shows just replaces the
     * message and the cancelable flag.
     */
    public void showCustomDialog(String message, boolean cancelable) {
        if (customDialog == null) {
            customDialog = new ProgressDialog(this);
        }
        customDialog.setMessage(message);
        customDialog.setCancelable(cancelable);
        customDialog.show();
    }

    public void dismissCustomDialog() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from staying attached to a
        // finished activity.
        dismissCustomDialog();
        super.onDestroy();
    }
}
