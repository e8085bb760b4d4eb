/*
 * Data Binding mapper for this module: it turns a layout resource id plus an inflated root view
 * into the matching generated binding class, and converts between layout ids and their view tags
 * and between BR ids and names. getDataBinder translates the resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 9, checks the root view's tag against
 * the expected "layout/<name>_0" string and builds the binding. getLayoutId runs the reverse path
 * through InnerLayoutIdLookup, and collectDependencies names the mappers of other modules to be
 * consulted as well.
 */
package cn.com.elrotor.loginutil;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.loginutil.databinding.ActivityPersonalFocusLayoutBindingImpl;
import cn.com.elrotor.loginutil.databinding.ActivityPersonalHomepageLayoutBindingImpl;
import cn.com.elrotor.loginutil.databinding.FragmentXhnPersonalCenterBindingImpl;
import cn.com.elrotor.loginutil.databinding.ItemFunctionviewLayoutBindingImpl;
import cn.com.elrotor.loginutil.databinding.MoreFocusLayoutBindingImpl;
import cn.com.elrotor.loginutil.databinding.NewSettingActivityBindingImpl;
import cn.com.elrotor.loginutil.databinding.PersonalFocusFragmentBindingImpl;
import cn.com.elrotor.loginutil.databinding.PersonalFocusItemLayoutBindingImpl;
import cn.com.elrotor.loginutil.databinding.XhncloudPersonalCenterFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The two lookup tables and the tag strings in getDataBinder describe the same nine layouts;
 * adding a layout means updating all three places in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * the layout is not handled here.
   */
  public static final int LAYOUT_ACTIVITYPERSONALFOCUSLAYOUT = 1;

  public static final int LAYOUT_ACTIVITYPERSONALHOMEPAGELAYOUT = 2;

  public static final int LAYOUT_FRAGMENTXHNPERSONALCENTER = 3;

  public static final int LAYOUT_ITEMFUNCTIONVIEWLAYOUT = 4;

  public static final int LAYOUT_MOREFOCUSLAYOUT = 5;

  public static final int LAYOUT_NEWSETTINGACTIVITY = 6;

  public static final int LAYOUT_PERSONALFOCUSFRAGMENT = 7;

  public static final int LAYOUT_PERSONALFOCUSITEMLAYOUT = 8;

  public static final int LAYOUT_XHNCLOUDPERSONALCENTERFRAGMENT = 9;

  /**
   * Keyed by R.layout resource id and valued by the local ids above; filled once by the static
   * block when the class loads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_focus_layout, LAYOUT_ACTIVITYPERSONALFOCUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_homepage_layout, LAYOUT_ACTIVITYPERSONALHOMEPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_xhn_personal_center, LAYOUT_FRAGMENTXHNPERSONALCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_functionview_layout, LAYOUT_ITEMFUNCTIONVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_focus_layout, LAYOUT_MOREFOCUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_setting_activity, LAYOUT_NEWSETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_focus_fragment, LAYOUT_PERSONALFOCUSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_focus_item_layout, LAYOUT_PERSONALFOCUSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xhncloud_personal_center_fragment, LAYOUT_XHNCLOUDPERSONALCENTERFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below; a new list is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.composebase.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.base.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.common.DataBinderMapperImpl());
    result.add(new com.elrotor.xhn.social_sdk_library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: layoutId R.layout.more_focus_layout maps to 5, the root view's tag must equal
   * "layout/more_focus_layout_0", and a MoreFocusLayoutBindingImpl is returned. A layoutId absent
   * from the table maps to 0 and yields null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A tag is required only for layouts in the table; views of other layouts never reach this
      // check.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag; a mismatch throws IllegalArgumentException naming the
      // layout and the tag received instead of returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPERSONALFOCUSLAYOUT: {
          if("layout/activity_personal_focus_layout_0".equals(tag)) {
            return new ActivityPersonalFocusLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_focus_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALHOMEPAGELAYOUT: {
          if("layout/activity_personal_homepage_layout_0".equals(tag)) {
            return new ActivityPersonalHomepageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_homepage_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTXHNPERSONALCENTER: {
          if("layout/fragment_xhn_personal_center_0".equals(tag)) {
            return new FragmentXhnPersonalCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_xhn_personal_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUNCTIONVIEWLAYOUT: {
          if("layout/item_functionview_layout_0".equals(tag)) {
            return new ItemFunctionviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_functionview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREFOCUSLAYOUT: {
          if("layout/more_focus_layout_0".equals(tag)) {
            return new MoreFocusLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_focus_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSETTINGACTIVITY: {
          if("layout/new_setting_activity_0".equals(tag)) {
            return new NewSettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_setting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFOCUSFRAGMENT: {
          if("layout/personal_focus_fragment_0".equals(tag)) {
            return new PersonalFocusFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_focus_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFOCUSITEMLAYOUT: {
          if("layout/personal_focus_item_layout_0".equals(tag)) {
            return new PersonalFocusItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_focus_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_XHNCLOUDPERSONALCENTERFRAGMENT: {
          if("layout/xhncloud_personal_center_fragment_0".equals(tag)) {
            return new XhncloudPersonalCenterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xhncloud_personal_center_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array gives null, and for a layout in the table only
   * views[0] is checked for a tag. No case builds a binding, so every path that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check: "layout/new_setting_activity_0" gives
   * R.layout.new_setting_activity, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, so the Integer is tested before unboxing to
    // avoid a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 or 1, and that null is passed back as
    // is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A static nested class, so its table is filled when convertBrIdToString first reads sKeys
   * rather than when the outer class loads.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Tag string to R.layout id, filled on first use by getLayoutId; each key is the same string
   * getDataBinder expects for that layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_personal_focus_layout_0", R.layout.activity_personal_focus_layout);
      sKeys.put("layout/activity_personal_homepage_layout_0", R.layout.activity_personal_homepage_layout);
      sKeys.put("layout/fragment_xhn_personal_center_0", R.layout.fragment_xhn_personal_center);
      sKeys.put("layout/item_functionview_layout_0", R.layout.item_functionview_layout);
      sKeys.put("layout/more_focus_layout_0", R.layout.more_focus_layout);
      sKeys.put("layout/new_setting_activity_0", R.layout.new_setting_activity);
      sKeys.put("layout/personal_focus_fragment_0", R.layout.personal_focus_fragment);
      sKeys.put("layout/personal_focus_item_layout_0", R.layout.personal_focus_item_layout);
      sKeys.put("layout/xhncloud_personal_center_fragment_0", R.layout.xhncloud_personal_center_fragment);
    }
  }
}
