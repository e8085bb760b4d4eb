/*
 * A list row that inflates the complaint brief layout and binds a
 * ComplaintBriefRecyclerViewItemViewModel to it. A tap on the row opens XiangWenDetailActivity
 * with that model's id, type, url and title.
 */
package cn.com.elrotor.mobile.xiangwen.complaintbrief.itemview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.elrotor.mobile.base.customview.BaseCustomView;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.databinding.ComplaintBriefViewBinding;
import cn.com.elrotor.mobile.xiangwen.detail.XiangWenDetailActivity;

/**
 * ComplaintBriefRecyclerViewItemView
 */
public class ComplaintBriefRecyclerViewItemView extends BaseCustomView<ComplaintBriefViewBinding, ComplaintBriefRecyclerViewItemViewModel> {

    public ComplaintBriefRecyclerViewItemView(Context context) {
        super(context);
    }

    /**
     * The flag argument is ignored, so this behaves the same as the one-argument constructor.
     */
    public ComplaintBriefRecyclerViewItemView(Context context, int flag) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.complaint_brief_view;
    }

    @Override
    public void onRootClick(View v) {
        // The extras are read from the viewModel field when the tap happens, not when the row is
        // bound.
        Intent intent = new Intent(v.getContext(), XiangWenDetailActivity.class);
        intent.putExtra("id", viewModel.id);
        intent.putExtra("type", viewModel.type);
        intent.putExtra("url", viewModel.url);
        intent.putExtra("title", viewModel.title);
        // is_complaint is always false here, whatever the item is.
        intent.putExtra("is_complaint",false);

        v.getContext().startActivity(intent);
    }

    @Override
    public void setDataToView(ComplaintBriefRecyclerViewItemViewModel viewModel) {
        dataBinding.setViewModel(viewModel);
    }
}
