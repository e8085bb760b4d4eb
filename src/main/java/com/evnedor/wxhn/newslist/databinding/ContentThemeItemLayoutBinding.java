/*
 * Abstract binding for the content_theme_item_layout layout that holds final references to two
 * ImageViews and two VocTextViews and offers static inflate and bind factories. Every overload
 * ends in ViewDataBinding.inflateInternal or the library's bind lookup with this layout id. When
 * no component is given, DataBindingUtil's default component is used.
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

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;

public abstract class ContentThemeItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final VocTextView firstText;

  @NonNull
  public final VocTextView secondText;

  /**
   * Both images come before both texts in the parameter list, and a subclass must pass its views
   * in exactly this order.
   */
  public ContentThemeItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstImage, ImageView secondImage, VocTextView firstText,
      VocTextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static ContentThemeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentThemeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the component overload using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentThemeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<ContentThemeItemLayoutBinding>inflateInternal(inflater, R.layout.content_theme_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContentThemeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view itself.
    return ViewDataBinding.<ContentThemeItemLayoutBinding>inflateInternal(inflater, R.layout.content_theme_item_layout, null, false, component);
  }

  public static ContentThemeItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentThemeItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a content_theme_item_layout layout.
    return (ContentThemeItemLayoutBinding)bind(component, view, R.layout.content_theme_item_layout);
  }
}
