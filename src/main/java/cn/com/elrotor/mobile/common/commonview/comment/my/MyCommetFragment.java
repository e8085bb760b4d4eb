/*
 * Shows the user's comments and replies as a tab page: the tougao list layout is reused with its
 * back button's parent hidden, a RecyclerView shows items through one adapter, and pull-to-refresh
 * and load-more call the view model, whose results come back through onNetworkResponded.
 */
package cn.com.elrotor.mobile.common.commonview.comment.my;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.mobile.base.mvvm.view.MvvmFragment;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.xhnmessage.R;
import cn.com.elrotor.mobile.xhnmessage.databinding.ActivityTougaoListBinding;
import cn.com.elrotor.mobile.xhnmessage.mycomment.CommentReplyListRecyclerViewAdapter;
import cn.com.elrotor.mobile.xhnmessage.mycomment.CommentReplyListViewModel;

import java.util.ArrayList;

/**
 * 我的评论（评论和对它们的回复），作为标签页的一页；页面自己的标题栏不显示。
 */
public class MyCommetFragment extends MvvmFragment<ActivityTougaoListBinding, CommentReplyListViewModel, BaseViewModel> {
    public CommentReplyListRecyclerViewAdapter recyclerAdapter = new CommentReplyListRecyclerViewAdapter();

    @Override
    public CommentReplyListViewModel createViewModel() {
        return new ViewModelProvider(this).get(CommentReplyListViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tougao_list;
    }

    @Override
    public String getFragmentTag() {
        return "MyCommetFragment";
    }

    @Override
    public void onViewCreated() {
        ((View) viewDataBinding.backButton.getParent()).setVisibility(View.GONE);
        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.recyclerView.setAdapter(recyclerAdapter);
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadNextPage());
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.refresh());
        initTips(viewDataBinding.refreshLayout, () -> viewModel.refresh(), true);
    }

    @Override
    public void onNetworkResponded(ArrayList<BaseViewModel> list, boolean success) {
        // Both spinners stop on success and failure alike, so a failed request leaves no loading
        // indicator running.
        viewDataBinding.refreshLayout.finishRefresh();
        viewDataBinding.refreshLayout.finishLoadMore();
        if (success) {
            showSuccess();
            // Only a successful response reaches the adapter; on failure this method leaves the
            // shown items untouched.
            recyclerAdapter.setItems(list);
        }
    }
}
