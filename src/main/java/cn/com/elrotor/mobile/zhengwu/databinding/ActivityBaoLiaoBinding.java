/*
 * Base binding for the form layout activity_bao_liao. It holds a final reference to each view with
 * an id, so screens read fields such as etTitle or btnSubmit instead of calling findViewById. Its
 * static inflate and bind methods all end in ViewDataBinding. That inflates or binds the layout
 * and asks the mapper for the ActivityBaoLiaoBindingImpl that fills these fields.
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
 * Data binding class for R.layout.activity_bao_liao (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActivityBaoLiaoBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the Impl mapped to this id, and never reassigned.
   */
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
  public final android.widget.GridView gvImages;

  @NonNull
  public final android.widget.LinearLayout llDeptSelect;

  @NonNull
  public final android.widget.LinearLayout llTypeSelect;

  @NonNull
  public final android.widget.TextView locationHint;

  @NonNull
  public final android.widget.ViewFlipper locationVf;

  @NonNull
  public final android.widget.RadioGroup rgAnonymous;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.TextView tvAgreement;

  @NonNull
  public final android.widget.TextView tvAreaName;

  @NonNull
  public final android.widget.TextView tvDeptName;

  @NonNull
  public final android.widget.TextView tvImageTip;

  @NonNull
  public final android.widget.TextView tvLocationName;

  @NonNull
  public final android.widget.TextView tvTypeName;

  /**
   * Protected, so only the Impl constructs it. The parameter order must match the argument order
   * in ActivityBaoLiaoBindingImpl, which passes the views from slots 1 to 19. That Impl passes 0
   * as _localFieldCount, so no observable fields are watched.
   */
  protected ActivityBaoLiaoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnSubmit,
      android.widget.CheckBox cbAgreement,
      android.widget.EditText etContent,
      android.widget.EditText etName,
      android.widget.EditText etPhone,
      android.widget.EditText etTitle,
      android.widget.GridView gvImages,
      android.widget.LinearLayout llDeptSelect,
      android.widget.LinearLayout llTypeSelect,
      android.widget.TextView locationHint,
      android.widget.ViewFlipper locationVf,
      android.widget.RadioGroup rgAnonymous,
      android.widget.TextView tvAddress,
      android.widget.TextView tvAgreement,
      android.widget.TextView tvAreaName,
      android.widget.TextView tvDeptName,
      android.widget.TextView tvImageTip,
      android.widget.TextView tvLocationName,
      android.widget.TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.cbAgreement = cbAgreement;
    this.etContent = etContent;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etTitle = etTitle;
    this.gvImages = gvImages;
    this.llDeptSelect = llDeptSelect;
    this.llTypeSelect = llTypeSelect;
    this.locationHint = locationHint;
    this.locationVf = locationVf;
    this.rgAnonymous = rgAnonymous;
    this.tvAddress = tvAddress;
    this.tvAgreement = tvAgreement;
    this.tvAreaName = tvAreaName;
    this.tvDeptName = tvDeptName;
    this.tvImageTip = tvImageTip;
    this.tvLocationName = tvLocationName;
    this.tvTypeName = tvTypeName;
  }

  @NonNull
  public static ActivityBaoLiaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBaoLiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaoLiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and goes through the mapper, which checks the root tag
    // and builds ActivityBaoLiaoBindingImpl.
    return ViewDataBinding.<ActivityBaoLiaoBinding>inflateInternal(inflater, R.layout.activity_bao_liao, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBaoLiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // view is added somewhere.
    return ViewDataBinding.<ActivityBaoLiaoBinding>inflateInternal(inflater, R.layout.activity_bao_liao, null, false, component);
  }

  public static ActivityBaoLiaoBinding bind(@NonNull View view) {
    // Binds a view that is already inflated. The view must be the activity_bao_liao root carrying
    // its layout tag, or the mapper's getDataBinder throws.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaoLiaoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns an ActivityBaoLiaoBindingImpl for this layout id.
    return (ActivityBaoLiaoBinding)bind(component, view, R.layout.activity_bao_liao);
  }
}
