/*
 * Holds typed references to the eleven views of the activity_poi_detail layout, plus the static
 * ways to obtain that binding. Each inflate overload fills in whichever parent, attach flag or
 * binding component the caller leaves out, and every one ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_poi_detail. The two bind overloads do the same for a view that is already
 * inflated. The fields are final and set only by the protected constructor, which a concrete
 * subclass calls with views already cast to the right types.
 */
package com.evnedor.wxhn.gaodemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.gaodemap.R;

/**
 * Data binding class for R.layout.activity_poi_detail (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActivityPoiDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bannerIndexBg;

  @NonNull
  public final com.tmall.ultraviewpager.UltraViewPager bannerViewPager;

  @NonNull
  public final android.widget.TextView ivTell;

  @NonNull
  public final android.widget.TextView navigationId;

  @NonNull
  public final android.widget.RatingBar ratingBar;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.TextView tvBannerIndex;

  @NonNull
  public final android.widget.TextView tvDistance;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvPhone;

  @NonNull
  public final android.widget.TextView tvTag;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding; the concrete subclass passes 0.
   */
  protected ActivityPoiDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bannerIndexBg,
      com.tmall.ultraviewpager.UltraViewPager bannerViewPager,
      android.widget.TextView ivTell,
      android.widget.TextView navigationId,
      android.widget.RatingBar ratingBar,
      android.widget.TextView tvAddress,
      android.widget.TextView tvBannerIndex,
      android.widget.TextView tvDistance,
      android.widget.TextView tvName,
      android.widget.TextView tvPhone,
      android.widget.TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerIndexBg = bannerIndexBg;
    this.bannerViewPager = bannerViewPager;
    this.ivTell = ivTell;
    this.navigationId = navigationId;
    this.ratingBar = ratingBar;
    this.tvAddress = tvAddress;
    this.tvBannerIndex = tvBannerIndex;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTag = tvTag;
  }

  /**
   * Delegates to the component overload below, so the layout is inflated with no parent and is not
   * attached.
   */
  @NonNull
  public static ActivityPoiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds the default component from DataBindingUtil; with attachToRoot true the inflated layout is
   * added to root.
   */
  @NonNull
  public static ActivityPoiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPoiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPoiDetailBinding>inflateInternal(inflater, R.layout.activity_poi_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPoiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root means the layout's root gets no layout params from a parent.
    return ViewDataBinding.<ActivityPoiDetailBinding>inflateInternal(inflater, R.layout.activity_poi_detail, null, false, component);
  }

  /**
   * For a view inflated elsewhere from activity_poi_detail; uses the default component.
   */
  public static ActivityPoiDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPoiDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks the binding up by the layout id, and the result is cast to this
    // type.
    return (ActivityPoiDetailBinding)bind(component, view, R.layout.activity_poi_detail);
  }
}
