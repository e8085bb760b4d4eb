/*
 * Typed view holder for item_ben_baoliao_item, exposing the title, content, nickname and time text
 * views and the linear layout of images, together with the BenBaoLiaoListItem the row displays.
 * The item lives in the protected bindable field mViewModel: the abstract setViewModel is where
 * the concrete binding stores it, marks it dirty and asks for a rebind, and getViewModel reads it
 * back. The inflate and bind overloads without a component argument substitute the default
 * component and forward to the deprecated ones, which call the base class with this layout's id.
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
 * Data binding class for R.layout.item_ben_baoliao_item (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ItemBenBaoliaoItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout imagesLayout;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvNickname;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.bean.BenBaoLiaoListItem mViewModel;

  /**
   * Argument order is images layout, content, nickname, time, title; the concrete binding must
   * pass its slot casts in this same order or the fields get the wrong views.
   */
  protected ItemBenBaoliaoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout imagesLayout,
      android.widget.TextView tvContent,
      android.widget.TextView tvNickname,
      android.widget.TextView tvTime,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagesLayout = imagesLayout;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * The override stores the value in mViewModel, sets a dirty bit, notifies listeners and requests
   * a rebind; null is accepted and makes the next pass write nothing.
   */
  public abstract void setViewModel(@Nullable cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.bean.BenBaoLiaoListItem viewModel);

  @Nullable
  public cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.bean.BenBaoLiaoListItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBenBaoliaoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBenBaoliaoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBenBaoliaoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root at once; for list rows root is usually given
    // with false so only its layout params are used.
    return ViewDataBinding.<ItemBenBaoliaoItemBinding>inflateInternal(inflater, R.layout.item_ben_baoliao_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBenBaoliaoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBenBaoliaoItemBinding>inflateInternal(inflater, R.layout.item_ben_baoliao_item, null, false, component);
  }

  public static ItemBenBaoliaoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBenBaoliaoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from item_ben_baoliao_item, since the base class picks the
    // binding class from that layout id.
    return (ItemBenBaoliaoItemBinding)bind(component, view, R.layout.item_ben_baoliao_item);
  }
}
