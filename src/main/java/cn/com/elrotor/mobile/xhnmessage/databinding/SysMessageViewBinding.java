/*
 * Gives typed access to the three text views of the sys_message_view layout, and holds the
 * SYSMessageViewModel that feeds them. When no component is given, inflate and bind fill in
 * DataBindingUtil's default component, then call inflateInternal or the library bind with this
 * layout id and cast the result. The model is exposed through getViewModel, and the abstract
 * setViewModel lets a subclass both store it and schedule a refresh of the views.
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
 * Data binding class for R.layout.sys_message_view (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class SysMessageViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView contentText;

  @NonNull
  public final android.widget.TextView timeText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Read by getViewModel and the subclass; the shown setViewModel writes it and flags the binding
   * dirty.
   */
  @Bindable
  protected cn.com.elrotor.mobile.xhnmessage.sysmessage.itemview.SYSMessageViewModel mViewModel;

  /**
   * Views come in field-name order (contentText, timeText, titleText), whatever their slot
   * numbers.
   */
  protected SysMessageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView contentText,
      android.widget.TextView timeText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  /**
   * Implementations store the model and request a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable cn.com.elrotor.mobile.xhnmessage.sysmessage.itemview.SYSMessageViewModel viewModel);

  @Nullable
  public cn.com.elrotor.mobile.xhnmessage.sysmessage.itemview.SYSMessageViewModel getViewModel() {
    // null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static SysMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SysMessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SysMessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SysMessageViewBinding>inflateInternal(inflater, R.layout.sys_message_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SysMessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Matches the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<SysMessageViewBinding>inflateInternal(inflater, R.layout.sys_message_view, null, false, component);
  }

  public static SysMessageViewBinding bind(@NonNull View view) {
    // view must be the root of an inflated sys_message_view, because the library picks the binding
    // by this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SysMessageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for the layout id; the cast narrows it to this class.
    return (SysMessageViewBinding)bind(component, view, R.layout.sys_message_view);
  }
}
