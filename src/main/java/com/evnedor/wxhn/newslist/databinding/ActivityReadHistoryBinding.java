/*
 * Entry points for the read-history layout binding, which declares no view fields and no
 * variables. Every inflate and bind overload fills in the default component, a null root or a
 * false attachment where omitted, and ends in ViewDataBinding with R.layout.activity_read_history.
 * DataBinderMapperImpl then builds ActivityReadHistoryBindingImpl if the root tag is
 * "layout/activity_read_history_0".
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.R;

/**
 * Data binding class for R.layout.activity_read_history (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActivityReadHistoryBinding extends ViewDataBinding {
  /**
   * Only subclasses construct it, and the local field count goes straight to ViewDataBinding.
   */
  protected ActivityReadHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityReadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReadHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflation ends here with this layout id; the result type is given explicitly to
    // inflateInternal.
    return ViewDataBinding.<ActivityReadHistoryBinding>inflateInternal(inflater, R.layout.activity_read_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityReadHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root and false gives the same result as inflating with no parent.
    return ViewDataBinding.<ActivityReadHistoryBinding>inflateInternal(inflater, R.layout.activity_read_history, null, false, component);
  }

  public static ActivityReadHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReadHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws in the mapper if the view's tag is not the one this layout expects.
    return (ActivityReadHistoryBinding)bind(component, view, R.layout.activity_read_history);
  }
}
