/*
 * Routes data-binding lookups for this module. Both getDataBinder overloads resolve the layout id
 * through INTERNAL_LAYOUT_ID_LOOKUP, getLayoutId resolves a view tag through InnerLayoutIdLookup,
 * and convertBrIdToString reads InnerBrLookup. Both layout tables are created empty, so with the
 * shown code every binder lookup returns null and every tag maps to 0. Binding work falls to the
 * mappers returned by collectDependencies.
 */
package com.evnedor.wxhn.activity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and this table has no entries, so
    // localizedLayoutId is 0 and the method falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read; otherwise only the first view's
    // tag is checked.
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
    // An unknown tag yields a null Integer, which becomes 0 instead of being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 2 map to the names registered below; any other id returns null from the
    // SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 15 equals the number of mappers added below, and each call builds new
    // instances of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.composebase.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.loginutil.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.base.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.common.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.speech.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.video.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.xhnmedia.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.xhnmessage.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.xhnnews.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.xhnsearch.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.zhengwu.DataBinderMapperImpl());
    result.add(new com.evnedor.wxhn.gaodemap.DataBinderMapperImpl());
    result.add(new com.evnedor.wxhn.newslist.DataBinderMapperImpl());
    result.add(new com.elrotor.xhn.social_sdk_library.DataBinderMapperImpl());
    return result;
  }

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "commonBottomViewModel");
      sKeys.put(2, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

  }
}
