/*
 * Shows a paged, pull-to-refresh list of items that WZItemModel fetches using filters read from
 * the fragment arguments. onCreateView inflates the layout once, wires the SmartRefreshLayout,
 * adapter and tips, reads the arguments, then requests the first page. Each request passes pageId
 * and lastTime. The shared observer appends results, advances pageId and stores lastTime from the
 * first page, then stops the refresh and load-more indicators. Pull-down refresh, the tips retry
 * action and a ServicesRefreshEvent all reset pageId and the list before requesting again, while
 * load-more requests the next page.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.fragment.BaseFragment;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.events.ServicesRefreshEvent;
import cn.com.elrotor.mobile.zhengwu.views.ZWItemViewModel;
import cn.com.elrotor.mobile.zhengwu.views.ZhengWuBanShiListItemViewMode;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter.ZhengWuRecyclerViewAdapter;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.WZPackage;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.YongXingDeptPackage;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.model.WZItemModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class TouSuFragment extends BaseFragment implements View.OnClickListener {
    public SmartRefreshLayout refreshLayout;
    public int typeId = 0;
    public String orgId = "0";
    public String typeIds = "";
    public String classIds = "";
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public List<ZhengWuBanShiListItemViewMode> banShiItems = new ArrayList<>();
    public List<ZWItemViewModel> items = new ArrayList<>();
    public List<YongXingDeptPackage.DataBean> deptBeans = new ArrayList<>();
    public ZhengWuRecyclerViewAdapter adapter;
    public String lastTime ="";
    public boolean needUid= false;
    public WZItemModel model;
    public ArrayList<String> selectedIds = new ArrayList<>();

    /**
     * Handles every response from requestPage. The failure path tells showError whether the list
     * is still empty.
     */
    public MvvmNetworkObserver observer = new MvvmNetworkObserver<WZPackage>() {
        @Override
        public void onFailure(ResponseThrowable throwable) {
            showError(items.size() <= 0, throwable.getMessage());
            onRequestDone(TouSuFragment.this);
        }

        @Override
        public void onSuccess(WZPackage wzp, boolean isEmpty) {
            // When a page has rows, it keeps lastTime only from page 0, so later pages reuse it.
            // For example, ten rows on page 0 set lastTime, make pageId 1 and fill items with ten
            // rows. An empty reply with no items shows the empty tip.
            if (wzp.data.getData().size() > 0) {
                if (pageId == 0) {
                    lastTime = wzp.data.getLasttime();
                }
                pageId++;
                items.addAll(wzp.data.getData());
                adapter.notifyDataSetChanged();
            } else if (items.size() <= 0) {
                showEmpty(R.mipmap.tips_no_comment_my);
            }
            adapter.notifyDataSetChanged();
            // Clears selectedIds after each successful response, so selections do not carry across
            // reloads.
            selectedIds.clear();
            onRequestDone(TouSuFragment.this);
        }
    };

    /**
     * Indicators are finished only when they are active, and refreshLayout may be null, so each
     * call is guarded.
     */
    private void finishLoading(){
        hideLoading();
        isShangla=false;
        isXiala=false;
        if (null != refreshLayout && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        if (null != refreshLayout && refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Depends on model, which readArguments creates. The current paging state and filters are
     * sent, and the reply arrives in observer.
     */
    private void requestPage(){
        if(mContext==null){
            return;
        }
        model.requestItems(typeId,orgId,typeIds,pageId,lastTime,needUid,observer);
    }

    /**
     * Missing keys fall back to defaults: type 0, org "0", empty class and type ids, and no uid.
     */
    private void readArguments(){
        Bundle bundle = getArguments();
        typeId = bundle.getInt("type_id", 0);
        orgId = bundle.getString("org_id", "0");
        classIds = bundle.getString("classids", "");
        typeIds = bundle.getString("type_ids", "");
        model = new WZItemModel(0);
        needUid = bundle.getBoolean("isNeedUid",false);
    }

    /**
     * A pull-down clears the list and resets pageId to 0. onSuccess then replaces lastTime with
     * the value from the new first page.
     */
    private void initRefresh(){
        if (refreshLayout != null) {
            refreshLayout.setBackgroundColor(mContext.getResources().getColor(R.color.refresh_bg_color));
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);

            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    pageId=0;
                    items.clear();
                    requestPage();

                }
            });
        }
    }

    /**
     * The adapter wraps the items list itself, so adding to or clearing that list and then calling
     * notifyDataSetChanged updates the screen. A single-span grid gives one column. readArguments
     * runs last, so model exists before the first requestPage.
     */
    private void setupViews(){
        View view = (LinearLayout) contentView.findViewById(R.id.top_bar);
        if(view!=null){
            view.setVisibility(View.GONE);
        }

        recyclerView  = (RecyclerView) contentView.findViewById(R.id.mRecyclerView);
        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(mContext, 1);
        recyclerView.setLayoutManager(layoutManager);

        refreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.mSmartRefreshLayout);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                requestPage();
            }
        });
        adapter = new ZhengWuRecyclerViewAdapter(items);
        recyclerView.setAdapter(adapter);

        initRefresh();

        initTips(recyclerView, new DefaultTipsHelper.RefreshListener() {
            @Override
            public void callRefresh() {
                pageId=0;
                items.clear();
                requestPage();
            }
        });

        readArguments();
    }

    /**
     * Resets and reloads the list in the same way as a pull-down refresh.
     */
    @Subscribe
    public void onServicesRefresh(ServicesRefreshEvent event) {
        pageId=0;
        items.clear();
        requestPage();
    }
    @Override
    public void onClick(View view) {
    }

    /**
     * contentView is inflated only once and then reused when the view is recreated. setupViews
     * must come before requestPage, because it creates the adapter and model.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.activity_yong_xing_org_list_for_zhengwu, container, false);
        }
        setupViews();
        initRefresh();
        requestPage();

        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    public static List getItems(TouSuFragment fragment) {
        return fragment.items;
    }

    /**
     * Static accessors let the anonymous observer and outside code reach an instance's private
     * state and loader.
     */
    public static void onRequestDone(TouSuFragment fragment) {
        fragment.finishLoading();
    }

    public static ZhengWuRecyclerViewAdapter getAdapter(TouSuFragment fragment) {
        return fragment.adapter;
    }

    public static ArrayList getSelectedIds(TouSuFragment fragment) {
        return fragment.selectedIds;
    }

    public static void setLastTime(TouSuFragment fragment, String lastTime) {
        fragment.lastTime = lastTime;
    }

    public static void requestData(TouSuFragment fragment) {
        fragment.requestPage();
    }
}
