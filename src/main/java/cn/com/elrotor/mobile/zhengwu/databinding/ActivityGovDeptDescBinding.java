/*
 * Holds typed references to the ImageView, the name TextView, the top-bar RelativeLayout and the
 * WebView of activity_gov_dept_desc. Every inflate overload reaches inflateInternal with
 * R.layout.activity_gov_dept_desc, and bind reaches ViewDataBinding.bind with the same id, so the
 * runtime decides which subclass fills the fields. The protected constructor just stores the four
 * views in the order it receives them.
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
 * Data binding class for R.layout.activity_gov_dept_desc (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActivityGovDeptDescBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.RelativeLayout topBar;

  @NonNull
  public final android.webkit.WebView webView;

  /**
   * Parameters come in field-name order, not layout order, and the subclass maps its slots onto
   * them.
   */
  protected ActivityGovDeptDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView image,
      android.widget.TextView nameText,
      android.widget.RelativeLayout topBar,
      android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.nameText = nameText;
    this.topBar = topBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityGovDeptDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, and the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGovDeptDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root supplies layout params, and attachToRoot decides whether the view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGovDeptDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGovDeptDescBinding>inflateInternal(inflater, R.layout.activity_gov_dept_desc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGovDeptDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityGovDeptDescBinding>inflateInternal(inflater, R.layout.activity_gov_dept_desc, null, false, component);
  }

  public static ActivityGovDeptDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGovDeptDescBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must come from activity_gov_dept_desc.
    return (ActivityGovDeptDescBinding)bind(component, view, R.layout.activity_gov_dept_desc);
  }
}
