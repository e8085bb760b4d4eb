/*
 * Holds the collapsing header views of the editor list screen: an app bar, a collapsing toolbar
 * layout, a toolbar, a title bar and a top-right button. The static inflate overloads either fill
 * in the default binding component or pass the caller's component on, and every one finishes in
 * inflateInternal with editor_list_activity. The bind overloads wrap a view that is already
 * inflated and cast the result. A subclass sets the five final fields once, through the protected
 * constructor.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnnews.R;

/**
 * Data binding class for R.layout.editor_list_activity (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class EditorListActivityBinding extends ViewDataBinding {
  /**
   * The Material app bar that holds the collapsing area.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  /**
   * The collapsing container inside the app bar.
   */
  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * An ImageView in the title area, set once like the other fields.
   */
  @NonNull
  public final android.widget.ImageView rightTopButton;

  @NonNull
  public final android.widget.RelativeLayout titleBar;

  /**
   * The AppCompat toolbar from the same layout.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The parameters follow alphabetical field order. Toolbar comes last here, while the mapped
   * slots put it third, so subclasses must pass each slot to its matching parameter.
   */
  protected EditorListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout,
      android.widget.ImageView rightTopButton,
      android.widget.RelativeLayout titleBar,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.rightTopButton = rightTopButton;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static EditorListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with the default component, no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditorListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component to the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditorListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with this layout's id.
    return ViewDataBinding.<EditorListActivityBinding>inflateInternal(inflater, R.layout.editor_list_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EditorListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EditorListActivityBinding>inflateInternal(inflater, R.layout.editor_list_activity, null, false, component);
  }

  public static EditorListActivityBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditorListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding to this type.
    return (EditorListActivityBinding)bind(component, view, R.layout.editor_list_activity);
  }
}
