/*
 * Abstract binding for the cover_blur_view_layout layout that holds a single ImageView and offers
 * static inflate and bind factories. Every overload ends in ViewDataBinding.inflateInternal or the
 * library's bind lookup with this layout id, using DataBindingUtil's default component when none
 * is passed.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.R;

public abstract class CoverBlurViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Stores the ImageView that the concrete binding resolved from the layout.
   */
  public CoverBlurViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static CoverBlurViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoverBlurViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoverBlurViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added.
    return ViewDataBinding.<CoverBlurViewLayoutBinding>inflateInternal(inflater, R.layout.cover_blur_view_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CoverBlurViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoverBlurViewLayoutBinding>inflateInternal(inflater, R.layout.cover_blur_view_layout, null, false, component);
  }

  public static CoverBlurViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverBlurViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a cover_blur_view_layout layout.
    return (CoverBlurViewLayoutBinding)bind(component, view, R.layout.cover_blur_view_layout);
  }
}
