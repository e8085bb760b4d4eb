/*
 * Base binding for the customer-protection pager page, holding its list, refresh layout, region
 * selector and sort view as final fields. The static inflate overloads funnel into inflateInternal
 * with this layout id, and the bind overloads funnel into bind. Each fills in the default binding
 * component when none is given. Subclasses locate the four views and pass them through the
 * protected constructor, and the class has no bindable variables.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xiangwen.R;

/**
 * Data binding class for R.layout.fragment_customer_protection_viewpager (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class FragmentCustomerProtectionViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * The region selector and sort view are custom view classes, and a subclass must find views of
   * exactly these types at the matching ids for its casts to succeed.
   */
  @NonNull
  public final cn.com.elrotor.mobile.xiangwen.common.selectview.region.ComplaintRegionSelectView regionSelectView;

  @NonNull
  public final cn.com.elrotor.mobile.xiangwen.common.sortview.ComplaintComplaintSortView sortView;

  /**
   * The views must arrive in the order recyclerView, refreshLayout, regionSelectView, sortView,
   * and each is stored once.
   */
  protected FragmentCustomerProtectionViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      cn.com.elrotor.mobile.xiangwen.common.selectview.region.ComplaintRegionSelectView regionSelectView,
      cn.com.elrotor.mobile.xiangwen.common.sortview.ComplaintComplaintSortView sortView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.regionSelectView = regionSelectView;
    this.sortView = sortView;
  }

  @NonNull
  public static FragmentCustomerProtectionViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCustomerProtectionViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerProtectionViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomerProtectionViewpagerBinding>inflateInternal(inflater, R.layout.fragment_customer_protection_viewpager, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerProtectionViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false leaves the caller, such as a fragment building its view, to
    // attach the root.
    return ViewDataBinding.<FragmentCustomerProtectionViewpagerBinding>inflateInternal(inflater, R.layout.fragment_customer_protection_viewpager, null, false, component);
  }

  public static FragmentCustomerProtectionViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerProtectionViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout id.
    return (FragmentCustomerProtectionViewpagerBinding)bind(component, view, R.layout.fragment_customer_protection_viewpager);
  }
}
