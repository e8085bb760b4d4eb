/*
 * Exposes the refreshable list layout used for the xiangying screen: a RecyclerView and a
 * SmartRefreshLayout as final fields. The static inflate overloads either add the default
 * component or pass the caller's one on, and every one of them reaches inflateInternal with
 * activity_xiangying_show. The bind overloads wrap a view that already exists and cast the base
 * result. Subclasses must supply both views to the protected constructor.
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
 * Data binding class for R.layout.activity_xiangying_show (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActivityXiangyingShowBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor; the annotation promises callers a value.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The refresh container from the same layout; the parameter order below puts it after
   * recyclerView.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * The parameter order is alphabetical by field and does not follow the mapping slots, so
   * subclasses must pass the right slot to each parameter.
   */
  protected ActivityXiangyingShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityXiangyingShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Relies on the deprecated overload, giving it the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityXiangyingShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The three-argument form for adding the layout under a given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXiangyingShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, with this layout's resource id fixed.
    return ViewDataBinding.<ActivityXiangyingShowBinding>inflateInternal(inflater, R.layout.activity_xiangying_show, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityXiangyingShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityXiangyingShowBinding>inflateInternal(inflater, R.layout.activity_xiangying_show, null, false, component);
  }

  public static ActivityXiangyingShowBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXiangyingShowBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding that the base bind returns.
    return (ActivityXiangyingShowBinding)bind(component, view, R.layout.activity_xiangying_show);
  }
}
