/*
 * Provides typed ways to create or attach a binding for the fragment_xhn_personal_center layout on
 * top of ViewDataBinding. Every inflate overload ends in inflateInternal with this layout's id.
 * Both bind overloads end in the base class bind. Overloads without a component argument fill in
 * DataBindingUtil's default component. The runtime's result is cast to this type, so callers get
 * the concrete binding it creates for this layout.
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
 * Data binding class for R.layout.fragment_xhn_personal_center (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class FragmentXhnPersonalCenterBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * binding tracks.
   */
  protected FragmentXhnPersonalCenterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentXhnPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the view is inflated with no parent and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentXhnPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last set, or null if
    // nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXhnPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the new view is
    // also added to it.
    return ViewDataBinding.<FragmentXhnPersonalCenterBinding>inflateInternal(inflater, R.layout.fragment_xhn_personal_center, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentXhnPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the returned view without a parent.
    return ViewDataBinding.<FragmentXhnPersonalCenterBinding>inflateInternal(inflater, R.layout.fragment_xhn_personal_center, null, false, component);
  }

  public static FragmentXhnPersonalCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXhnPersonalCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // view must have been inflated from this layout; the lookup uses this layout id.
    return (FragmentXhnPersonalCenterBinding)bind(component, view, R.layout.fragment_xhn_personal_center);
  }
}
