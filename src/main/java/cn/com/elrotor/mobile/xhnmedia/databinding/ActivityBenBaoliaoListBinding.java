/*
 * Gives typed access to the four id-carrying views of the activity_ben_baoliao_list layout: a
 * subclass looks them up and passes them to the constructor, which stores them in final fields.
 * Every static inflate and bind method ends in ViewDataBinding with this layout's id. Each uses
 * the default binding component when the caller gives none, and casts the result to this type.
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
 * Data binding class for R.layout.activity_ben_baoliao_list (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActivityBenBaoliaoListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton backButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.RelativeLayout topBar;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the views are matched to fields by
   * parameter order.
   */
  protected ActivityBenBaoliaoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ActivityBenBaoliaoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBenBaoliaoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBenBaoliaoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBenBaoliaoListBinding>inflateInternal(inflater, R.layout.activity_ben_baoliao_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBenBaoliaoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBenBaoliaoListBinding>inflateInternal(inflater, R.layout.activity_ben_baoliao_list, null, false, component);
  }

  /**
   * For a view already inflated from this layout; nothing is inflated.
   */
  public static ActivityBenBaoliaoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBenBaoliaoListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBenBaoliaoListBinding)bind(component, view, R.layout.activity_ben_baoliao_list);
  }
}
