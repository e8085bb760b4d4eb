/*
 * Compound view that inflates a titled grid layout into itself and fills it from a
 * TitleGridViewModel. The heading is the model's title plus the channel string, and the grid gets
 * an OtherAdapter over the model's columns. Callers attach item clicks through
 * setGridItemClickListener and reach the adapter or grid through the getters.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.TitleGridViewBinding;

public class TitleGridView extends LinearLayout implements IView<BaseViewModel> {
    public Context context;
    public TitleGridViewBinding binding;

    public TitleGridView(Context context) {
        super(context);
        initView(context);
    }

    public TitleGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TitleGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        // Inflated with attachToRoot false and then added explicitly, so the binding root becomes
        // a child of this layout.
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.title_grid_view, this, false);
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止点击穿透
            }
        });
        addView(binding.getRoot());
    }

    @Override
    public void setStyle(int theme) {

    }

    @Override
    public void setData(BaseViewModel model) {
        if (model == null) {
            return;
        }
        // Any non-null model must be a TitleGridViewModel, or the cast throws.
        // executePendingBindings applies the view model at once, before the title and adapter are
        // set by hand.
        TitleGridViewModel gridViewModel = (TitleGridViewModel) model;
        binding.setViewModel(gridViewModel);
        binding.executePendingBindings();
        binding.titleText.setText(gridViewModel.title + ComposeBaseApplication.instance.getString(R.string.channel));
        // A new adapter is created on each call, so editable or pending-removal state from an
        // earlier adapter is not carried over.
        binding.gridView.setAdapter(new OtherAdapter(context, gridViewModel.columns));
    }

    @Override
    public void setActionListener(IActionListener listener) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    public void setGridItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        binding.gridView.setOnItemClickListener(itemClickListener);
    }

    public OtherAdapter getAdapter() {
        // Null until setData has installed an adapter.
        return (OtherAdapter) binding.gridView.getAdapter();
    }

    public OtherGridView getGridView() {
        return binding.gridView;
    }

}
