/*
 * Shows the leaders for one government id in a pull-to-refresh list. onAttach takes gov_id from
 * the arguments, and onCreateView inflates the layout once and calls init, which builds the model,
 * the adapter, the tips and the first load. The adapter class and the data source both depend on
 * ComposeBaseApplication.isSpecialBuild: one branch uses getLeadData, the other fetches through
 * getXhnCloudLeadData with govId and keeps the result in leaders. Each load feeds the adapter,
 * updates the tips, ends any pull refresh and logs a monitor event. Tapping a leader row opens
 * LeaderDetailActivity with the leader as JSON in the "map" extra.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.composebase.utils.GsonUtils;
import cn.com.elrotor.mobile.base.fragment.BaseFragment;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.common.db.tables.XZ_leader;
import cn.com.elrotor.mobile.common.services.MonitorParams;
import cn.com.elrotor.mobile.common.services.MonitorService;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xiangzheng.adapter.LeaderRvAdapter;
import cn.com.elrotor.mobile.xhnnews.xiangzheng.adapter.XhnRmtLeaderRvAdapter;
import cn.com.elrotor.mobile.xhnnews.xiangzheng.api.XhnRmtLeader;
import cn.com.elrotor.mobile.xhnnews.xiangzheng.api.XhnRmtLeaderListBean;
import cn.com.elrotor.mobile.xhnnews.xiangzheng.bean.XhnCloudXiangZhengLeadBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LeaderFragment extends BaseFragment {
    public XiangZhengMode model;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseQuickAdapter adapter;
    /**
     * Backs the non-special adapter; each successful cloud load replaces it, and item clicks look
     * up rows in it by position, so it must match the adapter's rows.
     */
    public List<XZ_leader> leaders = new ArrayList<>();

    /**
     * Stays 0 when the arguments have no gov_id; it is sent with the cloud request and the monitor
     * event.
     */
    public int govId = 0;

    private void setUpList() {
        // Only pull-to-refresh is enabled; the list is never paged.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> loadLeaders());

        if (ComposeBaseApplication.isSpecialBuild) {
            // The special-build adapter starts with null data and is filled later by setNewData.
            adapter = new XhnRmtLeaderRvAdapter(R.layout.item_xz_leader, null, this);
        } else {
            adapter = new LeaderRvAdapter(R.layout.item_xz_leader, leaders, this);

        }
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // All child clicks reach onLeaderItemClick, which acts only on the leader_ll view.
        adapter.setOnItemChildClickListener(this::onLeaderItemClick);
    }

    private void loadLeaders() {
        // Skips both the request and the monitor event while mContext is null.
        if (mContext == null) {
            return;
        }
        // 获取数据
        if (ComposeBaseApplication.isSpecialBuild) {
            model.getLeadData(new BaseCallbackInterface<XhnRmtLeaderListBean>() {
                @Override
                public void onFailure(XhnRmtLeaderListBean data) {
                    // The first argument is true only when the adapter holds no rows, so an error
                    // after earlier data is passed as false.
                    getTips().showError(adapter.getData().isEmpty(), data.message);
                }

                @Override
                public void onSuccess(XhnRmtLeaderListBean data) {
                    adapter.setNewData(data.data);
                }

                @Override
                public void onFinish() {
                    // 隐藏提示
                    getTips().hideLoading();

                    // Only pull refreshes are ended here; the first load and retries from the tips
                    // are not refreshes.
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                }
            });
        } else {
            // 通过云平台接口加载 当地领导
            model.getXhnCloudLeadData(govId, new MvvmNetworkObserver<XhnCloudXiangZhengLeadBean>() {
                @Override
                public void onSuccess(XhnCloudXiangZhengLeadBean xhnCloudXiangZhengLeadBean, boolean fromCache) {
                    // The response list replaces leaders and is also given to the adapter below,
                    // so click positions index the same list the adapter shows.
                    leaders = xhnCloudXiangZhengLeadBean.getLeaderData();
                    if (leaders.isEmpty()) {
                        getTips().showEmpty();
                    } else {
                        getTips().hideEmpty();
                    }
                    adapter.setNewData(leaders);
                    // 隐藏提示
                    getTips().hideLoading();

                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                }

                @Override
                public void onFailure(ResponseThrowable throwable) {
                    // As above, the first argument depends on whether an earlier load left any
                    // leaders.
                    getTips().showError(leaders == null || leaders.size() <= 0, throwable.getMessage());
                    // 隐藏提示
                    getTips().hideLoading();

                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                }
            });
        }

        // The event is logged on every call that passes the context check, apart from the request
        // callbacks and whatever their outcome.
        MonitorService monitorService = SPIInstance.getMonitorService();
        MonitorParams params = MonitorParams.create();
        params.put("leader_gov_id", govId);
        monitorService.onEvent("leader_list", params);
    }

    /**
     * setUpList must run before setAdapter because it creates the adapter, and initTips registers
     * loadLeaders as the retry action before the first load.
     */
    private void init() {
        model = new XiangZhengMode();
        refreshLayout = contentView.findViewById(R.id.leader_smartLayout);
        recyclerView = contentView.findViewById(R.id.leader_recyclerview);
        setUpList();

        recyclerView.setAdapter(adapter);
        initTips(recyclerView, this::loadLeaders);
        // 加载 当地领导
        loadLeaders();
    }

    /**
     * No arguments are set, so a fragment made here keeps govId at 0.
     */
    public static LeaderFragment newInstance() {
        LeaderFragment listFragment = new LeaderFragment();

        return listFragment;
    }


    /**
     * Same effect as the pull-refresh listener; the layout argument is unused.
     */
    public final void refreshLeaders(RefreshLayout layout) {
        loadLeaders();
    }

    public final void onLeaderItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.leader_ll) {
            if (ComposeBaseApplication.isSpecialBuild) {
                // 融媒云 领导详情
                XhnRmtLeader leader = ((XhnRmtLeader) this.adapter.getData().get(position));
                XZ_leader xz_leader = new XZ_leader();
                xz_leader.setId(leader.id.toString());
                if (!TextUtils.isEmpty(xz_leader.getId())) {
                    Intent intent = new Intent(mContext, LeaderDetailActivity.class);
                    intent.putExtra("map", GsonUtils.toJson(xz_leader));
                    mContext.startActivity(intent);
                }
            } else {
                // The non-special build reads the tapped row from leaders, which the last
                // successful load also gave to the adapter.
                if (leaders != null && leaders.size() > 0) {
                    XZ_leader leader = leaders.get(position);
                    if (!TextUtils.isEmpty(leader.getId())) {
                        Intent intent = new Intent(mContext, LeaderDetailActivity.class);
                        intent.putExtra("map", GsonUtils.toJson(leader));
                        mContext.startActivity(intent);
                    }
                }
            }
            // Logged on every leader_ll tap, even when no detail screen is opened because the id
            // is empty.
            SPIInstance.getMonitorService().onEvent("xiangzheng_leader_more");
        }
        // Runs for every child click, including views other than leader_ll.
        CommonTools.preventRepeatClick(view);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        Bundle args = getArguments();
        // gov_id is read here, before onCreateView, so the first load already sends the right id.
        if ((args != null) && (args.containsKey("gov_id"))) {
            govId = args.getInt("gov_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout is inflated and init runs only once, so later calls reuse the same view,
        // adapter and loaded list.
        if (contentView == null && getActivity() != null) {
            contentView = inflater.inflate(R.layout.fragment_leader, container, false);
            init();
        }
        // The reused view is detached from its old parent, because a view can have only one parent
        // when it is added again.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (null != parent) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
