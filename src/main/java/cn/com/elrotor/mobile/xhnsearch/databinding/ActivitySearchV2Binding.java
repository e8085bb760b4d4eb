/*
 * Abstract binding for the activity_search_v2 layout: it holds final references to 24 views of
 * that layout, which a subclass hands to the protected constructor, and offers static inflate and
 * bind entry points that reach ViewDataBinding with this layout's id. Calls without a component
 * argument use DataBindingUtil.getDefaultComponent(), and each variant that takes a component is
 * deprecated.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnsearch.R;

/**
 * Data binding class for R.layout.activity_search_v2 (written by hand; see /tmp/views/BINDING.md).
 */
public abstract class ActivitySearchV2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView allContentSelectedIcon;

  @NonNull
  public final android.widget.TextView allContentTextView;

  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.ImageView btnClear;

  @NonNull
  public final android.widget.TextView btnHistoryClear;

  @NonNull
  public final android.widget.TextView btnSearch;

  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.LinearLayout favoriteChannelsAndServiceListParentId;

  @NonNull
  public final android.widget.LinearLayout historyLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView historyRecyclerView;

  @NonNull
  public final android.widget.LinearLayout hotSearchLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView hotSearchRecyclerView;

  @NonNull
  public final androidx.viewpager.widget.ViewPager mSearchResultViewPager;

  @NonNull
  public final android.widget.LinearLayout searchFilterLayoutId;

  @NonNull
  public final android.widget.LinearLayout searchFilterOptionAllContentLayoutId;

  @NonNull
  public final android.widget.LinearLayout searchFilterOptionTitleLayoutId;

  @NonNull
  public final android.widget.TextView searchFilterTypeText;

  @NonNull
  public final android.widget.FrameLayout searchOptionLayoutId;

  @NonNull
  public final com.angcyo.tablayout.DslTabLayout searchTabLayout;

  @NonNull
  public final android.widget.ViewFlipper searchViewFlipper;

  @NonNull
  public final android.view.View specialBuildView;

  @NonNull
  public final android.widget.ImageView titleSelectedIcon;

  @NonNull
  public final android.widget.TextView titleTextView;

  @NonNull
  public final android.widget.ImageView vocchat;

  /**
   * Views arrive in the same alphabetical order as the fields, after the three base arguments;
   * several neighbours share a type (for example the ImageViews btnBack and btnClear), so swapped
   * arguments would still compile but bind the wrong view.
   */
  protected ActivitySearchV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView allContentSelectedIcon,
      android.widget.TextView allContentTextView,
      android.widget.ImageView btnBack,
      android.widget.ImageView btnClear,
      android.widget.TextView btnHistoryClear,
      android.widget.TextView btnSearch,
      android.widget.EditText etSearch,
      android.widget.LinearLayout favoriteChannelsAndServiceListParentId,
      android.widget.LinearLayout historyLayout,
      androidx.recyclerview.widget.RecyclerView historyRecyclerView,
      android.widget.LinearLayout hotSearchLayout,
      androidx.recyclerview.widget.RecyclerView hotSearchRecyclerView,
      androidx.viewpager.widget.ViewPager mSearchResultViewPager,
      android.widget.LinearLayout searchFilterLayoutId,
      android.widget.LinearLayout searchFilterOptionAllContentLayoutId,
      android.widget.LinearLayout searchFilterOptionTitleLayoutId,
      android.widget.TextView searchFilterTypeText,
      android.widget.FrameLayout searchOptionLayoutId,
      com.angcyo.tablayout.DslTabLayout searchTabLayout,
      android.widget.ViewFlipper searchViewFlipper,
      android.view.View specialBuildView,
      android.widget.ImageView titleSelectedIcon,
      android.widget.TextView titleTextView,
      android.widget.ImageView vocchat) {
    // The base class receives the component, the root view and the count of observed local fields
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.allContentSelectedIcon = allContentSelectedIcon;
    this.allContentTextView = allContentTextView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnHistoryClear = btnHistoryClear;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.favoriteChannelsAndServiceListParentId = favoriteChannelsAndServiceListParentId;
    this.historyLayout = historyLayout;
    this.historyRecyclerView = historyRecyclerView;
    this.hotSearchLayout = hotSearchLayout;
    this.hotSearchRecyclerView = hotSearchRecyclerView;
    this.mSearchResultViewPager = mSearchResultViewPager;
    this.searchFilterLayoutId = searchFilterLayoutId;
    this.searchFilterOptionAllContentLayoutId = searchFilterOptionAllContentLayoutId;
    this.searchFilterOptionTitleLayoutId = searchFilterOptionTitleLayoutId;
    this.searchFilterTypeText = searchFilterTypeText;
    this.searchOptionLayoutId = searchOptionLayoutId;
    this.searchTabLayout = searchTabLayout;
    this.searchViewFlipper = searchViewFlipper;
    this.specialBuildView = specialBuildView;
    this.titleSelectedIcon = titleSelectedIcon;
    this.titleTextView = titleTextView;
    this.vocchat = vocchat;
  }

  /**
   * Inflates without a parent, so the layout's root gets no parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySearchV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params for the inflated root and, when attachToRoot is true, also becomes
   * its parent, as with LayoutInflater.
   */
  @NonNull
  public static ActivitySearchV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate variant ends here, passing R.layout.activity_search_v2 so inflateInternal
    // builds the binding for this layout.
    return ViewDataBinding.<ActivitySearchV2Binding>inflateInternal(inflater, R.layout.activity_search_v2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to inflating with a null root and attachToRoot false.
    return ViewDataBinding.<ActivitySearchV2Binding>inflateInternal(inflater, R.layout.activity_search_v2, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_search_v2 instead of inflating a new one.
   */
  public static ActivitySearchV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by layout id; the cast assumes the view came from this
    // layout.
    return (ActivitySearchV2Binding)bind(component, view, R.layout.activity_search_v2);
  }
}
