/*
 * Abstract binding for the editor_list_item_banner_view layout that holds final references to a
 * placeholder ImageView, a FrameLayout, an indicator LinearLayout and an UltraViewPager. Static
 * inflate overloads reach ViewDataBinding.inflateInternal with this layout id, and bind overloads
 * reach the library's bind lookup. Overloads without a component fill in DataBindingUtil's default
 * component.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.R;
import com.tmall.ultraviewpager.UltraViewPager;

public abstract class EditorListItemBannerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerNull;

  @NonNull
  public final FrameLayout headContentLayout;

  @NonNull
  public final LinearLayout indicatorLl;

  @NonNull
  public final UltraViewPager ultraViewpager;

  /**
   * Parameters run bannerNull, headContentLayout, indicatorLl, ultraViewpager;
   * EditorListItemBannerViewBindingImpl passes slots 3, 1, 4, 2 in this order, so both sides must
   * change together.
   */
  public EditorListItemBannerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bannerNull, FrameLayout headContentLayout,
      LinearLayout indicatorLl, UltraViewPager ultraViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerNull = bannerNull;
    this.headContentLayout = headContentLayout;
    this.indicatorLl = indicatorLl;
    this.ultraViewpager = ultraViewpager;
  }

  @NonNull
  public static EditorListItemBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditorListItemBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditorListItemBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout params and the new
    // view is not added.
    return ViewDataBinding.<EditorListItemBannerViewBinding>inflateInternal(inflater, R.layout.editor_list_item_banner_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EditorListItemBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving it to the caller to place the root
    // view.
    return ViewDataBinding.<EditorListItemBannerViewBinding>inflateInternal(inflater, R.layout.editor_list_item_banner_view, null, false, component);
  }

  public static EditorListItemBannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditorListItemBannerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an editor_list_item_banner_view layout.
    return (EditorListItemBannerViewBinding)bind(component, view, R.layout.editor_list_item_banner_view);
  }
}
