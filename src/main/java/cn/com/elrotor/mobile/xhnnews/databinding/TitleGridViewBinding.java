/*
 * Holds the title_grid_view views and a TitleGridViewModel that subclasses bind from. The views
 * are an OtherGridView, the titleSelected image and the titleText label. The constructor fills the
 * view fields once. setViewModel is left to the subclass, which must store the model in mViewModel
 * for getViewModel to return it. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.title_grid_view, and the bind overloads wrap an already inflated view; both default to
 * DataBindingUtil's component.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnnews.R;

/**
 * Data binding class for R.layout.title_grid_view (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class TitleGridViewBinding extends ViewDataBinding {
  @NonNull
  public final cn.com.elrotor.mobile.xhnnews.dingyue.views.OtherGridView gridView;

  @NonNull
  public final android.widget.ImageView titleSelected;

  @NonNull
  public final android.widget.TextView titleText;

  @Bindable
  protected cn.com.elrotor.mobile.xhnnews.dingyue.views.TitleGridViewModel mViewModel;

  protected TitleGridViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      cn.com.elrotor.mobile.xhnnews.dingyue.views.OtherGridView gridView,
      android.widget.ImageView titleSelected,
      android.widget.TextView titleText) {
    // _localFieldCount sizes the base class's table of observed fields, and
    // TitleGridViewBindingImpl passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
    this.titleSelected = titleSelected;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable cn.com.elrotor.mobile.xhnnews.dingyue.views.TitleGridViewModel viewModel);

  @Nullable
  public cn.com.elrotor.mobile.xhnnews.dingyue.views.TitleGridViewModel getViewModel() {
    // Returns null until a model has been set, and again after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static TitleGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleGridViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleGridViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleGridViewBinding>inflateInternal(inflater, R.layout.title_grid_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TitleGridViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned detached.
    return ViewDataBinding.<TitleGridViewBinding>inflateInternal(inflater, R.layout.title_grid_view, null, false, component);
  }

  public static TitleGridViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleGridViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (TitleGridViewBinding)bind(component, view, R.layout.title_grid_view);
  }
}
