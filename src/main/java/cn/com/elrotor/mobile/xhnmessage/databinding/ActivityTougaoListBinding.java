/*
 * Gives typed access to the four views of the activity_tougao_list layout through final fields,
 * and offers static factories that either inflate that layout or attach to a view that is already
 * inflated. Each inflate overload without a component fills in the default component from
 * DataBindingUtil and ends in inflateInternal with this layout id. Both bind overloads end in the
 * library bind with the same id and cast the result. A concrete subclass finds the views and
 * passes them in through the protected constructor.
 */
package cn.com.elrotor.mobile.xhnmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnmessage.R;

/**
 * Data binding class for R.layout.activity_tougao_list (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActivityTougaoListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Subclasses must pass the views in this parameter order, which need not match their slot order.
   * _localFieldCount is the number of observed fields, and the shown subclass passes 0.
   */
  protected ActivityTougaoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backButton,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityTougaoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument component overload, so the layout is inflated with no parent
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTougaoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Chains to the four-argument form; with attachToRoot false, root only supplies the layout
    // parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTougaoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTougaoListBinding>inflateInternal(inflater, R.layout.activity_tougao_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTougaoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form called with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityTougaoListBinding>inflateInternal(inflater, R.layout.activity_tougao_list, null, false, component);
  }

  public static ActivityTougaoListBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_tougao_list, because the library picks the
    // binding by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTougaoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding class from the layout id; the cast narrows its
    // ViewDataBinding result to this type.
    return (ActivityTougaoListBinding)bind(component, view, R.layout.activity_tougao_list);
  }
}
