/*
 * Holds the six views of recyclerview_item_poi and one bindable PoiItemModel variable, plus the
 * static ways to obtain the binding. The variable is read through getViewModel from the protected
 * mViewModel field, while writing it is left to the concrete subclass through the abstract
 * setViewModel. Every inflate overload ends in inflateInternal with
 * R.layout.recyclerview_item_poi, and the bind overloads wrap an already inflated view.
 */
package com.evnedor.wxhn.gaodemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.gaodemap.R;

/**
 * Data binding class for R.layout.recyclerview_item_poi (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class RecyclerviewItemPoiBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImage;

  @NonNull
  public final android.widget.RatingBar ratingBar;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.TextView tvCategory;

  @NonNull
  public final android.widget.TextView tvDistance;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Null until a subclass sets it; getViewModel returns it unchanged.
   */
  @Bindable
  protected cn.com.elrotor.mobile.common.services.gaodemapservice.PoiItemModel mViewModel;

  /**
   * The local field count goes to ViewDataBinding unchanged; the subclass passes 0.
   */
  protected RecyclerviewItemPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivImage,
      android.widget.RatingBar ratingBar,
      android.widget.TextView tvAddress,
      android.widget.TextView tvCategory,
      android.widget.TextView tvDistance,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ratingBar = ratingBar;
    this.tvAddress = tvAddress;
    this.tvCategory = tvCategory;
    this.tvDistance = tvDistance;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the model, marks the binding dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable cn.com.elrotor.mobile.common.services.gaodemapservice.PoiItemModel viewModel);

  @Nullable
  public cn.com.elrotor.mobile.common.services.gaodemapservice.PoiItemModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecyclerviewItemPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, so the item is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerviewItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component; with attachToRoot true the item view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewItemPoiBinding>inflateInternal(inflater, R.layout.recyclerview_item_poi, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecyclerviewItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root leaves the item's root without layout params from a parent.
    return ViewDataBinding.<RecyclerviewItemPoiBinding>inflateInternal(inflater, R.layout.recyclerview_item_poi, null, false, component);
  }

  public static RecyclerviewItemPoiBinding bind(@NonNull View view) {
    // Wraps an item view already inflated from recyclerview_item_poi.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerviewItemPoiBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerviewItemPoiBinding)bind(component, view, R.layout.recyclerview_item_poi);
  }
}
