/*
 * Lets the data binding runtime turn a layout resource id and a root view into the matching
 * binding for five layouts of this module. A layout id is first turned into a small local code.
 * The root's tag, in the form layout/<name>_0, is then checked before the Impl is built.
 * getLayoutId does the reverse lookup from tag to resource id. Unknown layouts give null or 0, and
 * collectDependencies adds the base adapters mapper.
 */
package cn.com.elrotor.mobile.zhengwu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.zhengwu.databinding.ActivityBaoLiaoBindingImpl;
import cn.com.elrotor.mobile.zhengwu.databinding.ActivityGovDeptBindingImpl;
import cn.com.elrotor.mobile.zhengwu.databinding.ActivityGovDeptDescBindingImpl;
import cn.com.elrotor.mobile.zhengwu.databinding.ActivitySelectTypeBindingImpl;
import cn.com.elrotor.mobile.zhengwu.databinding.FragmetGovDeptListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Finds this module's binding classes by layout (written by hand; see /tmp/views/BINDING.md).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYBAOLIAO = 1;

  private static final int LAYOUT_ACTIVITYGOVDEPT = 2;

  private static final int LAYOUT_ACTIVITYGOVDEPTDESC = 3;

  private static final int LAYOUT_ACTIVITYSELECTTYPE = 4;

  private static final int LAYOUT_FRAGMETGOVDEPTLIST = 5;

  /**
   * Maps R.layout ids to the local codes above; the capacity of 5 matches the five entries put
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.zhengwu.R.layout.activity_bao_liao, LAYOUT_ACTIVITYBAOLIAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.zhengwu.R.layout.activity_gov_dept, LAYOUT_ACTIVITYGOVDEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.zhengwu.R.layout.activity_gov_dept_desc, LAYOUT_ACTIVITYGOVDEPTDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.zhengwu.R.layout.activity_select_type, LAYOUT_ACTIVITYSELECTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.zhengwu.R.layout.fragmet_gov_dept_list, LAYOUT_FRAGMETGOVDEPTLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module gives 0, skips the switch and reaches the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A bound root view must carry its layout tag; a view without one is rejected rather than
      // guessed at.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBAOLIAO: {
          // Only an exact match is accepted: a tag from another layout, or from another resource
          // folder of this layout, falls through to the throw below.
          if("layout/activity_bao_liao_0".equals(tag)) {
            return new ActivityBaoLiaoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bao_liao is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOVDEPT: {
          if("layout/activity_gov_dept_0".equals(tag)) {
            return new ActivityGovDeptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gov_dept is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOVDEPTDESC: {
          if("layout/activity_gov_dept_desc_0".equals(tag)) {
            return new ActivityGovDeptDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gov_dept_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTTYPE: {
          if("layout/activity_select_type_0".equals(tag)) {
            return new ActivitySelectTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMETGOVDEPTLIST: {
          if("layout/fragmet_gov_dept_list_0".equals(tag)) {
            return new FragmetGovDeptListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragmet_gov_dept_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is bound from several root views, so the array form always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value callers get for any tag missing from the table.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_gov_dept_0" returns R.layout.activity_gov_dept, while
    // "layout/activity_gov_dept_1" is not a key and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, "_all", is known; other ids get null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listed as a dependency, so the runtime also asks the data binding library's base adapters
    // mapper for layouts and ids.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class, so the table is built only when it is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the root tag string; its keys must stay equal
     * to the tags checked in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_bao_liao_0", cn.com.elrotor.mobile.zhengwu.R.layout.activity_bao_liao);
      sKeys.put("layout/activity_gov_dept_0", cn.com.elrotor.mobile.zhengwu.R.layout.activity_gov_dept);
      sKeys.put("layout/activity_gov_dept_desc_0", cn.com.elrotor.mobile.zhengwu.R.layout.activity_gov_dept_desc);
      sKeys.put("layout/activity_select_type_0", cn.com.elrotor.mobile.zhengwu.R.layout.activity_select_type);
      sKeys.put("layout/fragmet_gov_dept_list_0", cn.com.elrotor.mobile.zhengwu.R.layout.fragmet_gov_dept_list);
    }
  }
}
