/*
 * Binds the 24-hour hot list page: a RecyclerView inside a SmartRefreshLayout, exposed as final
 * fields. The static inflate overloads either supply the default binding component or pass the
 * caller's component on, and every one reaches inflateInternal with fragment_ben_hot24_layout. The
 * bind overloads wrap a view that is already inflated and cast the result to this type. A subclass
 * supplies both views through the protected constructor, with the list first.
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
 * Data binding class for R.layout.fragment_ben_hot24_layout (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class FragmentBenHot24LayoutBinding extends ViewDataBinding {
  /**
   * The list of hot items, assigned once in the constructor.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The refresh container from the same page layout.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * The parameter order is alphabetical, with recyclerView before refreshLayout; a subclass must
   * pass each view from its mapped slot in this order.
   */
  protected FragmentBenHot24LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentBenHot24LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the deprecated overload with the default component, giving no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBenHot24LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Use this form to inflate under a parent, such as a fragment's container, choosing whether to
    // attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBenHot24LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate route ends here with this page layout's id.
    return ViewDataBinding.<FragmentBenHot24LayoutBinding>inflateInternal(inflater, R.layout.fragment_ben_hot24_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBenHot24LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentBenHot24LayoutBinding>inflateInternal(inflater, R.layout.fragment_ben_hot24_layout, null, false, component);
  }

  public static FragmentBenHot24LayoutBinding bind(@NonNull View view) {
    // Binds a page view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBenHot24LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding from the base bind to this type.
    return (FragmentBenHot24LayoutBinding)bind(component, view, R.layout.fragment_ben_hot24_layout);
  }
}
