/*
 * Holds the three text views of the not_interest layout (notInterest, notRecommend and report) for
 * its concrete binding to fill. The inflate overloads all end in ViewDataBinding.inflateInternal
 * with R.layout.not_interest. They differ only in the parent, whether to attach, and the binding
 * component, which defaults to DataBindingUtil's default one. The bind overloads instead wrap a
 * view already inflated from that layout.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.R;

/**
 * Data binding class for R.layout.not_interest (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class NotInterestBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView notInterest;

  @NonNull
  public final android.widget.TextView notRecommend;

  @NonNull
  public final android.widget.TextView report;

  protected NotInterestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView notInterest,
      android.widget.TextView notRecommend,
      android.widget.TextView report) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notInterest = notInterest;
    this.notRecommend = notRecommend;
    this.report = report;
  }

  @NonNull
  public static NotInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a parent given and attachToRoot false, the parent only supplies layout parameters; the
    // inflated root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotInterestBinding>inflateInternal(inflater, R.layout.not_interest, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NotInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<NotInterestBinding>inflateInternal(inflater, R.layout.not_interest, null, false, component);
  }

  public static NotInterestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotInterestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from not_interest.
    return (NotInterestBinding)bind(component, view, R.layout.not_interest);
  }
}
