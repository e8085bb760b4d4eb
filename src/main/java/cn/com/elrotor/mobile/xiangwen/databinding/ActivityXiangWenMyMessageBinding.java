/*
 * Base binding for the my-message layout, holding its back image, list, refresh layout and root
 * container as final view fields. The static inflate overloads all end in inflateInternal with
 * this layout id, using the default binding component when the caller gives none. The bind
 * overloads attach a binding to an already inflated view and cast the result to this type. A
 * subclass locates the views and passes them in through the protected constructor.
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
 * Data binding class for R.layout.activity_xiang_wen_my_message (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActivityXiangWenMyMessageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView back;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.LinearLayout rootView;

  /**
   * Each view is stored once here and never reassigned, which is what lets the fields be final and
   * non-null.
   */
  protected ActivityXiangWenMyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView back,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      android.widget.LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityXiangWenMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the layout is inflated with no parent and the
    // caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityXiangWenMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds only the default component, then uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXiangWenMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXiangWenMyMessageBinding>inflateInternal(inflater, R.layout.activity_xiang_wen_my_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityXiangWenMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent with attachToRoot false leaves the inflated root detached and without
    // parent layout parameters.
    return ViewDataBinding.<ActivityXiangWenMyMessageBinding>inflateInternal(inflater, R.layout.activity_xiang_wen_my_message, null, false, component);
  }

  public static ActivityXiangWenMyMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXiangWenMyMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout id.
    return (ActivityXiangWenMyMessageBinding)bind(component, view, R.layout.activity_xiang_wen_my_message);
  }
}
