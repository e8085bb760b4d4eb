/*
 * Fragment counterpart of the list activity. onCreateView inflates the data-binding layout, and
 * onViewCreated binds it to the view lifecycle, creates the ViewModel, observes its status and
 * starts the first refresh. Each result status gives onNetworkResponded a copy of the loaded items
 * and switches the tips held by the base fragment. Unlike the activity, there is no not-logged-in
 * state.
 */
package cn.com.elrotor.mobile.base.mvvm.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus;
import cn.com.elrotor.mobile.base.fragment.BaseFragment;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;

/**
 * 列表 Fragment 基类（同 MvvmActivity）：getLayoutId 的数据绑定布局、createViewModel 的 viewModel；
 * 视图建立后开始加载，每次有结果以全部已加载的条目调用 onNetworkResponded，再按加载状态显示提示。
 */
public abstract class MvvmFragment<V extends ViewDataBinding, VM extends MvvmBaseViewModel, D>
        extends BaseFragment {

    protected V viewDataBinding;
    protected VM viewModel;

    private boolean showLoadingFirst;

    public abstract VM createViewModel();

    public abstract int getLayoutId();

    public abstract String getFragmentTag();

    /** 视图已建立（viewDataBinding 可用），在开始加载之前调用 */
    public abstract void onViewCreated();

    /**
     * @param list    全部已加载的条目
     * @param success 加载成功（列表有变化）；失败时为 false
     */
    public abstract void onNetworkResponded(ArrayList<D> list, boolean success);

    public int getNoDataResID() {
        return 0;
    }

    public View getImmersedTopView() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned root to the container.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return viewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view lifecycle owner is used instead of the fragment, so bindings and the status
        // observer stop when the view is destroyed while the fragment lives on.
        viewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        View topView = getImmersedTopView();
        if (topView != null) {
            ImmersedStatusbarUtils.initAfterSetContentViewForFragment(getActivity(), topView);
        }
        // createViewModel is called again each time the view is recreated, and another refresh
        // follows.
        viewModel = createViewModel();
        onViewCreated();
        viewModel.viewStatus.observe(getViewLifecycleOwner(), status -> onViewStatus((ViewStatus) status));
        viewModel.tryToRefresh();
    }

    @SuppressWarnings("unchecked")
    private void onViewStatus(ViewStatus status) {
        switch (status) {
            case LOADING:
                if (showLoadingFirst) {
                    // With no items, this shows the first-page loading tip; with items, the helper
                    // is told it is a later page.
                    showLoading(viewModel.dataList.isEmpty());
                }
                break;
            case SHOW_CONTENT:
            case NO_MORE_DATA:
                onNetworkResponded(new ArrayList<D>(viewModel.dataList), true);
                showSuccess();
                break;
            case EMPTY:
                onNetworkResponded(new ArrayList<D>(viewModel.dataList), true);
                hideLoading();
                showEmpty(getNoDataResID());
                break;
            case REFRESH_ERROR:
                onNetworkResponded(new ArrayList<D>(viewModel.dataList), false);
                hideLoading();
                // Shows a full-page error when nothing has loaded yet, otherwise a later-page
                // error.
                showError(viewModel.dataList.isEmpty(), viewModel.errorMessage);
                break;
            case LOAD_MORE_FAILED:
                onNetworkResponded(new ArrayList<D>(viewModel.dataList), false);
                if (!TextUtils.isEmpty(viewModel.errorMessage)) {
                    // mContext is the host context from onAttach, and the toast appears only when
                    // there is a message.
                    Toast.makeText(mContext, viewModel.errorMessage, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * @param showLoading 首次加载时盖住内容显示"加载中"
     */
    public void initTips(View view, DefaultTipsHelper.RefreshListener refreshListener, boolean... showLoading) {
        // Requires the fragment to be attached because mContext is used. Only the first boolean
        // counts, and a missing one means false.
        tips = new DefaultTipsHelper(mContext, view, refreshListener);
        showLoadingFirst = showLoading.length > 0 && showLoading[0];
    }

    /** 有内容：去掉所有提示 */
    public void showSuccess() {
        // Each call goes through the base fragment's null checks, so before initTips this does
        // nothing.
        hideLoading();
        hideError();
        hideEmpty();
    }
}
