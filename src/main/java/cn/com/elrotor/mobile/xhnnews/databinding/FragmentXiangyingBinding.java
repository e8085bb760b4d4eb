/*
 * Holds the two views of fragment_xiangying, the refresh layout and its recycler view, as final
 * fields filled once by the subclass constructor. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_xiangying. The bind overloads wrap a view
 * that is already inflated. The forms without a component argument supply DataBindingUtil's
 * default component. Callers only see this abstract type, and the data binding library picks the
 * concrete class from the layout id.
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
 * Data binding class for R.layout.fragment_xiangying (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class FragmentXiangyingBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView xiangyingRecyclerview;

  protected FragmentXiangyingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView xiangyingRecyclerview) {
    // _localFieldCount sizes the base class's table of observed fields, and
    // FragmentXiangyingBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.xiangyingRecyclerview = xiangyingRecyclerview;
  }

  @NonNull
  public static FragmentXiangyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentXiangyingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXiangyingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentXiangyingBinding>inflateInternal(inflater, R.layout.fragment_xiangying, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentXiangyingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view comes back detached and the layout
    // root's own layout parameters are not applied.
    return ViewDataBinding.<FragmentXiangyingBinding>inflateInternal(inflater, R.layout.fragment_xiangying, null, false, component);
  }

  public static FragmentXiangyingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXiangyingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast back to this layout's
    // class.
    return (FragmentXiangyingBinding)bind(component, view, R.layout.fragment_xiangying);
  }
}
