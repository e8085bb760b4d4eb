/*
 * Shows the list for one message type, chosen by the intent's messageTypeId, in a pull-to-refresh
 * RecyclerView fed by TogaoListViewModel. The view model is built by a custom factory from the
 * intent extras. Pulling down and loading more call refresh and loadNextPage, and each reply stops
 * both spinners and, on success, replaces the adapter's items. Intent extras also set the page
 * title and the needLogin gate checked in onResume, which here triggers a refresh once the user is
 * logged in. Closing the screen removes this message type from a MessageTypeListViewModel.
 */
package cn.com.elrotor.mobile.xhnmessage.tougao;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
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
import cn.com.elrotor.mobile.xhnmessage.databinding.ActivityTougaoListBinding;
import cn.com.elrotor.mobile.xhnmessage.home.MessageTypeListViewModel;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class TougaoListActivity extends MvvmActivity<ActivityTougaoListBinding, TogaoListViewModel, BaseViewModel> {
    public TougaoListRecyclerViewAdapter recyclerAdapter = new TougaoListRecyclerViewAdapter();

    public String loginRequirement;//是否需要登录才能查看
    public String pageTitle;
    public String messageTypeId;
    /**
     * A separate instance created for each activity, used only in finish.
     */
    public MessageTypeListViewModel messageTypeViewModel = new MessageTypeListViewModel();

    @Override
    public TogaoListViewModel createViewModel() {
        // A factory is needed because TogaoListViewModel has no no-argument constructor. It passes
        // the intent extras so the model can find messageTypeId.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The cast is unchecked; it holds because get below only ever asks for
                // TogaoListViewModel.
                return (T) new TogaoListViewModel(getIntent().getExtras());
            }
        }).get(TogaoListViewModel.class);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish. messageTypeId is set in onViewCreated, so it is still null if
        // finish is called before that method.
        messageTypeViewModel.remove(messageTypeId);
    }

    @Override
    public String getFragmentTag() {
        // This is the same tag string that SYSMessageListActivity returns.
        return "TougaoActionActivity";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tougao_list;
    }

    @Override
    public void onNetworkResponded(List<BaseViewModel> models, boolean success) {
        // Both spinners are stopped on every reply because it may answer either a refresh or a
        // next page. On failure the old items stay in place.
        viewDataBinding.refreshLayout.finishRefresh();
        viewDataBinding.refreshLayout.finishLoadMore();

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
        // opens login with request code 255.
        initTips(viewDataBinding.refreshLayout,
                this::reload, null,
                new DefaultTipsHelper.ToLoginListener() {
                    @Override
                    public void toLogin() {
                        VocServiceLoader.load(ILoginService.class).startLoginForResult(TougaoListActivity.this, 255);
                    }
                }, true);


        viewDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // All three extras are read after the listeners are set up. loginRequirement is used later
        // in onResume, and messageTypeId in finish.
        loginRequirement = getIntent().getStringExtra("needLogin");
        pageTitle = getIntent().getStringExtra("title");
        messageTypeId = getIntent().getStringExtra("messageTypeId");

        // A missing or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(pageTitle)) {
            viewDataBinding.titleText.setText(pageTitle);
        }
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
        // Only the exact string "1" turns the gate on; a null or any other value skips the login
        // check entirely.
        if (!TextUtils.isEmpty(loginRequirement) && loginRequirement.equals("1")) {
            if (!SharedPreferencesTools.isLoggedIn()){
                showNoLogin();
            }else {
                hideNoLogin();
                // When logged in, the list is refreshed on every resume, for example after
                // returning from the login started by toLogin, so it loads without a manual pull.
                viewModel.refresh();
            }
        }
    }
}
