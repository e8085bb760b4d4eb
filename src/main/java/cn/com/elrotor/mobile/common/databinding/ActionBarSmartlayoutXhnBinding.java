/*
 * Declares the typed DslTabLayout view of the action_bar_smartlayout_xhn layout and the static
 * inflate and bind entry points. The overloads without a component pass DataBindingUtil's default
 * one to the deprecated overloads, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.action_bar_smartlayout_xhn; the subclass supplies dtlTab from its mapped views.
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
 * Data binding class for R.layout.action_bar_smartlayout_xhn (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActionBarSmartlayoutXhnBinding extends ViewDataBinding {
  @NonNull
  public final com.angcyo.tablayout.DslTabLayout dtlTab;

  /**
   * dtlTab arrives already located and cast by ActionBarSmartlayoutXhnBindingImpl.
   */
  protected ActionBarSmartlayoutXhnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.angcyo.tablayout.DslTabLayout dtlTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dtlTab = dtlTab;
  }

  @NonNull
  public static ActionBarSmartlayoutXhnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionBarSmartlayoutXhnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root gives the layout params, and attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionBarSmartlayoutXhnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActionBarSmartlayoutXhnBinding>inflateInternal(inflater, R.layout.action_bar_smartlayout_xhn, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActionBarSmartlayoutXhnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActionBarSmartlayoutXhnBinding>inflateInternal(inflater, R.layout.action_bar_smartlayout_xhn, null, false, component);
  }

  public static ActionBarSmartlayoutXhnBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionBarSmartlayoutXhnBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActionBarSmartlayoutXhnBinding)bind(component, view, R.layout.action_bar_smartlayout_xhn);
  }
}
