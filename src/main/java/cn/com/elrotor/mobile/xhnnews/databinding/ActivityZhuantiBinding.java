/*
 * Holds the seven views of the zhuanti screen as final fields: three image buttons, a top bar, a
 * refresh layout, a list and a tab layout. The static inflate overloads either supply the default
 * binding component or pass the caller's component on, and all of them end in inflateInternal with
 * activity_zhuanti. The bind overloads attach to a view that is already inflated. A subclass fills
 * every field through the protected constructor, whose parameters follow the alphabetical field
 * order rather than any order in the layout.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnnews.R;

/**
 * Data binding class for R.layout.activity_zhuanti (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActivityZhuantiBinding extends ViewDataBinding {
  /**
   * These fields are final and set once, so the binding holds the same view objects for its whole
   * life.
   */
  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.ImageView btnBackTop;

  @NonNull
  public final android.widget.ImageView btnShare;

  /**
   * The scrolling list inside the screen.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The refresh wrapper from the same layout; its slot number differs from its position in the
   * parameter list.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

  /**
   * A tab layout from a third-party library, held here like the other views.
   */
  @NonNull
  public final com.angcyo.tablayout.DslTabLayout tabLayout;

  @NonNull
  public final android.widget.RelativeLayout topBar;

  /**
   * The seven view parameters must arrive in this order, and each must match its slot in the
   * mapped array. A mismatched cast fails at runtime with a ClassCastException, unless both views
   * share a type.
   */
  protected ActivityZhuantiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnBack,
      android.widget.ImageView btnBackTop,
      android.widget.ImageView btnShare,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout,
      com.angcyo.tablayout.DslTabLayout tabLayout,
      android.widget.RelativeLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnBackTop = btnBackTop;
    this.btnShare = btnShare;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityZhuantiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component, no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityZhuantiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component to the caller's parent choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZhuantiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate routes end here, with this layout's id fixed.
    return ViewDataBinding.<ActivityZhuantiBinding>inflateInternal(inflater, R.layout.activity_zhuanti, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityZhuantiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityZhuantiBinding>inflateInternal(inflater, R.layout.activity_zhuanti, null, false, component);
  }

  public static ActivityZhuantiBinding bind(@NonNull View view) {
    // Binds an existing view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZhuantiBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding from the base bind to this type.
    return (ActivityZhuantiBinding)bind(component, view, R.layout.activity_zhuanti);
  }
}
