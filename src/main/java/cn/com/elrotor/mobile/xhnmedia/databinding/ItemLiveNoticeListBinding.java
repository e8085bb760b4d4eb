/*
 * Typed view holder for item_live_notice_list, exposing a live-state view, a share button, a time
 * text and a title text, plus the LiveListViewModel the row shows. The view model is kept in the
 * protected bindable field mViewModel; the concrete binding's setViewModel writes it and marks the
 * binding dirty, and getViewModel reads it back. Overloads without a component argument substitute
 * the default component and forward to the deprecated ones, which call the base class with this
 * layout's id.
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
 * Data binding class for R.layout.item_live_notice_list (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ItemLiveNoticeListBinding extends ViewDataBinding {
  @NonNull
  public final cn.com.elrotor.mobile.common.views.livestateview.LiveStateView liveStateView;

  @NonNull
  public final android.widget.TextView shareBtn;

  @NonNull
  public final android.widget.TextView time;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Null until setViewModel runs; the concrete binding reads it in executeBindings to fill the
   * title and time.
   */
  @Bindable
  protected cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel mViewModel;

  /**
   * Order is live-state view, share button, time, title; the concrete binding maps slots 1, 2, 4
   * and 3 to them in that order.
   */
  protected ItemLiveNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      cn.com.elrotor.mobile.common.views.livestateview.LiveStateView liveStateView,
      android.widget.TextView shareBtn,
      android.widget.TextView time,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveStateView = liveStateView;
    this.shareBtn = shareBtn;
    this.time = time;
    this.title = title;
  }

  /**
   * The override stores the value, sets dirty bit 0x1, notifies listeners and requests a rebind; a
   * null model leaves the texts unchanged on the next pass.
   */
  public abstract void setViewModel(@Nullable cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel viewModel);

  @Nullable
  public cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLiveNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, which is how rows for a list are
    // usually inflated.
    return ViewDataBinding.<ItemLiveNoticeListBinding>inflateInternal(inflater, R.layout.item_live_notice_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLiveNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent, so the inflated row has no container layout params yet.
    return ViewDataBinding.<ItemLiveNoticeListBinding>inflateInternal(inflater, R.layout.item_live_notice_list, null, false, component);
  }

  public static ItemLiveNoticeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveNoticeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an item_live_notice_list root; the binding class is chosen from this layout
    // id.
    return (ItemLiveNoticeListBinding)bind(component, view, R.layout.item_live_notice_list);
  }
}
