/*
 * Binds the item_xw_comment_view layout to a comment view model held in a field named mData,
 * exposing three text views for the content, nickname and time. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads attach to a view
 * that is already inflated. The object returned is the concrete subclass for this layout. Data
 * arrives through the abstract setData, which the subclass implements by storing the value and
 * scheduling a rebind. getData returns the stored value, which may be null.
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
 * Data binding class for R.layout.item_xw_comment_view (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ItemXwCommentViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView commentContent;

  @NonNull
  public final android.widget.TextView commentNickname;

  @NonNull
  public final android.widget.TextView commentTime;

  @Bindable
  protected cn.com.elrotor.mobile.common.basicdata.comment.XiangWenCommentViewModel mData;

  /**
   * All three parameters are TextView, so the subclass must pass them in exactly this order:
   * content, nickname, time. A swap still compiles but puts each text in the wrong view.
   */
  protected ItemXwCommentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView commentContent,
      android.widget.TextView commentNickname,
      android.widget.TextView commentTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentContent = commentContent;
    this.commentNickname = commentNickname;
    this.commentTime = commentTime;
  }

  public abstract void setData(@Nullable cn.com.elrotor.mobile.common.basicdata.comment.XiangWenCommentViewModel data);

  @Nullable
  public cn.com.elrotor.mobile.common.basicdata.comment.XiangWenCommentViewModel getData() {
    return mData;
  }

  @NonNull
  public static ItemXwCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params from the XML
    // apply only once the view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemXwCommentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXwCommentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemXwCommentViewBinding>inflateInternal(inflater, R.layout.item_xw_comment_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemXwCommentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemXwCommentViewBinding>inflateInternal(inflater, R.layout.item_xw_comment_view, null, false, component);
  }

  public static ItemXwCommentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXwCommentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the framework can build the matching binding for an existing
    // view; the result is cast to this type.
    return (ItemXwCommentViewBinding)bind(component, view, R.layout.item_xw_comment_view);
  }
}
