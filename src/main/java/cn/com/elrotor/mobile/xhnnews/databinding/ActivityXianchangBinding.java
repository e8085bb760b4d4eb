/*
 * Declares the typed view fields for the xianchang layout and the static ways to obtain a binding
 * for it. Each inflate overload either supplies the default binding component or passes the
 * caller's component on, and all of them end in inflateInternal with this layout's id. The bind
 * overloads attach a binding to a view that is already inflated and cast the result to this type.
 * Subclasses fill the two final fields once, through the protected constructor.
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
 * Data binding class for R.layout.activity_xianchang (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActivityXianchangBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final android.widget.LinearLayout contentLl;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView newslistRecyclerview;

  /**
   * Subclasses pass views already cast from their mapped array, in the same order as these
   * parameters; the count says how many observable fields the binding tracks.
   */
  protected ActivityXianchangBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout contentLl,
      androidx.recyclerview.widget.RecyclerView newslistRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLl = contentLl;
    this.newslistRecyclerview = newslistRecyclerview;
  }

  @NonNull
  public static ActivityXianchangBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the deprecated component overload with the default component, so it inflates with no
    // parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityXianchangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXianchangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; when it is false, root only
    // informs the layout parameters.
    return ViewDataBinding.<ActivityXianchangBinding>inflateInternal(inflater, R.layout.activity_xianchang, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityXianchangBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityXianchangBinding>inflateInternal(inflater, R.layout.activity_xianchang, null, false, component);
  }

  public static ActivityXianchangBinding bind(@NonNull View view) {
    // Use this on a view inflated from activity_xianchang when inflate was not the route that
    // produced it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXianchangBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, which is narrowed to this layout's type.
    return (ActivityXianchangBinding)bind(component, view, R.layout.activity_xianchang);
  }
}
