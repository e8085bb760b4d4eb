/*
 * Holds a typed reference to the single RecyclerView of activity_select_type. Every inflate
 * overload ends in inflateInternal and every bind overload ends in ViewDataBinding.bind, both with
 * R.layout.activity_select_type, so the data binding runtime picks the subclass that fills the
 * field. Overloads without a component argument use DataBindingUtil.getDefaultComponent.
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
 * Data binding class for R.layout.activity_select_type (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActivitySelectTypeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected ActivitySelectTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    // _localFieldCount reaches ViewDataBinding unchanged; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivitySelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A root, when given, supplies layout params, and the view is added to it only if attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectTypeBinding>inflateInternal(inflater, R.layout.activity_select_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySelectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the caller must place the returned root.
    return ViewDataBinding.<ActivitySelectTypeBinding>inflateInternal(inflater, R.layout.activity_select_type, null, false, component);
  }

  public static ActivitySelectTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view was inflated from activity_select_type.
    return (ActivitySelectTypeBinding)bind(component, view, R.layout.activity_select_type);
  }
}
