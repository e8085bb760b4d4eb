/*
 * Gives typed access to the four text views of the comment_reply_view layout, and holds the
 * CommentReplyViewModel that feeds them. The static inflate and bind factories add the default
 * DataBindingUtil component when none is given, then end in inflateInternal or the library bind
 * with this layout id. The model is read through getViewModel and written through the abstract
 * setViewModel, which a subclass implements so that setting it also schedules the views to
 * refresh.
 */
package cn.com.elrotor.mobile.xhnmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnmessage.R;

/**
 * Data binding class for R.layout.comment_reply_view (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class CommentReplyViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView originText;

  @NonNull
  public final android.widget.TextView replyContent;

  @NonNull
  public final android.widget.TextView timeText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Shared by getViewModel and the subclass; the shown setViewModel writes it and also marks the
   * binding dirty, so the views refresh.
   */
  @Bindable
  protected cn.com.elrotor.mobile.xhnmessage.mycomment.itemview.CommentReplyViewModel mViewModel;

  /**
   * Views arrive in alphabetical field order (originText, replyContent, timeText, titleText),
   * whatever their slot numbers.
   */
  protected CommentReplyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView originText,
      android.widget.TextView replyContent,
      android.widget.TextView timeText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.originText = originText;
    this.replyContent = replyContent;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  /**
   * Implementations store the model and request a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable cn.com.elrotor.mobile.xhnmessage.mycomment.itemview.CommentReplyViewModel viewModel);

  @Nullable
  public cn.com.elrotor.mobile.xhnmessage.mycomment.itemview.CommentReplyViewModel getViewModel() {
    // Returns null until setViewModel has run.
    return mViewModel;
  }

  @NonNull
  public static CommentReplyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, so the layout is inflated without a parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentReplyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentReplyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentReplyViewBinding>inflateInternal(inflater, R.layout.comment_reply_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommentReplyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<CommentReplyViewBinding>inflateInternal(inflater, R.layout.comment_reply_view, null, false, component);
  }

  public static CommentReplyViewBinding bind(@NonNull View view) {
    // view must be the root of an inflated comment_reply_view, since the library chooses the
    // binding by this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentReplyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds or finds the binding for the layout id, and the cast narrows its result
    // to this type.
    return (CommentReplyViewBinding)bind(component, view, R.layout.comment_reply_view);
  }
}
