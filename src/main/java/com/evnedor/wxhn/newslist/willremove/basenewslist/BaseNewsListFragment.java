/*
 * Base fragment for a paged news list. On attach it reads its NewsListParams from the arguments;
 * in onViewCreated it builds the layout manager, adapter, tips view and load-more hooks. Refresh
 * and loadNextPage on the view model lead to onNetworkResponded, which replaces the adapter's
 * items only on refresh. Lifecycle calls are forwarded to the adapter and the tips helper, and
 * refresh and load-more are reported to the monitor service. Subclasses supply the view model,
 * data setup and a tag, and may replace the adapter factory.
 */
package com.evnedor.wxhn.newslist.willremove.basenewslist;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel;
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams;
import cn.com.elrotor.composebase.newslist.basenewslist.events.send.ListScrollEvent;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.utils.GsonUtils;
import cn.com.elrotor.mobile.base.mvvm.view.MvvmFragment;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.services.MonitorParams;
import cn.com.elrotor.mobile.common.services.MonitorService;
import cn.com.elrotor.mobile.common.services.SPIInstance;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.FragmentBaseMvvmNewsListBinding;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;
import com.evnedor.wxhn.newslist.home.views.video.compose_video.NewsListInlineSharedPlayerRuntime;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;


/**
 * VM must be a BaseNewsListViewModel, since the fragment calls its refresh and loadNextPage
 * methods.
 */
@Deprecated
public abstract class BaseNewsListFragment<VM extends BaseNewsListViewModel> extends MvvmFragment<FragmentBaseMvvmNewsListBinding, VM, BaseViewModel> {


    /**
     * Parsed in onAttach; its title and classId are added to every monitor event, so it must be
     * set before any refresh or load-more.
     */
    public NewsListParams params;
    /**
     * Created in onViewCreated through createAdapter and null before then, which is why the
     * lifecycle callbacks check it.
     */
    public BaseNewsListRecyclerViewAdapter adapter;
    /**
     * Only one of the two layout managers is created, chosen by the isBenShiPin resource flag; the
     * other stays null.
     */
    public GridLayoutManager gridLayoutManager;
    public LinearLayoutManager linearLayoutManager;

    public abstract VM createViewModel();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_mvvm_news_list;
    }

    public abstract void initData();

    public abstract String getFragmentTag();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Expects a JSON string under this argument key. If no arguments were set, getArguments()
        // returns null and this line throws.
        String fragmentParams = getArguments().getString("NewsListFragmentParams");
        params = GsonUtils.fromJson(fragmentParams, NewsListParams.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter and tips may be null when the view was never created.
        if (adapter != null) {
            adapter.onDestroy();
        }
        if (tips != null) {
            tips.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the listeners before the superclass tears down the view, so the layout no longer
        // holds lambdas that capture this fragment.
        viewDataBinding.newslistSmartLayout.setOnLoadMoreListener(null);
        viewDataBinding.newslistSmartLayout.setOnRefreshListener(null);
        super.onDestroyView();
    }

    @Override
    public void onNetworkResponded(ArrayList list, boolean isRefresh) {
        // On a refresh the new list replaces the adapter's items; on a load-more this method does
        // not pass the list to the adapter.
        if (isRefresh) {
            adapter.setItems(list);
        }
        // Both indicators are finished on every response, whichever request produced it.
        viewDataBinding.newslistSmartLayout.finishRefresh();
        viewDataBinding.newslistSmartLayout.finishLoadMore();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.onResume();
        }
    }

    /**
     * Called from the load-more listener; it loads only while load-more is still enabled, then
     * logs news_list_loadmore with the list's title and class id.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        if (viewDataBinding.newslistSmartLayout.isEnableLoadMore()) {
            viewModel.loadNextPage();
            MonitorService monitorService = SPIInstance.getMonitorService();
            MonitorParams param = MonitorParams.create();
            param.put("title", params.title);
            param.put("class_id", params.classId);
            monitorService.onEvent("news_list_loadmore", param);
        }
    }


    /**
     * Default factory that returns an empty adapter; onViewCreated installs whatever an override
     * returns.
     */
    public BaseNewsListRecyclerViewAdapter createAdapter() {
        return new BaseNewsListRecyclerViewAdapter(new ArrayList<BaseComposableModel>());
    }

    public boolean allowRefresh() {
        return true;
    }


    public boolean allowLoadMore() {
        return true;
    }


    /**
     * Whether this fragment and all of its parent fragments are visible and resumed.
     */
    public boolean isVisibleAndResumed() {
        Fragment fragment = this;
        // Example: for a resumed child inside a hidden parent, the first pass continues and the
        // second returns false.
        while (true) {
            if (!fragment.isVisible() || !fragment.isResumed())
                return false;
            Fragment parent = fragment.getParentFragment();
            if (parent == null)
                return true;
            fragment = parent;
        }
    }

    @Override
    public void onViewCreated() {
        viewDataBinding.newslistSmartLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        // Keeps up to 20 off-screen item views ready so that scrolling back does not have to
        // rebind them.
        viewDataBinding.newslistRecyclerview.setItemViewCacheSize(20);
        viewDataBinding.newslistRecyclerview.setDrawingCacheEnabled(true);
        viewDataBinding.newslistRecyclerview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // The isBenShiPin flag selects a two-column grid; otherwise a linear list is used. The
        // scroll listener below works only with the linear one.
        if (getResources().getBoolean(R.bool.isBenShiPin)) {
            gridLayoutManager = new GridLayoutManager(getContext(), 2);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    if (adapter.mItems != null && !adapter.mItems.isEmpty() && adapter.mItems.size() > i) {
                        if (adapter.mItems.get(i) instanceof VideoViewModel) {
                            if (((VideoViewModel) adapter.mItems.get(i)).benType == 1) {
                                return 2;
                            } else {
                                return 1;
                            }
                        } else {
                            return 2;
                        }
                    } else {
                        return 1;
                    }
                }
            });
            viewDataBinding.newslistRecyclerview.setLayoutManager(gridLayoutManager);
        } else {
            linearLayoutManager = new LinearLayoutManager(getContext());
            viewDataBinding.newslistRecyclerview.setLayoutManager(linearLayoutManager);
        }

        // The span lookup reads the adapter field only when it is called, so assigning the adapter
        // after the lookup is in place works.
        adapter = createAdapter();
        viewDataBinding.newslistRecyclerview.setAdapter(adapter);

        // Refresh from the tips helper reloads the list, re-enables load-more, releases the shared
        // inline player, then logs news_list_refresh with title and class id.
        initTips(viewDataBinding.newslistSmartLayout, new DefaultTipsHelper.RefreshListener() {
            @Override
            public void callRefresh() {
                viewModel.refresh();
                viewDataBinding.newslistSmartLayout.setEnableLoadMore(true);
                NewsListInlineSharedPlayerRuntime.releaseSharedPlayer();
                MonitorService monitorService = SPIInstance.getMonitorService();
                MonitorParams param = MonitorParams.create();
                param.put("title", params.title);
                param.put("class_id", params.classId);
                monitorService.onEvent("news_list_refresh", param);
            }
        }, new boolean[]{true});
        viewDataBinding.newslistRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // In grid mode, scroll events do nothing here.
                if (getResources().getBoolean(R.bool.isBenShiPin)) {
                    return;
                }
                // Only the start of a drag posts a ListScrollEvent; idle and settling states post
                // nothing.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        RxBus.getDefault().post(new ListScrollEvent());
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Needed because linearLayoutManager is null in grid mode and the lines below
                // would throw.
                if (getResources().getBoolean(R.bool.isBenShiPin)) {
                    return;
                }
                // Load the next page when close to the end of the list while scrolling down
                if (linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount() - 7) {
                    // Example: with 30 items, a downward scroll whose last visible position is 23
                    // or more calls loadNextPage. This happens on each such callback while
                    // load-more is enabled.
                    if (dy > 0) {
                        if (viewDataBinding.newslistSmartLayout.isEnableLoadMore()) {
                            viewModel.loadNextPage();
                        }
                    }
                }
            }
        });

        // Each newly created view starts with load-more enabled.
        viewDataBinding.newslistSmartLayout.setEnableLoadMore(true);
    }

}
