/*
 * Typed handle on the activity_consumer_protection layout. It keeps final references to the back
 * and complaint buttons, a DslTabLayout, the top LinearLayout and a ViewPager. Every inflate
 * overload funnels into ViewDataBinding.inflateInternal with this layout id, and bind wraps a view
 * that already exists. Overloads that take no component use DataBindingUtil's default one.
 * ActivityConsumerProtectionBindingImpl provides the views through the protected constructor.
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
 * Data binding class for R.layout.activity_consumer_protection (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActivityConsumerProtectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.ImageView complaintButton;

  @NonNull
  public final com.angcyo.tablayout.DslTabLayout tabLayout;

  @NonNull
  public final android.widget.LinearLayout topView;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields. The views follow in
   * the same order as the final fields.
   */
  protected ActivityConsumerProtectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backButton,
      android.widget.ImageView complaintButton,
      com.angcyo.tablayout.DslTabLayout tabLayout,
      android.widget.LinearLayout topView,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.complaintButton = complaintButton;
    this.tabLayout = tabLayout;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityConsumerProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConsumerProtectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsumerProtectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a root with attachToRoot false only lends layout parameters, while
    // true adds the inflated view to it.
    return ViewDataBinding.<ActivityConsumerProtectionBinding>inflateInternal(inflater, R.layout.activity_consumer_protection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityConsumerProtectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root view gets no layout parameters from a container.
    return ViewDataBinding.<ActivityConsumerProtectionBinding>inflateInternal(inflater, R.layout.activity_consumer_protection, null, false, component);
  }

  public static ActivityConsumerProtectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConsumerProtectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an existing view of this layout, cast to this type.
    return (ActivityConsumerProtectionBinding)bind(component, view, R.layout.activity_consumer_protection);
  }
}
