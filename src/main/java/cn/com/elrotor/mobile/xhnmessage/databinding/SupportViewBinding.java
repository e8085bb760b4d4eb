/*
 * Gives typed access to the three text views of the support_view layout, and holds the
 * SupportViewModel that feeds them. The static inflate overloads supply the default
 * DataBindingUtil component when none is given and end in inflateInternal with this layout id. The
 * bind overloads end in the library bind and cast the result. A subclass implements setModel so
 * that storing a model also schedules the views to refresh, and getModel returns the stored model.
 */
package cn.com.elrotor.mobile.xhnmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnmessage.R;

/**
 * Data binding class for R.layout.support_view (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class SupportViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView supportContent;

  @NonNull
  public final android.widget.TextView timeText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Shared by getModel and the subclass; the shown setModel writes it and marks the binding dirty.
   */
  @Bindable
  protected cn.com.elrotor.mobile.xhnmessage.mysupportlist.itemview.SupportViewModel mModel;

  /**
   * Views are passed as supportContent, timeText, titleText, whatever their slot numbers in the
   * subclass.
   */
  protected SupportViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView supportContent,
      android.widget.TextView timeText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.supportContent = supportContent;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  /**
   * Implementations store the model and request a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable cn.com.elrotor.mobile.xhnmessage.mysupportlist.itemview.SupportViewModel model);

  @Nullable
  public cn.com.elrotor.mobile.xhnmessage.mysupportlist.itemview.SupportViewModel getModel() {
    // Returns null before setModel has been called.
    return mModel;
  }

  @NonNull
  public static SupportViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload: no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SupportViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root only supplies layout parameters, because attachToRoot is false here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SupportViewBinding>inflateInternal(inflater, R.layout.support_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SupportViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<SupportViewBinding>inflateInternal(inflater, R.layout.support_view, null, false, component);
  }

  public static SupportViewBinding bind(@NonNull View view) {
    // view must be the root of an inflated support_view, because the library selects the binding
    // by this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for the layout id, and the cast narrows it to this type.
    return (SupportViewBinding)bind(component, view, R.layout.support_view);
  }
}
