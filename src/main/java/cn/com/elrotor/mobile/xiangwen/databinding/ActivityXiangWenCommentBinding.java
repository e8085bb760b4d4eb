/*
 * Holds typed references to the six views of the comment layout and provides every way to get an
 * instance: inflating the layout, with or without a parent, or binding an already inflated view.
 * The public overloads fill in the default binding component and forward to the deprecated
 * overloads. Those call into ViewDataBinding with this layout id. A concrete subclass supplies the
 * views to the protected constructor.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xiangwen.R;

/**
 * Data binding class for R.layout.activity_xiang_wen_comment (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActivityXiangWenCommentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.TextView commentButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView titleView;

  /**
   * Parameters come in alphabetical field order, not layout order. Subclasses must pass views in
   * exactly this order, or a field silently holds the wrong view of the same type; backButton and
   * closeButton, for example, are both ImageView.
   */
  protected ActivityXiangWenCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backButton,
      android.widget.ImageView closeButton,
      android.widget.TextView commentButton,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.commentButton = commentButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityXiangWenCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ActivityXiangWenCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXiangWenCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXiangWenCommentBinding>inflateInternal(inflater, R.layout.activity_xiang_wen_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityXiangWenCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated root is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<ActivityXiangWenCommentBinding>inflateInternal(inflater, R.layout.activity_xiang_wen_comment, null, false, component);
  }

  public static ActivityXiangWenCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXiangWenCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for this view tree, and the
    // result is cast to this type.
    return (ActivityXiangWenCommentBinding)bind(component, view, R.layout.activity_xiang_wen_comment);
  }
}
