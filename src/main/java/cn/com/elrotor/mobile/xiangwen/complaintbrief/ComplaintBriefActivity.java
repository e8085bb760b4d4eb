/*
 * Screen that lists complaint briefs with pull-to-refresh and load-more, backed by
 * ComplaintBriefViewModel. Gestures call refresh or loadNextPage on the view model, and results
 * come back through onNetworkResponded, which stops both indicators and passes the items to the
 * adapter. A back button closes the screen, and a complaint button opens
 * XiangWenComplaintTypeActivity.
 */
package cn.com.elrotor.mobile.xiangwen.complaintbrief;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenComplaintTypeActivity;
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityComplaintBriefBinding;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ComplaintBriefActivity extends MvvmActivity<ActivityComplaintBriefBinding, ComplaintBriefViewModel, BaseViewModel> {

    /**
     * Created with the activity, so it exists before onViewCreated attaches it to the
     * RecyclerView.
     */
    public ComplaintBriefRecyclerViewAdapter adapter = new ComplaintBriefRecyclerViewAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint_brief;
    }

    @Override
    public void onViewCreated() {

        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.recyclerView.setAdapter(adapter);

        viewDataBinding.refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            onLoadMore(refreshLayout);
        });

        viewDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.refresh();
            }
        });
        // Retrying goes through retryRefresh, so it reloads the same way a pull-down does.
        initTips(viewDataBinding.refreshLayout, ComplaintBriefActivity.this::retryRefresh, new boolean[]{true});

        viewDataBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewDataBinding.btnComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ComplaintBriefActivity.this,
                        XiangWenComplaintTypeActivity.class));
            }
        });

    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadNextPage();
    }

    private void retryRefresh() {
        viewModel.refresh();
    }

    @Override
    public void onNetworkResponded(List<BaseViewModel> itemViewModels, boolean hasNextPage) {
        // Both indicators are stopped because either gesture may have started the request, and
        // stopping one that is not running has no visible effect.
        viewDataBinding.refreshLayout.finishRefresh();
        viewDataBinding.refreshLayout.finishLoadMore();
        // When hasNextPage is false, neither showSuccess nor setItems runs, so the adapter keeps
        // the items it already had.
        if (hasNextPage){
            showSuccess();
            adapter.setItems(itemViewModels);
        }
    }

    @Override
    public ComplaintBriefViewModel createViewModel() {
        // ViewModelProvider returns the same instance for this activity across configuration
        // changes, so loaded pages are kept after rotation.
        return new ViewModelProvider(this).get(ComplaintBriefViewModel.class);
    }

    @Override
    public View getImmersedTopView() {
        return viewDataBinding.titleBar;
    }

    @Override
    public String getFragmentTag() {
        return "ReporterActionActivity";
    }

}
