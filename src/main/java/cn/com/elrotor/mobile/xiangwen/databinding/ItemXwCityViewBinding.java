/*
 * Binds the item_xw_city_view layout to a city view model, exposing its icon view and name view as
 * final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and both bind overloads attach to a view that is already inflated. The object returned is
 * the concrete subclass that the framework builds for this layout. Callers hand over data through
 * setViewModel, which the subclass implements by storing the model and scheduling a rebind;
 * getViewModel only reads the stored field, which may be null.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xiangwen.R;

/**
 * Data binding class for R.layout.item_xw_city_view (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ItemXwCityViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView cityIcon;

  @NonNull
  public final android.widget.TextView cityName;

  @Bindable
  protected cn.com.elrotor.mobile.xiangwen.complaint.city.view.CityTypeViewModel mViewModel;

  /**
   * Receives views the subclass has already looked up. The fields are final, so each view is found
   * once and kept for the whole life of the binding.
   */
  protected ItemXwCityViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView cityIcon,
      android.widget.TextView cityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityIcon = cityIcon;
    this.cityName = cityName;
  }

  public abstract void setViewModel(@Nullable cn.com.elrotor.mobile.xiangwen.complaint.city.view.CityTypeViewModel viewModel);

  @Nullable
  public cn.com.elrotor.mobile.xiangwen.complaint.city.view.CityTypeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemXwCityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params from the XML are
    // not applied until the view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemXwCityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXwCityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemXwCityViewBinding>inflateInternal(inflater, R.layout.item_xw_city_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemXwCityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemXwCityViewBinding>inflateInternal(inflater, R.layout.item_xw_city_view, null, false, component);
  }

  public static ItemXwCityViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXwCityViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the framework can build the matching binding for an existing
    // view; the result is then cast to this type.
    return (ItemXwCityViewBinding)bind(component, view, R.layout.item_xw_city_view);
  }
}
