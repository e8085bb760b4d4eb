/*
 * Base binding for one complaint brief item: three text views and a bindable item view model.
 * setViewModel is left to the subclass so that storing a model also schedules a rebind of the
 * texts, while getViewModel simply returns the stored model. The static inflate and bind overloads
 * resolve this layout id through inflateInternal or bind, using the default binding component when
 * none is given.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xiangwen.R;

/**
 * Data binding class for R.layout.complaint_brief_view (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ComplaintBriefViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView briefSubtitle;

  @NonNull
  public final android.widget.TextView briefTime;

  @NonNull
  public final android.widget.TextView briefTitle;

  @Bindable
  protected cn.com.elrotor.mobile.xiangwen.complaintbrief.itemview.ComplaintBriefRecyclerViewItemViewModel mViewModel;

  /**
   * The three text views are stored once, in the order subtitle, time, title, which a subclass
   * must keep.
   */
  protected ComplaintBriefViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView briefSubtitle,
      android.widget.TextView briefTime,
      android.widget.TextView briefTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.briefSubtitle = briefSubtitle;
    this.briefTime = briefTime;
    this.briefTitle = briefTitle;
  }

  /**
   * An implementation must both store the model and request a rebind. Assigning mViewModel alone
   * would leave the texts unchanged.
   */
  public abstract void setViewModel(@Nullable cn.com.elrotor.mobile.xiangwen.complaintbrief.itemview.ComplaintBriefRecyclerViewItemViewModel viewModel);

  @Nullable
  public cn.com.elrotor.mobile.xiangwen.complaintbrief.itemview.ComplaintBriefRecyclerViewItemViewModel getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static ComplaintBriefViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComplaintBriefViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComplaintBriefViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComplaintBriefViewBinding>inflateInternal(inflater, R.layout.complaint_brief_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ComplaintBriefViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach false, the caller places the item view, for example into a
    // list row.
    return ViewDataBinding.<ComplaintBriefViewBinding>inflateInternal(inflater, R.layout.complaint_brief_view, null, false, component);
  }

  public static ComplaintBriefViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComplaintBriefViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view came from this layout id.
    return (ComplaintBriefViewBinding)bind(component, view, R.layout.complaint_brief_view);
  }
}
