/*
 * A base screen for one message category. A subclass supplies the view model class, an adapter and
 * a title, and this class wires them into the activity_tougao_list layout. Pull-to-refresh and
 * load-more call the view model, whose results come back through onNetworkResponded and, on
 * success, replace the adapter's items. The tip views' retry action refreshes the view model, and
 * their login action opens the login service. When the intent extra needLogin is "1", each
 * onResume shows the login tip or the content depending on login state.
 */
package cn.com.elrotor.mobile.xhnmessage;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.services.loginutil.ILoginService;
import cn.com.elrotor.mobile.xhnmessage.databinding.ActivityTougaoListBinding;

import java.util.List;

/**
 * 一类消息的列表页（标题、列表、下拉刷新与加载更多）；needLogin 为 "1" 时未登录只显示登录提示
 */
public abstract class MessageListActivity<VM extends MvvmBaseViewModel<BaseViewModel>>
        extends MvvmActivity<ActivityTougaoListBinding, VM, BaseViewModel> {
    public final MessageListRecyclerViewAdapter recyclerAdapter;
    public String loginRequirement;//是否需要登录才能查看
    private final Class<VM> viewModelClass;
    private final String title;

    protected MessageListActivity(Class<VM> viewModelClass, MessageListRecyclerViewAdapter recyclerAdapter, String title) {
        this.viewModelClass = viewModelClass;
        this.recyclerAdapter = recyclerAdapter;
        this.title = title;
    }

    @Override
    public VM createViewModel() {
        // A ViewModelProvider tied to this activity returns the same instance for the activity's
        // lifetime, including across configuration changes.
        return new ViewModelProvider(this).get(viewModelClass);
    }

    @Override
    public String getFragmentTag() {
        return getClass().getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tougao_list;
    }

    @Override
    public void onNetworkResponded(List<BaseViewModel> models, boolean success) {
        // Both indicators are stopped whatever the outcome, since the response may answer either a
        // refresh or a load-more.
        viewDataBinding.refreshLayout.finishRefresh();
        viewDataBinding.refreshLayout.finishLoadMore();
        // On failure the adapter keeps its old items.
        if (success) {
            showSuccess();
            recyclerAdapter.setItems(models);
        }
    }

    @Override
    public int getNoDataResID() {
        return ComposeBaseApplication.isSpecialBuild ? R.mipmap.tips_no_message_xhn : R.mipmap.tips_no_message_xhn_cloud;
    }

    @Override
    public void onViewCreated() {
        viewDataBinding.titleText.setText(title);
        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.recyclerView.setAdapter(recyclerAdapter);
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadNextPage());
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.refresh());
        initTips(viewDataBinding.refreshLayout, () -> viewModel.refresh(), null,
                () -> VocServiceLoader.load(ILoginService.class).startLoginForResult(this, 255), true);
        viewDataBinding.backButton.setOnClickListener(v -> finish());
        // A null value, or any value other than "1", turns off the login check in onResume.
        loginRequirement = getIntent().getStringExtra("needLogin");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, the tip is hidden as soon as the user is logged in
        // when the screen comes back, with no manual refresh.
        if (!TextUtils.isEmpty(loginRequirement) && loginRequirement.equals("1")) {
            if (!SharedPreferencesTools.isLoggedIn()) {
                showNoLogin();
            } else {
                hideNoLogin();
            }
        }
    }
}
