/*
 * Declares the single view field of news_list_item_normal_picture and the static bind methods that
 * wrap an already inflated view of that layout. The subclass locates the view and passes it to the
 * constructor.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.R;

/**
 * Data binding class for R.layout.news_list_item_normal_picture (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class NewsListItemNormalPictureBinding extends ViewDataBinding {
  /**
   * The only exposed view, which the subclass fills from its slot 1.
   */
  @NonNull
  public final android.view.View viewPicLeft;

  protected NewsListItemNormalPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View viewPicLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPicLeft = viewPicLeft;
  }

  /**
   * Goes through the default component, and the deprecated overload accepts an explicit component
   * instead.
   */
  public static NewsListItemNormalPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListItemNormalPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the library returns for this layout id.
    return (NewsListItemNormalPictureBinding)bind(component, view, R.layout.news_list_item_normal_picture);
  }
}
