/*
 * Base list activity that ties a data-binding layout to a ViewModel. onCreate builds the ViewModel
 * and the binding, lets the subclass finish its views, observes the ViewModel's status and starts
 * the first refresh. Each result status then hands a copy of the loaded items to
 * onNetworkResponded and switches the tip views. While the not-logged-in tip is shown, status
 * changes are ignored so that loads do not cover it.
 */
package cn.com.elrotor.mobile.base.mvvm.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;

/**
 * 列表页面基类：用 getLayoutId 的数据绑定布局建立 viewDataBinding，用 createViewModel 建立 viewModel
 * 并开始加载；每次加载有了结果就以全部已加载的条目调用 onNetworkResponded，再按加载状态显示提示
 * （加载中、空、失败，由 initTips 设置）。
 *
 * @param <V>  布局的绑定类
 * @param <VM> 页面的 ViewModel
 * @param <D>  列表条目的类型
 */
public abstract class MvvmActivity<V extends ViewDataBinding, VM extends MvvmBaseViewModel, D>
        extends BaseSlideBackActivity {

    protected V viewDataBinding;
    protected VM viewModel;

    /** initTips 时要求首次加载显示"加载中" */
    private boolean showLoadingFirst;

    /** 显示着未登录提示（showNoLogin）：加载的结果不盖过它，页面登录后 hideNoLogin 再加载 */
    private boolean noLoginShown;

    public abstract VM createViewModel();

    public abstract int getLayoutId();

    public abstract String getFragmentTag();

    /** 视图已建立（viewDataBinding 可用），在开始加载之前调用 */
    public abstract void onViewCreated();

    /**
     * 加载有了结果
     *
     * @param list    全部已加载的条目
     * @param success 加载成功（列表有变化）；失败时为 false
     */
    public abstract void onNetworkResponded(List<D> list, boolean success);

    /** 空数据提示的图片，0 为默认 */
    public int getNoDataResID() {
        return 0;
    }

    /** 需要让出状态栏高度的顶部 view，null 为不处理 */
    public View getImmersedTopView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel exists before the layout is set, so onViewCreated and getImmersedTopView
        // can already read it.
        viewModel = createViewModel();
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Making the activity the lifecycle owner lets observable values bound in the layout
        // update the views.
        viewDataBinding.setLifecycleOwner(this);
        View topView = getImmersedTopView();
        if (topView != null) {
            // Runs after setContentView because it adjusts the given view, which has to exist
            // first.
            ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, topView);
        }
        onViewCreated();
        // The status is observed only after onViewCreated, so the subclass's views are ready
        // before the first status arrives. tryToRefresh starts the load last for the same reason.
        viewModel.viewStatus.observe(this, status -> onViewStatus((ViewStatus) status));
        viewModel.tryToRefresh();
    }

    @SuppressWarnings("unchecked")
    private void onViewStatus(ViewStatus status) {
        // While the login tip is up, every status is dropped, including results. hideNoLogin
        // clears the flag, and the page is expected to load again.
        if (noLoginShown) {
            return;
        }
        switch (status) {
            case LOADING:
                // The loading tip appears only when initTips asked for it. With 0 items it is
                // shown as showLoading(true), the first-page tip; with 20 items it is shown as
                // showLoading(false).
                if (showLoadingFirst) {
                    showLoading(viewModel.dataList.isEmpty());
                }
                break;
            case SHOW_CONTENT:
            case NO_MORE_DATA:
                // A new list is passed, so the subclass can keep or change it without touching
                // viewModel.dataList.
                onNetworkResponded(new ArrayList<D>(viewModel.dataList), true);
                showSuccess();
                break;
            case EMPTY:
                onNetworkResponded(new ArrayList<D>(viewModel.dataList), true);
                hideLoading();
                // getNoDataResID supplies the image; 0 leaves the helper's default.
                showEmpty(getNoDataResID());
                break;
            case REFRESH_ERROR:
                onNetworkResponded(new ArrayList<D>(viewModel.dataList), false);
                hideLoading();
                // An empty list gives a full-page error. When items are already shown, the error
                // is reported as a later-page error instead.
                showError(viewModel.dataList.isEmpty(), viewModel.errorMessage);
                break;
            case LOAD_MORE_FAILED:
                onNetworkResponded(new ArrayList<D>(viewModel.dataList), false);
                // A failed next page keeps the current tips and only shows a toast when there is a
                // message.
                if (!TextUtils.isEmpty(viewModel.errorMessage)) {
                    Toast.makeText(this, viewModel.errorMessage, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * @param showLoading 首次加载时盖住内容显示"加载中"
     */
    public void initTips(View view, DefaultTipsHelper.RefreshListener refreshListener, boolean... showLoading) {
        // Passes null for the empty and login listeners.
        initTips(view, refreshListener, null, null, showLoading);
    }

    /**
     * @param emptyListener 点击空数据提示
     */
    public void initTips(View view, DefaultTipsHelper.RefreshListener refreshListener,
                         DefaultTipsHelper.EmptyListener emptyListener) {
        initTips(view, refreshListener, emptyListener, null);
    }

    /**
     * @param toLoginListener 点击未登录提示（showNoLogin）
     */
    public void initTips(View view, DefaultTipsHelper.RefreshListener refreshListener,
                         DefaultTipsHelper.EmptyListener emptyListener,
                         DefaultTipsHelper.ToLoginListener toLoginListener, boolean... showLoading) {
        mTipsHelper = new DefaultTipsHelper(this, view, refreshListener, emptyListener, toLoginListener);
        // Only the first flag counts, and no argument means no loading tip: initTips(v, l) gives
        // false, and initTips(v, l, true) gives true.
        showLoadingFirst = showLoading.length > 0 && showLoading[0];
    }

    public void showEmpty(int imageRes) {
        if (mTipsHelper != null) {
            mTipsHelper.showEmpty(imageRes);
        }
    }

    /** 有内容：去掉所有提示 */
    public void showSuccess() {
        if (mTipsHelper != null) {
            mTipsHelper.hideLoading();
            mTipsHelper.hideError();
            mTipsHelper.hideEmpty();
        }
    }

    /** 未登录提示，点击时调用 initTips 给的 ToLoginListener */
    public void showNoLogin() {
        noLoginShown = true;
        // mTipsHelper is declared as TipsHelper, so the no-login call is made only when it is the
        // DefaultTipsHelper built by initTips. Before initTips, only the flag changes.
        if (mTipsHelper instanceof DefaultTipsHelper) {
            ((DefaultTipsHelper) mTipsHelper).showNoLogin();
        }
    }

    public void hideNoLogin() {
        noLoginShown = false;
        if (mTipsHelper instanceof DefaultTipsHelper) {
            ((DefaultTipsHelper) mTipsHelper).hideNoLogin();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, which has already dismissed the waiting dialog.
        if (mTipsHelper instanceof DefaultTipsHelper) {
            ((DefaultTipsHelper) mTipsHelper).onDestroy();
        }
    }
}
