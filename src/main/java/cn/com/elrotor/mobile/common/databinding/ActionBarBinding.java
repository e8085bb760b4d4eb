/*
 * Declares the typed view references of the action_bar layout and the static entry points that
 * inflate or bind it. The overloads without a component fill in DataBindingUtil's default one and
 * call the deprecated overloads, which go to ViewDataBinding.inflateInternal or bind with
 * R.layout.action_bar. The subclass ActionBarBindingImpl maps the views by id and supplies them to
 * the constructor here.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

/**
 * Data binding class for R.layout.action_bar (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActionBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout centerContainer;

  @NonNull
  public final android.widget.LinearLayout leftContainer1;

  @NonNull
  public final android.widget.LinearLayout leftContainer2;

  @NonNull
  public final android.widget.LinearLayout leftContainer3;

  @NonNull
  public final android.widget.LinearLayout rightContainer1;

  @NonNull
  public final android.widget.LinearLayout rightContainer2;

  @NonNull
  public final android.widget.LinearLayout rightContainer3;

  /**
   * The root view of the layout itself, not a child found by id.
   */
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.FrameLayout searchContainer;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout centerContainer,
      android.widget.LinearLayout leftContainer1,
      android.widget.LinearLayout leftContainer2,
      android.widget.LinearLayout leftContainer3,
      android.widget.LinearLayout rightContainer1,
      android.widget.LinearLayout rightContainer2,
      android.widget.LinearLayout rightContainer3,
      android.widget.LinearLayout rootLayout,
      android.widget.FrameLayout searchContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerContainer = centerContainer;
    this.leftContainer1 = leftContainer1;
    this.leftContainer2 = leftContainer2;
    this.leftContainer3 = leftContainer3;
    this.rightContainer1 = rightContainer1;
    this.rightContainer2 = rightContainer2;
    this.rightContainer3 = rightContainer3;
    this.rootLayout = rootLayout;
    this.searchContainer = searchContainer;
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated component overload with no parent, so the returned view is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies the layout params, and attachToRoot decides whether the inflated view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActionBarBinding>inflateInternal(inflater, R.layout.action_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach: the caller must add the returned root view itself.
    return ViewDataBinding.<ActionBarBinding>inflateInternal(inflater, R.layout.action_bar, null, false, component);
  }

  public static ActionBarBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActionBarBinding)bind(component, view, R.layout.action_bar);
  }
}
