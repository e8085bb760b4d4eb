/*
 * Exposes seventeen views of the complaint layout as final fields: five EditText inputs, two
 * RecyclerViews, three LinearLayouts, a SwitchButton, a CheckBox, a Button, an ImageView and three
 * TextViews. Instances come only from the static inflate and bind methods, which route through
 * ViewDataBinding with this layout id. A concrete subclass finds the views and hands them to the
 * protected constructor. Once set, the fields never change.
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
 * Data binding class for R.layout.activity_xiang_wen_complaint (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActivityXiangWenComplaintBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout btnSelectLocation;

  @NonNull
  public final android.widget.LinearLayout btnSelectRealm;

  @NonNull
  public final android.widget.Button btnSubmit;

  @NonNull
  public final android.widget.CheckBox cbAgreement;

  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.EditText etTitle;

  @NonNull
  public final android.widget.EditText etUnit;

  @NonNull
  public final android.widget.ImageView ivComplaintImage;

  /**
   * Set from its own constructor argument, separately from the root passed to super, so it need
   * not be the same view that getRoot returns.
   */
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvImages;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvVideos;

  @NonNull
  public final com.kyleduo.switchbutton.SwitchButton switchAnonymous;

  @NonNull
  public final android.widget.TextView tvAgreement;

  @NonNull
  public final android.widget.TextView tvLocation;

  @NonNull
  public final android.widget.TextView tvRealm;

  /**
   * The seventeen view parameters follow the alphabetical order of the fields. Three LinearLayouts
   * and five EditTexts share types, so swapping two arguments of the same type still compiles but
   * assigns the wrong views.
   */
  protected ActivityXiangWenComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout btnSelectLocation,
      android.widget.LinearLayout btnSelectRealm,
      android.widget.Button btnSubmit,
      android.widget.CheckBox cbAgreement,
      android.widget.EditText etContent,
      android.widget.EditText etName,
      android.widget.EditText etPhone,
      android.widget.EditText etTitle,
      android.widget.EditText etUnit,
      android.widget.ImageView ivComplaintImage,
      android.widget.LinearLayout rootView,
      androidx.recyclerview.widget.RecyclerView rvImages,
      androidx.recyclerview.widget.RecyclerView rvVideos,
      com.kyleduo.switchbutton.SwitchButton switchAnonymous,
      android.widget.TextView tvAgreement,
      android.widget.TextView tvLocation,
      android.widget.TextView tvRealm) {
    // The super call must come first; it records the root and the local field count before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectLocation = btnSelectLocation;
    this.btnSelectRealm = btnSelectRealm;
    this.btnSubmit = btnSubmit;
    this.cbAgreement = cbAgreement;
    this.etContent = etContent;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etTitle = etTitle;
    this.etUnit = etUnit;
    this.ivComplaintImage = ivComplaintImage;
    this.rootView = rootView;
    this.rvImages = rvImages;
    this.rvVideos = rvVideos;
    this.switchAnonymous = switchAnonymous;
    this.tvAgreement = tvAgreement;
    this.tvLocation = tvLocation;
    this.tvRealm = tvRealm;
  }

  @NonNull
  public static ActivityXiangWenComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with whatever default component DataBindingUtil currently holds.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityXiangWenComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXiangWenComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding built for it, typed
    // through the explicit type argument.
    return ViewDataBinding.<ActivityXiangWenComplaintBinding>inflateInternal(inflater, R.layout.activity_xiang_wen_complaint, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityXiangWenComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityXiangWenComplaintBinding>inflateInternal(inflater, R.layout.activity_xiang_wen_complaint, null, false, component);
  }

  public static ActivityXiangWenComplaintBinding bind(@NonNull View view) {
    // Expects the root view of this layout; the default component is supplied for callers that
    // have none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXiangWenComplaintBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityXiangWenComplaintBinding)bind(component, view, R.layout.activity_xiang_wen_complaint);
  }
}
