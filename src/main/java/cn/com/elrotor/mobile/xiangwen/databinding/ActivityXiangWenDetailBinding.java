/*
 * Gives typed access to five views of the detail layout: a ComposeView that hosts Jetpack Compose
 * content inside the view hierarchy, two ImageViews, a TextView and a RelativeLayout. The inflate
 * and bind overloads pass the default or given component and this layout id to ViewDataBinding. A
 * subclass supplies the found views to the protected constructor.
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
 * Data binding class for R.layout.activity_xiang_wen_detail (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActivityXiangWenDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.TextView btnComplaint;

  @NonNull
  public final android.widget.ImageView btnFollow;

  /**
   * The binding only holds the reference; the ComposeView shows nothing until a caller gives it
   * content through setContent.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  @NonNull
  public final android.widget.RelativeLayout topBar;

  /**
   * btnBack and btnFollow are both ImageView and are separated by btnComplaint. Because the
   * alphabetical order fixes their positions, callers must not swap them.
   */
  protected ActivityXiangWenDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnBack,
      android.widget.TextView btnComplaint,
      android.widget.ImageView btnFollow,
      androidx.compose.ui.platform.ComposeView composeView,
      android.widget.RelativeLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnComplaint = btnComplaint;
    this.btnFollow = btnFollow;
    this.composeView = composeView;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityXiangWenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityXiangWenDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXiangWenDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXiangWenDetailBinding>inflateInternal(inflater, R.layout.activity_xiang_wen_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityXiangWenDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Both deprecated overloads take the component as a plain Object and pass it unchanged to
    // inflateInternal.
    return ViewDataBinding.<ActivityXiangWenDetailBinding>inflateInternal(inflater, R.layout.activity_xiang_wen_detail, null, false, component);
  }

  public static ActivityXiangWenDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXiangWenDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityXiangWenDetailBinding)bind(component, view, R.layout.activity_xiang_wen_detail);
  }
}
