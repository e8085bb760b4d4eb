/*
 * Grid cell view built on BaseCustomView. setViewLayoutId names the layout, and setDataToView
 * copies a FunctionModel's title, subtitle and icon into it. onRootClick passes a tap on the whole
 * cell to the listener held in viewModel.
 */
package cn.com.elrotor.loginutil.activity.xhn.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.activity.xhn.views.models.FunctionModel;
import cn.com.elrotor.loginutil.databinding.ItemFunctionviewLayoutBinding;
import cn.com.elrotor.mobile.base.customview.BaseCustomView;

/** 个人中心网格的一格：图标、标题，有副标题时显示在标题下 */
public class FunctionView extends BaseCustomView<ItemFunctionviewLayoutBinding, FunctionModel> {

    public FunctionView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_functionview_layout;
    }

    @Override
    public void setDataToView(FunctionModel data) {
        View root = dataBinding.getRoot();
        ((TextView) root.findViewById(R.id.function_title)).setText(data.title);
        TextView subtitle = root.findViewById(R.id.function_subtitle);
        subtitle.setText(data.subtitle);
        // A null or empty subtitle hides the line with GONE, so it takes no space. For example, ""
        // hides it and "3 new" shows it.
        subtitle.setVisibility(TextUtils.isEmpty(data.subtitle) ? View.GONE : View.VISIBLE);
        Glide.with(getContext()).load(data.icon).into((ImageView) root.findViewById(R.id.function_icon));
    }

    @Override
    public void onRootClick(View view) {
        // Cells without a listener ignore taps instead of throwing.
        if (viewModel.clickListener != null) {
            viewModel.clickListener.onClick(view);
        }
    }
}
