/*
 * Holds the three views of the personal_focus_fragment layout, a RecyclerView, a
 * SmartRefreshLayout and a LinearLayout. The binding is created either by inflating that layout or
 * by wrapping a view already inflated from it. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding with this layout id.
 */
package cn.com.elrotor.loginutil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.loginutil.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class PersonalFocusFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Callers must pass the views in parameter order recyclerView, refreshLayout, contentLayout,
   * which differs from the field declaration order. Each reference is stored exactly as passed.
   */
  public PersonalFocusFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static PersonalFocusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalFocusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalFocusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.personal_focus_fragment, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PersonalFocusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.personal_focus_fragment, null, false, bindingComponent);
  }

  public static PersonalFocusFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalFocusFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts whatever binding ViewDataBinding resolves for the view, so the cast holds only for a
    // view inflated from personal_focus_fragment.
    return (PersonalFocusFragmentBinding)bind(bindingComponent, view, R.layout.personal_focus_fragment);
  }
}
