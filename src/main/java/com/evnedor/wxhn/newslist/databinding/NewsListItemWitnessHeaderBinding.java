/*
 * Holds the witness header layout's single view, moreView, for the header's concrete binding to
 * fill; this binding has no variable. The static bind methods wrap an inflated header view. The
 * witness item binding keeps one of these as its included header.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.R;

/**
 * Data binding class for R.layout.news_list_item_witness_header (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class NewsListItemWitnessHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView moreView;

  protected NewsListItemWitnessHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView moreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreView = moreView;
  }

  public static NewsListItemWitnessHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListItemWitnessHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsListItemWitnessHeaderBinding)bind(component, view, R.layout.news_list_item_witness_header);
  }
}
