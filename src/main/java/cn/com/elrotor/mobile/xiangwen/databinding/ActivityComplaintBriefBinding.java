/*
 * Typed handle on the activity_complaint_brief layout. It keeps final references to the back and
 * complaint buttons, the RecyclerView, its SmartRefreshLayout and the title bar. All inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout id, and the bind overloads
 * attach to a view that is already inflated. Overloads without a component pass DataBindingUtil's
 * default one. ActivityComplaintBriefBindingImpl supplies the views through the protected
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
 * Data binding class for R.layout.activity_complaint_brief (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActivityComplaintBriefBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.ImageView btnComplaint;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.LinearLayout titleBar;

  /**
   * _localFieldCount is the number of observed fields passed to ViewDataBinding. The views follow
   * in the same order as the fields they fill.
   */
  protected ActivityComplaintBriefBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnBack,
      android.widget.ImageView btnComplaint,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      android.widget.LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnComplaint = btnComplaint;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityComplaintBriefBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload that inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityComplaintBriefBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplaintBriefBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a root given with attachToRoot false only supplies layout
    // parameters, while true adds the inflated view to that root.
    return ViewDataBinding.<ActivityComplaintBriefBinding>inflateInternal(inflater, R.layout.activity_complaint_brief, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityComplaintBriefBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root has no layout parameters from a container.
    return ViewDataBinding.<ActivityComplaintBriefBinding>inflateInternal(inflater, R.layout.activity_complaint_brief, null, false, component);
  }

  public static ActivityComplaintBriefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplaintBriefBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an existing view of this layout and casts the result to
    // this type.
    return (ActivityComplaintBriefBinding)bind(component, view, R.layout.activity_complaint_brief);
  }
}
