/*
 * Base binding for the complaint-type layout, holding its four buttons as final fields. The static
 * inflate overloads funnel into inflateInternal with this layout id, filling in the default
 * binding component when none is given. The bind overloads do the same for a view that is already
 * inflated and cast the result to this type. A subclass finds the buttons and hands them to the
 * protected constructor.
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
 * Data binding class for R.layout.activity_xw_complaint_type (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActivityXwComplaintTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnJianYan;

  @NonNull
  public final android.widget.Button btnJuBao;

  @NonNull
  public final android.widget.Button btnWeiQuan;

  @NonNull
  public final android.widget.Button btnZiXun;

  /**
   * Buttons arrive in the order JianYan, JuBao, WeiQuan, ZiXun, and a subclass must pass them in
   * exactly that order.
   */
  protected ActivityXwComplaintTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnJianYan,
      android.widget.Button btnJuBao,
      android.widget.Button btnWeiQuan,
      android.widget.Button btnZiXun) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJianYan = btnJianYan;
    this.btnJuBao = btnJuBao;
    this.btnWeiQuan = btnWeiQuan;
    this.btnZiXun = btnZiXun;
  }

  @NonNull
  public static ActivityXwComplaintTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the component overload, so the result has no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityXwComplaintTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXwComplaintTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXwComplaintTypeBinding>inflateInternal(inflater, R.layout.activity_xw_complaint_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityXwComplaintTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false leaves the caller to add the root view to a hierarchy.
    return ViewDataBinding.<ActivityXwComplaintTypeBinding>inflateInternal(inflater, R.layout.activity_xw_complaint_type, null, false, component);
  }

  public static ActivityXwComplaintTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXwComplaintTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout id.
    return (ActivityXwComplaintTypeBinding)bind(component, view, R.layout.activity_xw_complaint_type);
  }
}
