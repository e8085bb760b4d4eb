/*
 * Shows POI results for a stored search id through a view model, reusing the keyword search layout
 * with its search bar hidden. The view model is built from the search_id argument. Refresh, retry
 * and load-more all delegate to it, and onNetworkResponded stops the spinners and replaces the
 * adapter's items on success.
 */
package com.evnedor.wxhn.gaodemap.poilist.local;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.mobile.base.mvvm.view.MvvmFragment;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;

import com.evnedor.wxhn.gaodemap.R;
import com.evnedor.wxhn.gaodemap.databinding.FragmentPoiListBinding;
import com.evnedor.wxhn.gaodemap.poilist.recyclerview.PoiListRecyclerViewAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

// 本地搜索
public class LocalPoiListFragment extends MvvmFragment<FragmentPoiListBinding, LocalPoiViewModel, BaseViewModel> {
    public static final String SEARCH_ID_KEY = "search_id";
    public PoiListRecyclerViewAdapter adapter = new PoiListRecyclerViewAdapter();

    @Override
    public String getFragmentTag() {
        return LocalPoiViewModel.class.getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_poi_list;
    }

    @Override
    public LocalPoiViewModel createViewModel() {
        // The factory is used only on first creation; ViewModelProvider returns the existing
        // instance for this fragment after that, so the id is applied once.
        return new ViewModelProvider(this, new LocalPoiViewModel.LocalPoiViewModelFactory(getArguments().getString(SEARCH_ID_KEY))).get(LocalPoiViewModel.class);
    }

    @Override
    public void onNetworkResponded(ArrayList<BaseViewModel> data, boolean success) {
        // Spinners stop on both outcomes; on failure the adapter keeps its previous items.
        viewDataBinding.refreshLayout.finishRefresh();
        viewDataBinding.refreshLayout.finishLoadMore();
        if (success) {
            showSuccess();
            adapter.setItems(data);
        }
    }

    private void refreshData() {
        viewModel.refresh();
    }

    private void loadMore(RefreshLayout refreshlayout) {
        viewModel.loadNextPage();
    }

    @Override
    public void onViewCreated() {
        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.recyclerView.setAdapter(adapter);

        // Retry from the tips view runs the same refresh as pull-to-refresh.
        initTips(viewDataBinding.refreshLayout, this::refreshData);

        viewDataBinding.refreshLayout.setOnLoadMoreListener(this::loadMore);
        viewDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                viewModel.refresh();
            }
        });

        //隐藏搜索的view
        viewDataBinding.searchLayout.setVisibility(View.GONE);
    }
}
