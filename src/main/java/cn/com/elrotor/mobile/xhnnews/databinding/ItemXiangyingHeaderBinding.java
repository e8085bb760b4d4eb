/*
 * Holds the two views of item_xiangying_header, an XiangYingIndicatorView and an UltraViewPager,
 * as final fields set once by the subclass constructor. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.item_xiangying_header. The bind overloads attach
 * to a view that is already inflated. The forms without a component argument pass
 * DataBindingUtil's default component. The data binding library picks the concrete subclass from
 * the layout id, so callers only handle this abstract type.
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
 * Data binding class for R.layout.item_xiangying_header (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ItemXiangyingHeaderBinding extends ViewDataBinding {
  @NonNull
  public final cn.com.elrotor.mobile.xhnnews.xiangying.ui.XiangYingIndicatorView indicatorView;

  @NonNull
  public final com.tmall.ultraviewpager.UltraViewPager ultraViewPager;

  protected ItemXiangyingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      cn.com.elrotor.mobile.xhnnews.xiangying.ui.XiangYingIndicatorView indicatorView,
      com.tmall.ultraviewpager.UltraViewPager ultraViewPager) {
    // _localFieldCount sizes the observed-field table, and ItemXiangyingHeaderBindingImpl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorView = indicatorView;
    this.ultraViewPager = ultraViewPager;
  }

  @NonNull
  public static ItemXiangyingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemXiangyingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXiangyingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemXiangyingHeaderBinding>inflateInternal(inflater, R.layout.item_xiangying_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemXiangyingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view, and the layout root's own
    // layout parameters are not applied.
    return ViewDataBinding.<ItemXiangyingHeaderBinding>inflateInternal(inflater, R.layout.item_xiangying_header, null, false, component);
  }

  public static ItemXiangyingHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXiangyingHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns ViewDataBinding, so the result is cast to this layout's type.
    return (ItemXiangyingHeaderBinding)bind(component, view, R.layout.item_xiangying_header);
  }
}
