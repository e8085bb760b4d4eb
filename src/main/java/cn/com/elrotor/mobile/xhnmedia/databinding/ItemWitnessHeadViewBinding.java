/*
 * Typed view holder for item_witness_head_view, exposing two tab text views and the
 * WitnessHeadViewModel the header shows. The view model lives in the protected bindable field
 * mViewModel, written by the concrete binding's setViewModel and read back by getViewModel.
 * Instances are built either by inflating this layout or by binding an existing root; overloads
 * without a component argument substitute the default component and forward to the deprecated
 * overloads, which call the base class with this layout's id.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnmedia.R;

/**
 * Data binding class for R.layout.item_witness_head_view (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ItemWitnessHeadViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView firstTab;

  @NonNull
  public final android.widget.TextView secondTab;

  @Bindable
  protected cn.com.elrotor.mobile.xhnmedia.witness.views.headview.WitnessHeadViewModel mViewModel;

  /**
   * Order is first tab, then second tab; the concrete binding passes slots 1 and 2 in that order.
   */
  protected ItemWitnessHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView firstTab,
      android.widget.TextView secondTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTab = firstTab;
    this.secondTab = secondTab;
  }

  /**
   * The override stores the value, marks bit 0x1 dirty, notifies listeners and requests a rebind;
   * null is accepted.
   */
  public abstract void setViewModel(@Nullable cn.com.elrotor.mobile.xhnmedia.witness.views.headview.WitnessHeadViewModel viewModel);

  @Nullable
  public cn.com.elrotor.mobile.xhnmedia.witness.views.headview.WitnessHeadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemWitnessHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWitnessHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWitnessHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the header is added to root at once; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ItemWitnessHeadViewBinding>inflateInternal(inflater, R.layout.item_witness_head_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemWitnessHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the inflated header has no container layout params until it is added
    // somewhere.
    return ViewDataBinding.<ItemWitnessHeadViewBinding>inflateInternal(inflater, R.layout.item_witness_head_view, null, false, component);
  }

  public static ItemWitnessHeadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWitnessHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class selects the binding class from this layout id, so the view should be an
    // item_witness_head_view root.
    return (ItemWitnessHeadViewBinding)bind(component, view, R.layout.item_witness_head_view);
  }
}
