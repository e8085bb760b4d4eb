/*
 * Data binding for the multiple_files_upload_loading layout, holding six of its views as final
 * fields. The inflate overloads differ in whether a parent and attach flag or a binding component
 * are given. Those without a component supply DataBindingUtil's default and delegate to the
 * component-taking forms, which call ViewDataBinding.inflateInternal with the layout id. The bind
 * overloads follow the same pattern for a view that is already inflated.
 */
package cn.com.elrotor.composebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.composebase.R;

public abstract class MultipleFilesUploadLoadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView titleText;

  /**
   * Receives the views of the inflated layout; the first three arguments go unchanged to the
   * ViewDataBinding constructor, and each view is stored in its matching field.
   */
  public MultipleFilesUploadLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, ProgressBar progressBar, TextView messageText, TextView percentText,
      TextView speedText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.percentText = percentText;
    this.speedText = speedText;
    this.titleText = titleText;
  }

  @NonNull
  public static MultipleFilesUploadLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, so the view is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MultipleFilesUploadLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and fills in only the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultipleFilesUploadLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent, attach flag and component all pass through unchanged to inflateInternal with
    // this layout's id.
    return ViewDataBinding.<MultipleFilesUploadLoadingBinding>inflateInternal(inflater, R.layout.multiple_files_upload_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MultipleFilesUploadLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent and comes back
    // unattached.
    return ViewDataBinding.<MultipleFilesUploadLoadingBinding>inflateInternal(inflater, R.layout.multiple_files_upload_loading, null, false, component);
  }

  public static MultipleFilesUploadLoadingBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, so it behaves like calling the two-argument bind
    // with that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultipleFilesUploadLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited ViewDataBinding.bind with this layout's id and casts the result to this
    // binding type.
    return (MultipleFilesUploadLoadingBinding)bind(component, view, R.layout.multiple_files_upload_loading);
  }
}
