/*
 * Typed view holder for item_live_notice, exposing an arrow text view and a marquee view together
 * with the LiveNoticeViewModel the row belongs to. The view model sits in the protected bindable
 * field mViewModel, written by the concrete binding's setViewModel and read by getViewModel. As in
 * the other layout holders here, overloads without a component substitute DataBindingUtil's
 * default and forward to the deprecated overloads, which call the base class with this layout's
 * id.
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
 * Data binding class for R.layout.item_live_notice (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ItemLiveNoticeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView arrowTv;

  @NonNull
  public final com.gongwen.marqueen.MarqueeView marqueeView;

  @Bindable
  protected cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeViewModel mViewModel;

  /**
   * Order is arrow view, then marquee view; the concrete binding passes slot 2 and then slot 1 to
   * match.
   */
  protected ItemLiveNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView arrowTv,
      com.gongwen.marqueen.MarqueeView marqueeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowTv = arrowTv;
    this.marqueeView = marqueeView;
  }

  /**
   * The override stores the value, sets dirty bit 0x1, notifies listeners and requests a rebind;
   * null is accepted.
   */
  public abstract void setViewModel(@Nullable cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeViewModel viewModel);

  @Nullable
  public cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLiveNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the row is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root is used for layout params, and also as the parent when attachToRoot is true.
    return ViewDataBinding.<ItemLiveNoticeBinding>inflateInternal(inflater, R.layout.item_live_notice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLiveNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveNoticeBinding>inflateInternal(inflater, R.layout.item_live_notice, null, false, component);
  }

  public static ItemLiveNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class selects the binding class from this layout id, so the view should be an
    // item_live_notice root.
    return (ItemLiveNoticeBinding)bind(component, view, R.layout.item_live_notice);
  }
}
