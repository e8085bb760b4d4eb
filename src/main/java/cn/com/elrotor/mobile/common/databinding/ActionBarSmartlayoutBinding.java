/*
 * Declares the one typed view of the action_bar_smartlayout layout, the MySmartTabLayout field,
 * and the static inflate and bind entry points for it. Each overload without a component passes
 * DataBindingUtil's default one on to the deprecated overload, which calls
 * ViewDataBinding.inflateInternal or bind with R.layout.action_bar_smartlayout.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

/**
 * Data binding class for R.layout.action_bar_smartlayout (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActionBarSmartlayoutBinding extends ViewDataBinding {
  @NonNull
  public final cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout mSmartTabLayoutCloud;

  /**
   * The subclass passes the tab layout found in slot 1 of its mapped views.
   */
  protected ActionBarSmartlayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout mSmartTabLayoutCloud) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mSmartTabLayoutCloud = mSmartTabLayoutCloud;
  }

  @NonNull
  public static ActionBarSmartlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionBarSmartlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionBarSmartlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActionBarSmartlayoutBinding>inflateInternal(inflater, R.layout.action_bar_smartlayout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActionBarSmartlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActionBarSmartlayoutBinding>inflateInternal(inflater, R.layout.action_bar_smartlayout, null, false, component);
  }

  public static ActionBarSmartlayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionBarSmartlayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActionBarSmartlayoutBinding)bind(component, view, R.layout.action_bar_smartlayout);
  }
}
