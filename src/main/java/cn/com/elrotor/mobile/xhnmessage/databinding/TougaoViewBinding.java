/*
 * Gives typed access to the three text views of the tougao_view layout, and holds the
 * TougaoViewModel that feeds them. Inflate and bind overloads without a component add
 * DataBindingUtil's default component, then call inflateInternal or the library bind with this
 * layout id and cast the result. getViewModel returns the stored model. The abstract setViewModel
 * is implemented by a subclass, which stores the model and schedules the views to update.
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
 * Data binding class for R.layout.tougao_view (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class TougaoViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView contentText;

  @NonNull
  public final android.widget.TextView timeText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Read by getViewModel and the subclass; the shown setViewModel writes it and marks the binding
   * dirty.
   */
  @Bindable
  protected cn.com.elrotor.mobile.xhnmessage.tougao.itemview.TougaoViewModel mViewModel;

  /**
   * Views arrive as contentText, timeText, titleText, whatever their slot numbers.
   */
  protected TougaoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView contentText,
      android.widget.TextView timeText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  /**
   * Implementations store the model and request a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable cn.com.elrotor.mobile.xhnmessage.tougao.itemview.TougaoViewModel viewModel);

  @Nullable
  public cn.com.elrotor.mobile.xhnmessage.tougao.itemview.TougaoViewModel getViewModel() {
    // Returns null until setViewModel has run.
    return mViewModel;
  }

  @NonNull
  public static TougaoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload: no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TougaoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root only supplies layout parameters, since attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TougaoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TougaoViewBinding>inflateInternal(inflater, R.layout.tougao_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TougaoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<TougaoViewBinding>inflateInternal(inflater, R.layout.tougao_view, null, false, component);
  }

  public static TougaoViewBinding bind(@NonNull View view) {
    // view must be the root of an inflated tougao_view, since the library selects the binding by
    // this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TougaoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds or finds the binding for the layout id, and the cast narrows it to this
    // type.
    return (TougaoViewBinding)bind(component, view, R.layout.tougao_view);
  }
}
