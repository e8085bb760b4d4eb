/*
 * Gives typed factories for the item_functionview_layout binding. The three inflate overloads that
 * take no component route through the ones that do, passing DataBindingUtil's default component.
 * Those two call inflateInternal with this layout's id. bind(view) follows the same pattern into
 * the base class bind, and the result is cast to this abstract type.
 */
package cn.com.elrotor.loginutil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.loginutil.R;

/**
 * Data binding class for R.layout.item_functionview_layout (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ItemFunctionviewLayoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount is handed unchanged to ViewDataBinding as the count of observable fields
   * tracked.
   */
  protected ItemFunctionviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFunctionviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument overload inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFunctionviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFunctionviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only provides
    // layout params.
    return ViewDataBinding.<ItemFunctionviewLayoutBinding>inflateInternal(inflater, R.layout.item_functionview_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFunctionviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemFunctionviewLayoutBinding>inflateInternal(inflater, R.layout.item_functionview_layout, null, false, component);
  }

  public static ItemFunctionviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFunctionviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of a view inflated from this layout.
    return (ItemFunctionviewLayoutBinding)bind(component, view, R.layout.item_functionview_layout);
  }
}
