/*
 * Holds the header view and content frame of activity_poi_list, plus the static ways to obtain
 * that binding. The inflate overloads fill in whatever parent, attach flag or component is left
 * out, and all of them reach inflateInternal with R.layout.activity_poi_list. The bind overloads
 * wrap an already inflated view in the same way.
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
 * Data binding class for R.layout.activity_poi_list (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActivityPoiListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout contentFl;

  @NonNull
  public final android.view.View header;

  /**
   * This is the only place the two final fields are set; the local field count goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityPoiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout contentFl,
      android.view.View header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFl = contentFl;
    this.header = header;
  }

  @NonNull
  public static ActivityPoiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPoiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPoiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPoiListBinding>inflateInternal(inflater, R.layout.activity_poi_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPoiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root, the layout's root gets no layout params from a parent.
    return ViewDataBinding.<ActivityPoiListBinding>inflateInternal(inflater, R.layout.activity_poi_list, null, false, component);
  }

  public static ActivityPoiListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPoiListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind finds for this layout id.
    return (ActivityPoiListBinding)bind(component, view, R.layout.activity_poi_list);
  }
}
