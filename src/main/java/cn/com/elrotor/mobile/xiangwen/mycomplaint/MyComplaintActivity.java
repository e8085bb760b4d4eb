/*
 * Screen listing the user's own complaints, gated by login. onViewCreated either builds the screen
 * at once or, when no login is stored, opens the login flow for a result. onActivityResult then
 * builds the screen or closes it. setupViews connects the list to the adapter, and pull-to-refresh
 * and load-more to the view model's refresh and loadNextPage. onNetworkResponded stops both
 * indicators and pushes results into the adapter, so setupViews must run before any response
 * arrives.
 */
package cn.com.elrotor.mobile.xiangwen.mycomplaint;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.services.loginutil.ILoginService;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityMyComplaintBinding;
import cn.com.elrotor.mobile.xiangwen.utils.MessageTypeUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyComplaintActivity extends MvvmActivity<ActivityMyComplaintBinding, MyComplaintViewModel, BaseViewModel> {
    public MyComplaintRecyclerViewAdapter adapter = new MyComplaintRecyclerViewAdapter();

    @Override
    public MyComplaintViewModel createViewModel() {
        // Obtained through ViewModelProvider scoped to this activity, so the same instance
        // survives configuration changes.
        MyComplaintViewModel viewModel = new ViewModelProvider(this).get(MyComplaintViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_complaint;
    }

    @Override
    public String getFragmentTag() {
        return MyComplaintActivity.class.getSimpleName();
    }


    /**
     * When false, the login gate is skipped and the screen is built directly.
     */
    public boolean checkLogin = true;

    /**
     * Must match the code checked in onActivityResult, or the login result is ignored and the
     * screen is never built.
     */
    public int loginRequestCode = 10081;

    @Override
    public void onViewCreated() {
        if (checkLogin && !SharedPreferencesTools.isLoggedIn()) {
            // The toast tells the user they are not logged in and must log in first.
            MyToast.INSTANCE.show(ComposeBaseApplication.instance, "您还未登录,请先登录");
            VocServiceLoader.load(ILoginService.class).startLoginForResult(this, loginRequestCode);
        } else {
            setupViews();
        }
    }

    private void setupViews() {
        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.recyclerView.setAdapter(adapter);
        // Load-more reaches onLoadMore, which ignores the layout argument and asks the view model
        // for the next page.
        viewDataBinding.refreshLayout.setOnLoadMoreListener(MyComplaintActivity.this::onLoadMore);
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        viewDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.refresh();
            }
        });
        // refreshData, which calls viewModel.refresh, is handed to initTips as its callback.
        initTips(viewDataBinding.refreshLayout, this::refreshData, new boolean[]{false});
        viewDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getStringExtra returns null when the launching intent has no messageTagId, and that null
        // is passed on as is.
        MessageTypeUtil.handleMessageTagId(getIntent().getStringExtra("messageTagId"));
    }

    public final void refreshData() {
        viewModel.refresh();
    }

    public final void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadNextPage();
    }

    @Override
    public void onNetworkResponded(List<BaseViewModel> items, boolean pullToLoadMore) {
        // Both indicators are stopped on every response, so whichever gesture started the request
        // stops spinning.
        viewDataBinding.refreshLayout.finishRefresh();
        viewDataBinding.refreshLayout.finishLoadMore();
        // Items reach the adapter only when the flag is true. Otherwise the list on screen is left
        // unchanged.
        if (pullToLoadMore) {
            showSuccess();
            adapter.setItems(items);
        }
    }

    @Override
    public View getImmersedTopView() {
        return viewDataBinding.topBar;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == loginRequestCode) {
            // Success is judged from the stored login state, not from resultCode.
            if (SharedPreferencesTools.isLoggedIn()) {
                // 登录成功
                setupViews();
            } else {
                // 登录失败
                this.finish();
            }
        }
    }

    //没有数据页面展示图
    @Override
    public int getNoDataResID() {
        return R.mipmap.tips_xiangwen_no_my_ts;
    }
}
