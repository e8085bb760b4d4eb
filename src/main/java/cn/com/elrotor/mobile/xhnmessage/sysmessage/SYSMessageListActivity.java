/*
 * Shows the system message list as a pull-to-refresh, load-more RecyclerView fed by
 * SYSMessageListViewModel. Pulling down and the tips retry action both call refresh, and loading
 * more calls loadNextPage. Each network reply stops both spinners and, on success, replaces the
 * adapter's items. The needLogin intent extra, read in onViewCreated, decides in onResume whether
 * the not-logged-in panel is shown; that panel's login action starts the login flow for a result.
 */
package cn.com.elrotor.mobile.xhnmessage.sysmessage;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.services.loginutil.ILoginService;
import cn.com.elrotor.mobile.xhnmessage.R;
import cn.com.elrotor.mobile.xhnmessage.databinding.ActivitySystemMessageBinding;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SYSMessageListActivity extends MvvmActivity<ActivitySystemMessageBinding, SYSMessageListViewModel, BaseViewModel> {

    /**
     * Created when the field is initialised, so it already exists when onViewCreated attaches it
     * to the RecyclerView.
     */
    public SYSMessageListRecyclerViewAdapter recyclerAdapter = new SYSMessageListRecyclerViewAdapter();
    public String loginRequirement;//是否需要登录才能查看

    @Override
    public SYSMessageListViewModel createViewModel() {
        // The provider is scoped to this activity, so the same view model instance survives
        // configuration changes such as rotation.
        return new ViewModelProvider(this).get(SYSMessageListViewModel.class);
    }

    @Override
    public String getFragmentTag() {
        // This is the same tag string that TougaoListActivity returns.
        return "TougaoActionActivity";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    public void onNetworkResponded(List<BaseViewModel> models, boolean success) {
        // Both spinners are stopped on every reply, success or failure, because the reply may
        // answer either a refresh or a next page and nothing here tracks which.
        viewDataBinding.refreshLayout.finishRefresh();
        viewDataBinding.refreshLayout.finishLoadMore();

        // On failure the adapter keeps its earlier items and showSuccess is not called.
        if (success) {
            showSuccess();
            recyclerAdapter.setItems(models);
        }
    }

    @Override
    public int getNoDataResID() {
        // The empty-list image is chosen by the isSpecialBuild flag.
        return ComposeBaseApplication.isSpecialBuild ? R.mipmap.tips_no_message_xhn : R.mipmap.tips_no_message_xhn_cloud;
    }

    @Override
    public void onViewCreated() {
        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.recyclerView.setAdapter(recyclerAdapter);
        viewDataBinding.refreshLayout.setOnLoadMoreListener(this::loadMore);
        viewDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.refresh();
            }
        });

        // The tips layer wraps refreshLayout. Its retry action calls reload, and its login action
        // opens login with request code 255; the null slot and the true flag are passed as is.
        initTips(viewDataBinding.refreshLayout,
                this::reload, null,
                new DefaultTipsHelper.ToLoginListener() {
                    @Override
                    public void toLogin() {
                        VocServiceLoader.load(ILoginService.class).startLoginForResult(SYSMessageListActivity.this, 255);
                    }
                }, true);


        viewDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Checked again in onResume each time the screen comes back to the front.
        loginRequirement = getIntent().getStringExtra("needLogin");
    }

    private void loadMore(RefreshLayout refreshLayout) {
        viewModel.loadNextPage();
    }

    private void reload() {
        viewModel.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isEmpty guards against null before equals is called, and only the exact string "1" turns
        // the gate on. Unlike TougaoListActivity, no refresh follows hideNoLogin here.
        if (!TextUtils.isEmpty(loginRequirement) && loginRequirement.equals("1")) {
            if (!SharedPreferencesTools.isLoggedIn()) {
                showNoLogin();
            } else {
                hideNoLogin();
            }
        }
    }
}
