/*
 * Abstract binding for the content_theme_fragment layout that holds final references to its
 * LinearLayout, RecyclerView and SmartRefreshLayout and offers static factories. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id. Each bind overload ends in
 * the library's bind lookup. Overloads without a component fill in DataBindingUtil's default
 * component.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnedor.wxhn.newslist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ContentThemeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameters come as recyclerView, refreshLayout, linearLayout, not in field order, and a
   * subclass must pass its views in this order.
   */
  public ContentThemeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.linearLayout = linearLayout;
  }

  @NonNull
  public static ContentThemeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentThemeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentThemeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params and the new
    // view is not added to it.
    return ViewDataBinding.<ContentThemeFragmentBinding>inflateInternal(inflater, R.layout.content_theme_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContentThemeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentThemeFragmentBinding>inflateInternal(inflater, R.layout.content_theme_fragment, null, false, component);
  }

  public static ContentThemeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentThemeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a content_theme_fragment layout.
    return (ContentThemeFragmentBinding)bind(component, view, R.layout.content_theme_fragment);
  }
}
