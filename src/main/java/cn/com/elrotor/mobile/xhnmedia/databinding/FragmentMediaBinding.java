/*
 * Gives typed access to three views of the fragment_media layout: an action bar container, a
 * content layout and a ViewPager, which the constructor stores in final fields. The static inflate
 * and bind methods pass this layout's id to ViewDataBinding, use the default binding component
 * when none is given, and cast the result to this type.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnmedia.R;

/**
 * Data binding class for R.layout.fragment_media (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class FragmentMediaBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout actionBarContainer;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager mViewPager;

  /**
   * The three views are bound to fields by parameter position; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout actionBarContainer,
      android.widget.LinearLayout contentLayout,
      androidx.viewpager.widget.ViewPager mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarContainer = actionBarContainer;
    this.contentLayout = contentLayout;
    this.mViewPager = mViewPager;
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end in inflateInternal with R.layout.fragment_media.
    return ViewDataBinding.<FragmentMediaBinding>inflateInternal(inflater, R.layout.fragment_media, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMediaBinding>inflateInternal(inflater, R.layout.fragment_media, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_media; nothing new is inflated.
   */
  public static FragmentMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMediaBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMediaBinding)bind(component, view, R.layout.fragment_media);
  }
}
