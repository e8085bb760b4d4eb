/*
 * Binds the summary_view layout to a summary view model, exposing the single text view. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and both bind
 * overloads attach to a view that is already inflated. The object returned is the concrete
 * subclass for this layout. The model is set through the abstract setViewModel, which the subclass
 * implements by storing it and scheduling a rebind. getViewModel reads the stored field back, and
 * that field may be null.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xiangwen.R;

/**
 * Data binding class for R.layout.summary_view (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class SummaryViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView summaryText;

  @Bindable
  protected cn.com.elrotor.mobile.xiangwen.home.views.summaryview.SummaryViewModel mViewModel;

  /**
   * Receives the text view that the subclass has already looked up. The field is final, so the
   * view is fixed for the life of the binding.
   */
  protected SummaryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryText = summaryText;
  }

  public abstract void setViewModel(@Nullable cn.com.elrotor.mobile.xiangwen.home.views.summaryview.SummaryViewModel viewModel);

  @Nullable
  public cn.com.elrotor.mobile.xiangwen.home.views.summaryview.SummaryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's XML layout params apply only
    // once the view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SummaryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SummaryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SummaryViewBinding>inflateInternal(inflater, R.layout.summary_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SummaryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SummaryViewBinding>inflateInternal(inflater, R.layout.summary_view, null, false, component);
  }

  public static SummaryViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SummaryViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the framework can build the matching binding for an existing
    // view; the result is cast to this type.
    return (SummaryViewBinding)bind(component, view, R.layout.summary_view);
  }
}
