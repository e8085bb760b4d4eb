/*
 * Shows the 24-hour hot ranking in a RecyclerView inside a pull-to-refresh layout. Pulling to
 * refresh and the retry action from initTips both call viewModel.refresh. Results come back
 * through onNetworkResponded, which ends the refresh animations and, on success, shows the
 * content, posts a BenReBangUpdateEvent on RxBus and passes the items to the adapter. Load-more is
 * turned off, so the list is a single page.
 */
package cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.mvvm.view.MvvmFragment;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.rxbusevent.BenReBangUpdateEvent;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.FragmentBenHot24LayoutBinding;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 24小时热点排行列表
 */
public class BenHot24ListFragment extends MvvmFragment<FragmentBenHot24LayoutBinding, BenHot24ViewModel, BaseViewModel> {
    public BenHot24RecyclerViewAdapter adapter = new BenHot24RecyclerViewAdapter();

    @NonNull
    @Override
    public BenHot24ViewModel createViewModel() {
        // ViewModelProvider scopes the BenHot24ViewModel to this fragment, so the same instance
        // survives configuration changes.
        return new ViewModelProvider(this).get(BenHot24ViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ben_hot24_layout;
    }

    @Override
    public void onNetworkResponded(ArrayList<BaseViewModel> source, boolean isSuccess) {
        // Both finish calls run on every response, success or failure, so the header never stays
        // spinning; a failure keeps the items already shown.
        viewDataBinding.refreshLayout.finishRefresh();
        viewDataBinding.refreshLayout.finishLoadMore();
        if (isSuccess) {
            showSuccess();
            RxBus.getDefault().post(new BenReBangUpdateEvent());
            // The adapter receives the list only after the update event has been posted.
            adapter.setItems(source);
        }
    }

    @Override
    public void onViewCreated() {
        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.recyclerView.setAdapter(adapter);
        viewDataBinding.refreshLayout.setEnableLoadMore(false);
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                viewModel.refresh();
            }
        });

        this.initTips(viewDataBinding.refreshLayout, () -> viewModel.refresh(), false);

    }

    @Override
    public String getFragmentTag() {
        return null;
    }
}
