/*
 * Holds the witness list item's views (the included header's binding, the cover image and the
 * title) together with the WitnessViewModel bound to them. The concrete binding fills these fields
 * through the protected constructor and redraws them after setViewModel. The static bind methods
 * attach a binding to a view already inflated from this layout.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.R;

/**
 * Data binding class for R.layout.news_list_item_witness (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class NewsListItemWitnessBinding extends ViewDataBinding {
  @NonNull
  public final NewsListItemWitnessHeaderBinding witnessHeader;

  @NonNull
  public final android.widget.ImageView witnessCover;

  @NonNull
  public final android.widget.TextView witnessTitle;

  @Bindable
  protected com.evnedor.wxhn.newslist.home.views.witnessview.WitnessViewModel mViewModel;

  protected NewsListItemWitnessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewsListItemWitnessHeaderBinding witnessHeader,
      android.widget.ImageView witnessCover,
      android.widget.TextView witnessTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.witnessHeader = witnessHeader;
    // Makes this binding the header binding's container, so a rebind the header requests is
    // carried out through this binding's pass.
    setContainedBinding(this.witnessHeader);
    this.witnessCover = witnessCover;
    this.witnessTitle = witnessTitle;
  }

  public abstract void setViewModel(@Nullable com.evnedor.wxhn.newslist.home.views.witnessview.WitnessViewModel viewModel);

  @Nullable
  public com.evnedor.wxhn.newslist.home.views.witnessview.WitnessViewModel getViewModel() {
    return mViewModel;
  }

  public static NewsListItemWitnessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsListItemWitnessBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the layout id; the cast holds only for a view inflated from
    // news_list_item_witness.
    return (NewsListItemWitnessBinding)bind(component, view, R.layout.news_list_item_witness);
  }
}
