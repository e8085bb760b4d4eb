/*
 * One pager page that lists items for the category id found in its arguments, with the view model
 * built from that id. Pull-to-refresh and the retry tip both call refresh, while load-more calls
 * loadNextPage. Region and sort picks from the two selector views are passed to the view model as
 * filter values. Results come back through onNetworkResponded.
 */
package cn.com.elrotor.mobile.xiangwen.consumerprotection.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.mobile.base.mvvm.view.MvvmFragment;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.common.selectview.region.ComplaintRegionSelectView;
import cn.com.elrotor.mobile.xiangwen.common.sortview.ComplaintComplaintSortView;
import cn.com.elrotor.mobile.xiangwen.databinding.FragmentCustomerProtectionViewpagerBinding;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class CustomerProtectionViewPagerFragment extends MvvmFragment<FragmentCustomerProtectionViewpagerBinding, CustomerProtectionViewPagerFragmentViewModel, BaseViewModel> implements ComplaintRegionSelectView.RegionCallBack, ComplaintComplaintSortView.SortCallBack {
    public CustomerProtectionViewPagerFragmentRecyclerViewAdapter adapter = new CustomerProtectionViewPagerFragmentRecyclerViewAdapter();


    @Override
    public CustomerProtectionViewPagerFragmentViewModel createViewModel() {
        // The arguments come from the pager adapter's Bundle, where the id was stored as a string.
        return new CustomerProtectionViewPagerFragmentViewModel(getArguments().getString("id"));
    }

    @Override
    public String getFragmentTag() {
        return "XiangwenHomeFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_protection_viewpager;
    }

    @Override
    public void onNetworkResponded(ArrayList<BaseViewModel> items, boolean isRefresh) {
        // Both the refresh and load-more indicators are stopped on every response, whichever one
        // started the load.
        viewDataBinding.refreshLayout.finishRefresh();//刷新完毕
        viewDataBinding.refreshLayout.finishLoadMore();//滚动回顶部

        // Only refresh responses replace the adapter's list. Items from a non-refresh response are
        // not applied here.
        if (isRefresh) {
            showSuccess();//页面状态设置为成功
            adapter.setItems(items);//刷新RecycleView
        }
    }

    // 重试加载数据
    private void retryLoad() {
        viewModel.refresh();
    }

    // 刷新数据
    private void refreshData(RefreshLayout refreshLayout) {
        viewModel.refresh();
    }

    // 加载下一页数据
    private void loadMore(RefreshLayout refreshLayout) {
        viewModel.loadNextPage();
    }

    @Override
    public void onViewCreated() {
        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.recyclerView.setAdapter(adapter);

        viewDataBinding.refreshLayout.setOnLoadMoreListener(this::loadMore);
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setOnRefreshListener(this::refreshData);

        // 初始化页面提示，点击提示时重试加载
        initTips(viewDataBinding.refreshLayout, this::retryLoad, false);

        // Registers this fragment as the callback of both selector views, which then call
        // onRegionSelected and onSortSelected.
        viewDataBinding.regionSelectView.setComplaintRegionCallBack(this);
        viewDataBinding.sortView.setComplaintTypeCallBack(this);
    }


    @Override
    public void onRegionSelected(int position) {
        // The picked position is sent as its decimal string, so position 3 becomes "3".
        viewModel.filterByRegion(String.valueOf(position));
    }

    @Override
    public void onSortSelected(@NotNull String type) {
        // The sort type string is passed on unchanged.
        viewModel.sortBy(type);
    }
}
