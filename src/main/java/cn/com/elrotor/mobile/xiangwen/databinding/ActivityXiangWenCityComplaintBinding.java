/*
 * Typed handle on the activity_xiang_wen_city_complaint layout. It keeps final references to the
 * back ImageView, the RecyclerView with its SmartRefreshLayout, and the typeStatusBtn TextView.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and bind
 * attaches to a view that is already inflated. Overloads without a component pass
 * DataBindingUtil's default one. A concrete subclass supplies the views through the protected
 * constructor.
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
 * Data binding class for R.layout.activity_xiang_wen_city_complaint (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActivityXiangWenCityComplaintBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backBtn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout recyclerViewRefreshLayout;

  @NonNull
  public final android.widget.TextView typeStatusBtn;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observed fields. The views
   * follow in the order of the final fields: back button, list, refresh layout, then the status
   * text.
   */
  protected ActivityXiangWenCityComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backBtn,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout recyclerViewRefreshLayout,
      android.widget.TextView typeStatusBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.recyclerView = recyclerView;
    this.recyclerViewRefreshLayout = recyclerViewRefreshLayout;
    this.typeStatusBtn = typeStatusBtn;
  }

  @NonNull
  public static ActivityXiangWenCityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the overload that inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityXiangWenCityComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXiangWenCityComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a root with attachToRoot false only supplies layout parameters,
    // while true adds the inflated view to that root.
    return ViewDataBinding.<ActivityXiangWenCityComplaintBinding>inflateInternal(inflater, R.layout.activity_xiang_wen_city_complaint, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityXiangWenCityComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityXiangWenCityComplaintBinding>inflateInternal(inflater, R.layout.activity_xiang_wen_city_complaint, null, false, component);
  }

  public static ActivityXiangWenCityComplaintBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXiangWenCityComplaintBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an existing view of this layout and casts it to this type.
    return (ActivityXiangWenCityComplaintBinding)bind(component, view, R.layout.activity_xiang_wen_city_complaint);
  }
}
