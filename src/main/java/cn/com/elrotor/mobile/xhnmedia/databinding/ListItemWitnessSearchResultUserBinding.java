/*
 * Typed view holder for list_item_witness_search_result_user, exposing an avatar image view and a
 * user-name text view together with a WitnessVideoViewModel. The view model is kept in the
 * protected bindable field mViewModel; the abstract setViewModel is left to the concrete binding,
 * and getViewModel returns the field as stored. Each inflate or bind overload without a component
 * argument substitutes DataBindingUtil's default component and forwards to the deprecated
 * overload, which calls the base class with this layout's id, so every path yields an instance
 * typed to this layout.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnmedia.R;

/**
 * Data binding class for R.layout.list_item_witness_search_result_user (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ListItemWitnessSearchResultUserBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView avatar;

  @NonNull
  public final android.widget.TextView userName;

  @Bindable
  protected cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel mViewModel;

  /**
   * Order is avatar, then user name; the concrete binding must pass its slot casts in this order.
   */
  protected ListItemWitnessSearchResultUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView avatar,
      android.widget.TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.userName = userName;
  }

  /**
   * Abstract here; callers set the row's data through this method or through setVariable with the
   * viewModel id.
   */
  public abstract void setViewModel(@Nullable cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel viewModel);

  @Nullable
  public cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemWitnessSearchResultUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemWitnessSearchResultUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemWitnessSearchResultUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the row is added to
    // root as well.
    return ViewDataBinding.<ListItemWitnessSearchResultUserBinding>inflateInternal(inflater, R.layout.list_item_witness_search_result_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemWitnessSearchResultUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching; both single-argument paths end here with the
    // default component.
    return ViewDataBinding.<ListItemWitnessSearchResultUserBinding>inflateInternal(inflater, R.layout.list_item_witness_search_result_user, null, false, component);
  }

  public static ListItemWitnessSearchResultUserBinding bind(@NonNull View view) {
    // Forwards with the default component; the view is expected to be a root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemWitnessSearchResultUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class picks the binding class from the layout id, so binding a view from another
    // layout gives a different class and this cast fails.
    return (ListItemWitnessSearchResultUserBinding)bind(component, view, R.layout.list_item_witness_search_result_user);
  }
}
