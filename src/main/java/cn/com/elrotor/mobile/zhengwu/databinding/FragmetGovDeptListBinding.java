/*
 * Holds typed references to the clear ImageView, the RecyclerView, the SmartRefreshLayout and the
 * search EditText of fragmet_gov_dept_list. Each inflate overload ends in inflateInternal with
 * R.layout.fragmet_gov_dept_list, and each bind overload ends in ViewDataBinding.bind with that
 * id, so the data binding runtime chooses the subclass that fills the fields. The constructor
 * stores the views as given, and the subclass passes them already cast.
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
 * Data binding class for R.layout.fragmet_gov_dept_list (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class FragmetGovDeptListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView clearButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.EditText searchEdit;

  /**
   * Views arrive in field-name order, not in their slot order.
   */
  protected FragmetGovDeptListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView clearButton,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      android.widget.EditText searchEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchEdit = searchEdit;
  }

  @NonNull
  public static FragmetGovDeptListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and a null parent, and the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmetGovDeptListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a container with attachToRoot false gives the root layout params without adding it
    // to the container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmetGovDeptListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmetGovDeptListBinding>inflateInternal(inflater, R.layout.fragmet_gov_dept_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmetGovDeptListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmetGovDeptListBinding>inflateInternal(inflater, R.layout.fragmet_gov_dept_list, null, false, component);
  }

  public static FragmetGovDeptListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmetGovDeptListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view that was inflated from fragmet_gov_dept_list.
    return (FragmetGovDeptListBinding)bind(component, view, R.layout.fragmet_gov_dept_list);
  }
}
