/*
 * Holds the six views of one ranked item in the 24-hour hot list: a rank flipper and text, a
 * title, a class name and two type badges. The static inflate overloads either add the default
 * binding component or pass the caller's component through, and every one ends in inflateInternal
 * with ben_hot_24_item_layout. The bind overloads wrap a view that is already inflated. A subclass
 * assigns every final field through the protected constructor, in the alphabetical order of its
 * parameters.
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
 * Data binding class for R.layout.ben_hot_24_item_layout (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class BenHot24ItemLayoutBinding extends ViewDataBinding {
  /**
   * One of two badge TextViews; the two are distinguished only by their ids in the layout.
   */
  @NonNull
  public final android.widget.TextView arttype10Badge;

  @NonNull
  public final android.widget.TextView arttype2Badge;

  @NonNull
  public final android.widget.TextView classNameText;

  /**
   * A ViewFlipper for the rank area, alongside rankText.
   */
  @NonNull
  public final android.widget.ViewFlipper rankFlipper;

  @NonNull
  public final android.widget.TextView rankText;

  /**
   * The title line of the item.
   */
  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The badges come first because the order is alphabetical, not the order in which the layout
   * places the views. Subclasses must pass the mapped slot that belongs to each parameter.
   */
  protected BenHot24ItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView arttype10Badge,
      android.widget.TextView arttype2Badge,
      android.widget.TextView classNameText,
      android.widget.ViewFlipper rankFlipper,
      android.widget.TextView rankText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arttype10Badge = arttype10Badge;
    this.arttype2Badge = arttype2Badge;
    this.classNameText = classNameText;
    this.rankFlipper = rankFlipper;
    this.rankText = rankText;
    this.titleText = titleText;
  }

  @NonNull
  public static BenHot24ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component; the result is not attached
    // to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BenHot24ItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Use this form to inflate under a parent, such as a list's parent view, choosing whether to
    // attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BenHot24ItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate route ends here with the item layout's id.
    return ViewDataBinding.<BenHot24ItemLayoutBinding>inflateInternal(inflater, R.layout.ben_hot_24_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BenHot24ItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false.
    return ViewDataBinding.<BenHot24ItemLayoutBinding>inflateInternal(inflater, R.layout.ben_hot_24_item_layout, null, false, component);
  }

  public static BenHot24ItemLayoutBinding bind(@NonNull View view) {
    // Binds an item view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BenHot24ItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding from the base bind to this item type.
    return (BenHot24ItemLayoutBinding)bind(component, view, R.layout.ben_hot_24_item_layout);
  }
}
