/*
 * Binds the item_xw_interact_view layout to an interaction view model, exposing four text views
 * and the LinearLayout that wraps the item. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads attach to a view
 * that is already inflated. The object returned is the concrete subclass for this layout. The
 * model enters through the abstract setViewModel, which the subclass implements by storing it and
 * scheduling a rebind. getViewModel returns the stored field, which may be null.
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
 * Data binding class for R.layout.item_xw_interact_view (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ItemXwInteractViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView interactContent;

  @NonNull
  public final android.widget.TextView interactNickname;

  @NonNull
  public final android.widget.TextView interactRelated;

  @NonNull
  public final android.widget.TextView interactTime;

  @NonNull
  public final android.widget.LinearLayout itemLayout;

  @Bindable
  protected cn.com.elrotor.mobile.xiangwen.common.interact.InteractViewModel mViewModel;

  /**
   * The parameters follow name order, not the order of slots in the layout. For example,
   * interactContent comes first here, while the subclass reads it from slot 4. Four parameters
   * share the TextView type, so a reordering compiles and silently mixes up the texts.
   */
  protected ItemXwInteractViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView interactContent,
      android.widget.TextView interactNickname,
      android.widget.TextView interactRelated,
      android.widget.TextView interactTime,
      android.widget.LinearLayout itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.interactContent = interactContent;
    this.interactNickname = interactNickname;
    this.interactRelated = interactRelated;
    this.interactTime = interactTime;
    // itemLayout is exposed so that callers can reach the container, for example to set a click
    // listener. Nothing in the binding writes to it.
    this.itemLayout = itemLayout;
  }

  public abstract void setViewModel(@Nullable cn.com.elrotor.mobile.xiangwen.common.interact.InteractViewModel viewModel);

  @Nullable
  public cn.com.elrotor.mobile.xiangwen.common.interact.InteractViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemXwInteractViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's XML layout params are applied
    // only when the view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemXwInteractViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXwInteractViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemXwInteractViewBinding>inflateInternal(inflater, R.layout.item_xw_interact_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemXwInteractViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemXwInteractViewBinding>inflateInternal(inflater, R.layout.item_xw_interact_view, null, false, component);
  }

  public static ItemXwInteractViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXwInteractViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the framework can build the matching binding for an existing
    // view; the result is cast to this type.
    return (ItemXwInteractViewBinding)bind(component, view, R.layout.item_xw_interact_view);
  }
}
