/*
 * Declares the two text views and the topic view-model slot of news_list_item_topic_square, and
 * leaves setViewModel to the subclass. Every inflate overload ends in inflateInternal with this
 * layout id, either using a given parent or inflating detached with the default component. The
 * bind overloads instead wrap a view that is already inflated.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.R;

/**
 * Data binding class for R.layout.news_list_item_topic_square (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class NewsListItemTopicSquareBinding extends ViewDataBinding {
  /**
   * The constructor takes the description before the title, and the subclass passes slot 2 and
   * then slot 1 to match.
   */
  @NonNull
  public final android.widget.TextView huatiDesc;

  @NonNull
  public final android.widget.TextView huatiTitle;

  /**
   * Read by getViewModel and written by the subclass's setViewModel.
   */
  @Bindable
  protected com.evnedor.wxhn.newslist.home.views.huati.HuatiViewModel mViewModel;

  protected NewsListItemTopicSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView huatiDesc,
      android.widget.TextView huatiTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.huatiDesc = huatiDesc;
    this.huatiTitle = huatiTitle;
  }

  public abstract void setViewModel(@Nullable com.evnedor.wxhn.newslist.home.views.huati.HuatiViewModel viewModel);

  @Nullable
  public com.evnedor.wxhn.newslist.home.views.huati.HuatiViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewsListItemTopicSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like passing a null parent with attachToRoot false, and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsListItemTopicSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is given it supplies the layout params, and attachToRoot decides whether the
    // inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsListItemTopicSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsListItemTopicSquareBinding>inflateInternal(inflater, R.layout.news_list_item_topic_square, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewsListItemTopicSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The inflated view has no parent and so gets no layout params from one.
    return ViewDataBinding.<NewsListItemTopicSquareBinding>inflateInternal(inflater, R.layout.news_list_item_topic_square, null, false, component);
  }

  public static NewsListItemTopicSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListItemTopicSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the library returns for this layout id to this type.
    return (NewsListItemTopicSquareBinding)bind(component, view, R.layout.news_list_item_topic_square);
  }
}
