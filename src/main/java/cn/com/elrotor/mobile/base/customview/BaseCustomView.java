/*
 * Base for list item views. The constructor inflates the subclass's data-binding layout into this
 * vertical LinearLayout and sends clicks on its root to onRootClick. setData stores the item and
 * lets the subclass fill the views; when auto-binding is on, it also applies the binding at once.
 * setStyle and the IView lifecycle hooks do nothing here.
 */
package cn.com.elrotor.mobile.base.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 列表条目 view 的基类：内容是 setViewLayoutId 的数据绑定布局（dataBinding）；
 * setData 记下数据（viewModel）并交给 setDataToView 显示；点击整个条目调用 onRootClick。
 *
 * @param <B> 布局的绑定类
 * @param <D> 条目数据
 */
public abstract class BaseCustomView<B extends ViewDataBinding, D> extends LinearLayout implements IView<D> {

    protected B dataBinding;
    protected D viewModel;
    private IActionListener mListener;

    public BaseCustomView(Context context) {
        this(context, true);
    }

    /**
     * @param isAutoBind 为 true 时设置数据后立即执行绑定（executePendingBindings）
     */
    public BaseCustomView(Context context, boolean isAutoBind) {
        super(context);
        this.isAutoBind = isAutoBind;
        setOrientation(VERTICAL);
        // setViewLayoutId runs from this superclass constructor, before the subclass's own field
        // initializers, so implementations must not depend on subclass fields. Attach is false
        // because the root is added on the next line.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), setViewLayoutId(), this, false);
        addView(dataBinding.getRoot());
        dataBinding.getRoot().setOnClickListener(this::onRootClick);
    }

    private final boolean isAutoBind;

    /** 条目布局 */
    public abstract int setViewLayoutId();

    /** 显示数据 */
    public abstract void setDataToView(D data);

    /** 点击整个条目 */
    public abstract void onRootClick(View view);

    @Override
    public void setData(D data) {
        viewModel = data;
        setDataToView(data);
        if (isAutoBind) {
            // Applies pending binding changes now rather than on the next frame, so the views show
            // the new data immediately.
            dataBinding.executePendingBindings();
        }
    }

    @Override
    public void setStyle(int theme) {
    }

    @Override
    public void setActionListener(IActionListener listener) {
        // Only stored here; subclasses read it through getMListener and decide when to call it.
        mListener = listener;
    }

    public IActionListener getMListener() {
        return mListener;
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
}
