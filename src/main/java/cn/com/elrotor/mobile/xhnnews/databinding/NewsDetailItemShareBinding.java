/*
 * Holds five LinearLayouts of news_detail_item_share as final fields filled once by the subclass
 * constructor, so callers reach them without id lookups: sharePoster, shareSina, shareWechat,
 * shareWechatCircle and sinaLayout. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.news_detail_item_share. The bind overloads wrap a
 * view already inflated from that layout. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnnews.R;

/**
 * Data binding class for R.layout.news_detail_item_share (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class NewsDetailItemShareBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout sharePoster;

  @NonNull
  public final android.widget.LinearLayout shareSina;

  @NonNull
  public final android.widget.LinearLayout shareWechat;

  @NonNull
  public final android.widget.LinearLayout shareWechatCircle;

  @NonNull
  public final android.widget.LinearLayout sinaLayout;

  /**
   * The five views must arrive in this parameter order. The subclass takes each one from its own
   * array slot, and the slot order is not the same.
   */
  protected NewsDetailItemShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout sharePoster,
      android.widget.LinearLayout shareSina,
      android.widget.LinearLayout shareWechat,
      android.widget.LinearLayout shareWechatCircle,
      android.widget.LinearLayout sinaLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sharePoster = sharePoster;
    this.shareSina = shareSina;
    this.shareWechat = shareWechat;
    this.shareWechatCircle = shareWechatCircle;
    this.sinaLayout = sinaLayout;
  }

  @NonNull
  public static NewsDetailItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument form, passing the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsDetailItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsDetailItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsDetailItemShareBinding>inflateInternal(inflater, R.layout.news_detail_item_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewsDetailItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<NewsDetailItemShareBinding>inflateInternal(inflater, R.layout.news_detail_item_share, null, false, component);
  }

  public static NewsDetailItemShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsDetailItemShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned by the library's bind to this layout's type.
    return (NewsDetailItemShareBinding)bind(component, view, R.layout.news_detail_item_share);
  }
}
