package cn.com.elrotor.mobile.xhnmessage.mycomment;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.services.loginutil.ILoginService;
import cn.com.elrotor.mobile.xhnmessage.R;
import cn.com.elrotor.mobile.xhnmessage.databinding.ActivityTougaoListBinding;

import java.util.List;

/**
 * 回复我的列表；needLogin 为 "1" 时未登录只显示登录提示
 */
public class CommentReplyListActivity extends MvvmActivity<ActivityTougaoListBinding, CommentReplyListViewModel, BaseViewModel> {
    public CommentReplyListRecyclerViewAdapter recyclerAdapter = new CommentReplyListRecyclerViewAdapter();
    public String loginRequirement;//是否需要登录才能查看

    @Override
    public CommentReplyListViewModel createViewModel() {
        return new ViewModelProvider(this).get(CommentReplyListViewModel.class);
    }

    @Override
    public String getFragmentTag() {
        return "CommentReplyListActivity";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tougao_list;
    }

    @Override
    public void onNetworkResponded(List<BaseViewModel> models, boolean success) {
        viewDataBinding.refreshLayout.finishRefresh();
        viewDataBinding.refreshLayout.finishLoadMore();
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
        viewDataBinding.titleText.setText("回复我的");
        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.recyclerView.setAdapter(recyclerAdapter);
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadNextPage());
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.refresh());
        initTips(viewDataBinding.refreshLayout, () -> viewModel.refresh(), null,
                () -> VocServiceLoader.load(ILoginService.class).startLoginForResult(CommentReplyListActivity.this, 255), true);
        viewDataBinding.backButton.setOnClickListener(v -> finish());
        loginRequirement = getIntent().getStringExtra("needLogin");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(loginRequirement) && loginRequirement.equals("1")) {
            if (!SharedPreferencesTools.isLoggedIn()) {
                showNoLogin();
            } else {
                hideNoLogin();
            }
        }
    }
}
