/*
 * Abstract binding for the witness video list item. It holds final references to six views and the
 * bindable view model, and a subclass supplies setViewModel and the binding work. Every inflate
 * overload ends in inflateInternal with R.layout.list_item_witness_video. Every bind overload
 * attaches to a view already inflated from that layout. The overloads without a component argument
 * pass the default DataBindingComponent.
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
 * Data binding class for R.layout.list_item_witness_video (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ListItemWitnessVideoBinding extends ViewDataBinding {
  /**
   * These view references are non-null and are assigned once, in the constructor, from the slots
   * the subclass maps.
   */
  @NonNull
  public final android.widget.ImageView ivPicture;

  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvUpvote;

  @NonNull
  public final android.widget.TextView tvUserName;

  @NonNull
  public final android.widget.LinearLayout upvoteLayout;

  @Bindable
  protected cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ListItemWitnessVideoBindingImpl passes 0.
   */
  protected ListItemWitnessVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivPicture,
      android.widget.LinearLayout rootView,
      android.widget.TextView tvTitle,
      android.widget.TextView tvUpvote,
      android.widget.TextView tvUserName,
      android.widget.LinearLayout upvoteLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicture = ivPicture;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvUpvote = tvUpvote;
    this.tvUserName = tvUserName;
    this.upvoteLayout = upvoteLayout;
  }

  /**
   * ListItemWitnessVideoBindingImpl implements this: it stores the model, marks it dirty and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel viewModel);

  @Nullable
  public cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemWitnessVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemWitnessVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemWitnessVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and the new view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<ListItemWitnessVideoBinding>inflateInternal(inflater, R.layout.list_item_witness_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemWitnessVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemWitnessVideoBinding>inflateInternal(inflater, R.layout.list_item_witness_video, null, false, component);
  }

  /**
   * The view must have been inflated from list_item_witness_video; the result is cast to this
   * type.
   */
  public static ListItemWitnessVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemWitnessVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemWitnessVideoBinding)bind(component, view, R.layout.list_item_witness_video);
  }
}
