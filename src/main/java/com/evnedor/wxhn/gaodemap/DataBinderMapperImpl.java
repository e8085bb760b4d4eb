/*
 * Maps this module's four layouts to their generated binding classes. The static block fills
 * INTERNAL_LAYOUT_ID_LOOKUP from resource id to a local constant from 1 to 4. getDataBinder
 * switches on that constant and checks the root view's tag before building the matching
 * BindingImpl. InnerLayoutIdLookup holds the reverse direction, from tag string to resource id,
 * for getLayoutId, and InnerBrLookup names the two binding variable ids.
 */
package com.evnedor.wxhn.gaodemap;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.gaodemap.databinding.ActivityPoiDetailBindingImpl;
import com.evnedor.wxhn.gaodemap.databinding.ActivityPoiListBindingImpl;
import com.evnedor.wxhn.gaodemap.databinding.FragmentPoiListBindingImpl;
import com.evnedor.wxhn.gaodemap.databinding.RecyclerviewItemPoiBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Layouts not in the table give 0 from SparseIntArray.get, so they skip the tag check and
    // return null. Example: R.layout.activity_poi_list gives 2, and the view's tag must then equal
    // "layout/activity_poi_list_0", or else an IllegalArgumentException names the received tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout that matches but has no tag on its root view is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the same string registered for that layout in
      // InnerLayoutIdLookup. Changing a layout means updating the constant, both tables and this
      // case together.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPOIDETAIL: {
          if ("layout/activity_poi_detail_0".equals(tag)) {
            return new ActivityPoiDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_poi_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOILIST: {
          if ("layout/activity_poi_list_0".equals(tag)) {
            return new ActivityPoiListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_poi_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOILIST: {
          if ("layout/fragment_poi_list_0".equals(tag)) {
            return new FragmentPoiListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_poi_list is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWITEMPOI: {
          if ("layout/recyclerview_item_poi_0".equals(tag)) {
            return new RecyclerviewItemPoiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_item_poi is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Unlike the single-view overload, this one builds no binding: after the null or empty check
    // and the tag check on views[0], it returns null for every layout.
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

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag or a tag not among the four keys gives 0. A known tag returns the layout resource
    // id, so "layout/fragment_poi_list_0" returns R.layout.fragment_poi_list.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are mapped; other ids return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds four dependency mappers, matching the initial capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.composebase.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.base.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Local ids start at 1 because 0 is the lookup's value for an absent layout, and getDataBinder
   * only acts on values above 0.
   */
  public static final int LAYOUT_ACTIVITYPOIDETAIL = 1;

  public static final int LAYOUT_ACTIVITYPOILIST = 2;

  public static final int LAYOUT_FRAGMENTPOILIST = 3;

  public static final int LAYOUT_RECYCLERVIEWITEMPOI = 4;

  /**
   * Filled once in the static block below with the four resource ids. The constants must stay
   * distinct and positive for the switch to reach its cases.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnedor.wxhn.gaodemap.R.layout.activity_poi_detail, LAYOUT_ACTIVITYPOIDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnedor.wxhn.gaodemap.R.layout.activity_poi_list, LAYOUT_ACTIVITYPOILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnedor.wxhn.gaodemap.R.layout.fragment_poi_list, LAYOUT_FRAGMENTPOILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnedor.wxhn.gaodemap.R.layout.recyclerview_item_poi, LAYOUT_RECYCLERVIEWITEMPOI);
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_poi_detail_0", com.evnedor.wxhn.gaodemap.R.layout.activity_poi_detail);
      sKeys.put("layout/activity_poi_list_0", com.evnedor.wxhn.gaodemap.R.layout.activity_poi_list);
      sKeys.put("layout/fragment_poi_list_0", com.evnedor.wxhn.gaodemap.R.layout.fragment_poi_list);
      sKeys.put("layout/recyclerview_item_poi_0", com.evnedor.wxhn.gaodemap.R.layout.recyclerview_item_poi);
    }
  }
}
