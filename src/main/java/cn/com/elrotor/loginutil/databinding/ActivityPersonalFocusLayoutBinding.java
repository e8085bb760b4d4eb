/*
 * Typed binding for activity_personal_focus_layout with no views or variables of its own. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and both bind
 * overloads end in ViewDataBinding.bind, whose result is cast to this type. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), which is null unless the app set
 * one.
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
 * Data binding class for R.layout.activity_personal_focus_layout (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActivityPersonalFocusLayoutBinding extends ViewDataBinding {
  /**
   * Forwards the count of observed local fields to ViewDataBinding; the Impl subclass passes 0.
   */
  protected ActivityPersonalFocusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPersonalFocusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument form, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalFocusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalFocusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalFocusLayoutBinding>inflateInternal(inflater, R.layout.activity_personal_focus_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalFocusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, LayoutInflater ignores the root element's layout_ attributes, so the
    // caller adds the view and supplies layout params.
    return ViewDataBinding.<ActivityPersonalFocusLayoutBinding>inflateInternal(inflater, R.layout.activity_personal_focus_layout, null, false, component);
  }

  public static ActivityPersonalFocusLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalFocusLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind returns for this layout id.
    return (ActivityPersonalFocusLayoutBinding)bind(component, view, R.layout.activity_personal_focus_layout);
  }
}
