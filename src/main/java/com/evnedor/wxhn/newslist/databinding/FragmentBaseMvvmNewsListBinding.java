/*
 * Abstract binding for the fragment_base_mvvm_news_list layout that holds final references to its
 * LinearLayout, RecyclerView and SmartRefreshLayout. It offers static factories that create or
 * attach the binding. Each inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and each bind overload ends in the library's bind lookup. Overloads without a
 * component use DataBindingUtil's default component.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnedor.wxhn.newslist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentBaseMvvmNewsListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView newslistRecyclerview;

  @NonNull
  public final SmartRefreshLayout newslistSmartLayout;

  /**
   * Parameters run linearLayout, newslistRecyclerview, newslistSmartLayout; the Impl class passes
   * slots 0, 2, 1 in this order, so the two must change together.
   */
  public FragmentBaseMvvmNewsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout, RecyclerView newslistRecyclerview,
      SmartRefreshLayout newslistSmartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.newslistRecyclerview = newslistRecyclerview;
    this.newslistSmartLayout = newslistSmartLayout;
  }

  @NonNull
  public static FragmentBaseMvvmNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseMvvmNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseMvvmNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params.
    return ViewDataBinding.<FragmentBaseMvvmNewsListBinding>inflateInternal(inflater, R.layout.fragment_base_mvvm_news_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBaseMvvmNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentBaseMvvmNewsListBinding>inflateInternal(inflater, R.layout.fragment_base_mvvm_news_list, null, false, component);
  }

  public static FragmentBaseMvvmNewsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseMvvmNewsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a fragment_base_mvvm_news_list layout.
    return (FragmentBaseMvvmNewsListBinding)bind(component, view, R.layout.fragment_base_mvvm_news_list);
  }
}
