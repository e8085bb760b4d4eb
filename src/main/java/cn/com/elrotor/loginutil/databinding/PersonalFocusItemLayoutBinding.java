/*
 * Holds two ImageView and two VocTextView references from the personal_focus_item_layout layout.
 * The binding is built by inflating that layout or by wrapping an existing view inflated from it.
 * Overloads without a component argument look up DataBindingUtil's default component and forward
 * to the deprecated ones, where ViewDataBinding performs the inflation or lookup.
 */
package cn.com.elrotor.loginutil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.widget.VocTextView;

public abstract class PersonalFocusItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final VocTextView firstText;

  @NonNull
  public final VocTextView secondText;

  /**
   * Parameters come in field declaration order: first and second image, then first and second
   * text. The base constructor records the root and observed-field count before the references are
   * stored.
   */
  public PersonalFocusItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstImage, ImageView secondImage, VocTextView firstText,
      VocTextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static PersonalFocusItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalFocusItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot false lets the parent supply layout params without adding
    // the view, which suits building a row before handing it to a container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalFocusItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.personal_focus_item_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PersonalFocusItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.personal_focus_item_layout, null, false, bindingComponent);
  }

  public static PersonalFocusItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalFocusItemLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts whatever binding ViewDataBinding resolves for the view, so the cast holds only for a
    // view inflated from personal_focus_item_layout.
    return (PersonalFocusItemLayoutBinding)bind(bindingComponent, view, R.layout.personal_focus_item_layout);
  }
}
