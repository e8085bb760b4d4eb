/*
 * Supplies typed inflate and bind factories for the xhncloud_personal_center_fragment binding. The
 * convenience overloads add DataBindingUtil's default component and delegate to the
 * component-taking overloads. Those call inflateInternal, or the base class bind, with this
 * layout's id. The result is cast to this abstract type.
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
 * Data binding class for R.layout.xhncloud_personal_center_fragment (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class XhncloudPersonalCenterFragmentBinding extends ViewDataBinding {
  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields tracked.
   */
  protected XhncloudPersonalCenterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XhncloudPersonalCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends up inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XhncloudPersonalCenterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XhncloudPersonalCenterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the view is added to root; otherwise root only shapes its layout
    // params.
    return ViewDataBinding.<XhncloudPersonalCenterFragmentBinding>inflateInternal(inflater, R.layout.xhncloud_personal_center_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static XhncloudPersonalCenterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The caller gets an unattached root view and must add it to a parent itself.
    return ViewDataBinding.<XhncloudPersonalCenterFragmentBinding>inflateInternal(inflater, R.layout.xhncloud_personal_center_fragment, null, false, component);
  }

  public static XhncloudPersonalCenterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XhncloudPersonalCenterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflation of this layout, since this layout id is used for the
    // lookup.
    return (XhncloudPersonalCenterFragmentBinding)bind(component, view, R.layout.xhncloud_personal_center_fragment);
  }
}
