/*
 * Declares the moreLabel TextView of the view_more_label layout and the static entry points that
 * inflate or bind it. Overloads without a component pass DataBindingUtil's default one on, and the
 * deprecated overloads call ViewDataBinding.inflateInternal or bind with R.layout.view_more_label.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

/**
 * Data binding class for R.layout.view_more_label (written by hand).
 */
public abstract class ViewMoreLabelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView moreLabel;

  /**
   * Stores the label view passed by whichever subclass located it.
   */
  protected ViewMoreLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView moreLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreLabel = moreLabel;
  }

  @NonNull
  public static ViewMoreLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMoreLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the view to root; false takes only its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMoreLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMoreLabelBinding>inflateInternal(inflater, R.layout.view_more_label, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewMoreLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewMoreLabelBinding>inflateInternal(inflater, R.layout.view_more_label, null, false, component);
  }

  public static ViewMoreLabelBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMoreLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMoreLabelBinding)bind(component, view, R.layout.view_more_label);
  }
}
