/*
 * Holds the six views of fragment_poi_list (an ImageView, RecyclerView, SmartRefreshLayout,
 * EditText, LinearLayout and TextView), plus the static ways to obtain that binding. Every inflate
 * overload fills in the missing parent, attach flag or component and then ends in inflateInternal
 * with R.layout.fragment_poi_list. The bind overloads do the same for an inflated view. The six
 * final fields are set only by the protected constructor.
 */
package com.evnedor.wxhn.gaodemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.gaodemap.R;

/**
 * Data binding class for R.layout.fragment_poi_list (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class FragmentPoiListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView clearView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.EditText searchEt;

  @NonNull
  public final android.widget.LinearLayout searchLayout;

  @NonNull
  public final android.widget.TextView searchTv;

  /**
   * Views are stored as received; the subclass passes them already cast.
   */
  protected FragmentPoiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView clearView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      android.widget.EditText searchEt,
      android.widget.LinearLayout searchLayout,
      android.widget.TextView searchTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearView = clearView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
    this.searchTv = searchTv;
  }

  @NonNull
  public static FragmentPoiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, so the layout is inflated detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPoiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; with attachToRoot true the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPoiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPoiListBinding>inflateInternal(inflater, R.layout.fragment_poi_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPoiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root leaves the layout's root without layout params from a parent.
    return ViewDataBinding.<FragmentPoiListBinding>inflateInternal(inflater, R.layout.fragment_poi_list, null, false, component);
  }

  public static FragmentPoiListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_poi_list, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPoiListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPoiListBinding)bind(component, view, R.layout.fragment_poi_list);
  }
}
