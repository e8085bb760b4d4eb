/*
 * Gives typed access to the four id-carrying views of the activity_live_notice layout; the
 * constructor keeps the views a subclass looked up in final fields. The static inflate and bind
 * methods forward to ViewDataBinding with this layout's id. They fill in the default binding
 * component where the caller gives none, and cast the result to this type.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnmedia.R;

/**
 * Data binding class for R.layout.activity_live_notice (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActivityLiveNoticeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton backButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.RelativeLayout topBar;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; views are matched to fields by
   * parameter position.
   */
  protected ActivityLiveNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton backButton,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      android.widget.RelativeLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityLiveNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the one-argument form goes through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps root and attachToRoot as given and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveNoticeBinding>inflateInternal(inflater, R.layout.activity_live_notice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLiveNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveNoticeBinding>inflateInternal(inflater, R.layout.activity_live_notice, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityLiveNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiveNoticeBinding)bind(component, view, R.layout.activity_live_notice);
  }
}
