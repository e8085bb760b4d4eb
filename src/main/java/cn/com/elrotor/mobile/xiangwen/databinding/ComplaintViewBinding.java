/*
 * Base binding for one complaint entry: title, content, info and status text views plus a bindable
 * complaint view model. setViewModel is abstract so the implementation can schedule a rebind when
 * a model is stored, and getViewModel returns the stored model. The static inflate overloads end
 * in inflateInternal with this layout id, and the bind overloads end in bind, both falling back to
 * the default binding component.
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
 * Data binding class for R.layout.complaint_view (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ComplaintViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView content;

  @NonNull
  public final android.widget.TextView info;

  @NonNull
  public final android.widget.TextView status;

  @NonNull
  public final android.widget.TextView title;

  /**
   * This field backs the viewModel variable id used by the implementation. It is null until
   * setViewModel runs.
   */
  @Bindable
  protected cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel mViewModel;

  /**
   * The views are expected in the order content, info, status, title, and each is stored once.
   */
  protected ComplaintViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView content,
      android.widget.TextView info,
      android.widget.TextView status,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.info = info;
    this.status = status;
    this.title = title;
  }

  /**
   * An implementation must also request a rebind, because storing the model alone does not update
   * the texts.
   */
  public abstract void setViewModel(@Nullable cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel viewModel);

  @Nullable
  public cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ComplaintViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComplaintViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComplaintViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComplaintViewBinding>inflateInternal(inflater, R.layout.complaint_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ComplaintViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach false, the caller must add the returned root view itself.
    return ViewDataBinding.<ComplaintViewBinding>inflateInternal(inflater, R.layout.complaint_view, null, false, component);
  }

  public static ComplaintViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComplaintViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout id.
    return (ComplaintViewBinding)bind(component, view, R.layout.complaint_view);
  }
}
