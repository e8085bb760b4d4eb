/*
 * Holds the eleven views of the complaint list layout: four custom selector and sort views from
 * the app's own packages, a SmartRefreshLayout, a RecyclerView, two LinearLayouts, an ImageView
 * and two TextViews. Static inflate and bind methods are the only public way to get an instance.
 * They pass the default or given component and this layout id to ViewDataBinding, which returns
 * the concrete binding cast to this type.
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
 * Data binding class for R.layout.activity_xiang_wen_complaint_list (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActivityXiangWenComplaintListBinding extends ViewDataBinding {
  /**
   * The declared type must match the view class in the layout, or the cast in the subclass throws
   * ClassCastException when the binding is built.
   */
  @NonNull
  public final cn.com.elrotor.mobile.xiangwen.common.selectview.city.ComplainCitySelectView areaRegionSelectView;

  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.TextView btnComplaint;

  @NonNull
  public final android.widget.LinearLayout filterLayout;

  @NonNull
  public final cn.com.elrotor.mobile.xiangwen.common.selectview.realm.ComplaintRealmSelectView realmSelectView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final cn.com.elrotor.mobile.xiangwen.common.selectview.region.ComplaintRegionSelectView regionSelectView;

  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final cn.com.elrotor.mobile.xiangwen.common.sortview.ComplaintComplaintSortView sortView;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The fields are listed alphabetically, and the parameters follow that order. So
   * areaRegionSelectView comes first even though it sits after regionSelectView in the subclass's
   * id table.
   */
  protected ActivityXiangWenComplaintListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      cn.com.elrotor.mobile.xiangwen.common.selectview.city.ComplainCitySelectView areaRegionSelectView,
      android.widget.ImageView btnBack,
      android.widget.TextView btnComplaint,
      android.widget.LinearLayout filterLayout,
      cn.com.elrotor.mobile.xiangwen.common.selectview.realm.ComplaintRealmSelectView realmSelectView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      cn.com.elrotor.mobile.xiangwen.common.selectview.region.ComplaintRegionSelectView regionSelectView,
      android.widget.LinearLayout rootView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout,
      cn.com.elrotor.mobile.xiangwen.common.sortview.ComplaintComplaintSortView sortView,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaRegionSelectView = areaRegionSelectView;
    this.btnBack = btnBack;
    this.btnComplaint = btnComplaint;
    this.filterLayout = filterLayout;
    this.realmSelectView = realmSelectView;
    this.recyclerView = recyclerView;
    this.regionSelectView = regionSelectView;
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.sortView = sortView;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityXiangWenComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Root may be null; when it is given with attachToRoot false, it only supplies layout parameters
   * for the inflated view.
   */
  @NonNull
  public static ActivityXiangWenComplaintListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXiangWenComplaintListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflate paths end here or in the overload below, so changing the layout id means
    // updating these two calls and bind.
    return ViewDataBinding.<ActivityXiangWenComplaintListBinding>inflateInternal(inflater, R.layout.activity_xiang_wen_complaint_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityXiangWenComplaintListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityXiangWenComplaintListBinding>inflateInternal(inflater, R.layout.activity_xiang_wen_complaint_list, null, false, component);
  }

  public static ActivityXiangWenComplaintListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXiangWenComplaintListBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view tree that was already inflated; the layout id selects which
    // binding is created.
    return (ActivityXiangWenComplaintListBinding)bind(component, view, R.layout.activity_xiang_wen_complaint_list);
  }
}
