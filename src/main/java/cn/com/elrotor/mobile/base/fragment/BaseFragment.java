/*
 * Base fragment that holds the host context between attach and detach, a content view that
 * subclasses assign, and a DefaultTipsHelper created by initTips. The tip methods forward to that
 * helper and do nothing while it is null. Small helpers reach RxBus registration and the host's
 * waiting dialog, and the helper is told to clean up when the fragment is destroyed.
 */
package cn.com.elrotor.mobile.base.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;

/**
 * Fragment 基类：mContext、内容 view（contentView，子类建立），RxBus 绑定和提示（加载/失败/空）
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected View contentView;
    protected DefaultTipsHelper tips;
    /** 列表页：下一次请求的页号、总页数，正在上拉加载（isShangla）或下拉刷新（isXiala） */
    protected int pageId;
    protected int totalPages;
    protected boolean isShangla;
    protected boolean isXiala;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is null outside attach and detach, so initTips and anything else that reads it
        // must run while the fragment is attached.
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /** 在内容 view（contentView）中找 view */
    public <T extends View> T findViewById(int id) {
        // Works only after a subclass has assigned contentView; before that, this throws
        // NullPointerException.
        return contentView.findViewById(id);
    }

    /** 关掉宿主页面的等待框（宿主是 BaseSlideBackActivity 时） */
    public void dismissCustomDialog() {
        // Any other host activity is left alone. A detached fragment has no activity, so the check
        // is false and nothing happens.
        if (getActivity() instanceof BaseSlideBackActivity) {
            ((BaseSlideBackActivity) getActivity()).dismissCustomDialog();
        }
    }

    public void bindRxBus() {
        RxBus.getDefault().register(this);
    }

    public void unBindRxBus() {
        RxBus.getDefault().unregister(this);
    }

    public void initTips(View view, DefaultTipsHelper.RefreshListener refreshListener) {
        // Needs mContext, so call it after onAttach.
        tips = new DefaultTipsHelper(mContext, view, refreshListener);
    }

    public TipsHelper getTips() {
        return tips;
    }

    public void showLoading() {
        showLoading(true);
    }

    public void showLoading(boolean firstPage) {
        if (tips != null) {
            tips.showLoading(firstPage);
        }
    }

    public void hideLoading() {
        if (tips != null) {
            tips.hideLoading();
        }
    }

    public void showError(boolean firstPage) {
        if (tips != null) {
            tips.showError(firstPage, null);
        }
    }

    public void showError(boolean firstPage, String message) {
        if (tips != null) {
            tips.showError(firstPage, message);
        }
    }

    public void hideError() {
        if (tips != null) {
            tips.hideError();
        }
    }

    public void showEmpty() {
        // Passes 0 on as the image resource; the helper decides what 0 shows.
        showEmpty(0);
    }

    public void showEmpty(int imageRes) {
        if (tips != null) {
            tips.showEmpty(imageRes);
        }
    }

    public void hideEmpty() {
        if (tips != null) {
            tips.hideEmpty();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tips != null) {
            // Runs after super.onDestroy and lets the helper release what it holds.
            tips.onDestroy();
        }
    }
}
