/*
 * Holds typed references to the SmartTabLayout, the tips FrameLayout and the ViewPager of
 * activity_gov_dept. Each inflate overload ends in inflateInternal and each bind overload ends in
 * ViewDataBinding.bind, both with R.layout.activity_gov_dept, so the data binding runtime picks
 * the concrete subclass that fills the fields. The constructor only stores the views it receives,
 * already cast by that subclass.
 */
package cn.com.elrotor.mobile.zhengwu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.zhengwu.R;

/**
 * Data binding class for R.layout.activity_gov_dept (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActivityGovDeptBinding extends ViewDataBinding {
  @NonNull
  public final com.ogaclejapan.smarttablayout.SmartTabLayout tabLayout;

  @NonNull
  public final android.widget.FrameLayout tips;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  protected ActivityGovDeptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ogaclejapan.smarttablayout.SmartTabLayout tabLayout,
      android.widget.FrameLayout tips,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tips = tips;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityGovDeptBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the new root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGovDeptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout params for the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGovDeptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The generic argument types the result, and the layout id decides which binding is built.
    return ViewDataBinding.<ActivityGovDeptBinding>inflateInternal(inflater, R.layout.activity_gov_dept, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGovDeptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGovDeptBinding>inflateInternal(inflater, R.layout.activity_gov_dept, null, false, component);
  }

  public static ActivityGovDeptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGovDeptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_gov_dept.
    return (ActivityGovDeptBinding)bind(component, view, R.layout.activity_gov_dept);
  }
}
