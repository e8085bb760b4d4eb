/*
 * Maps this module's four layouts to their binding classes for data binding. getDataBinder first
 * turns a resource layout id into a local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks
 * that the root view's tag names that layout before building the binding. getLayoutId maps in the
 * other direction, from tag to layout id. collectDependencies hands on the base adapters mapper so
 * that its bindings are found too.
 */
package cn.com.elrotor.mobile.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.databinding.ActionBarBindingImpl;
import cn.com.elrotor.mobile.common.databinding.ActionBarSmartlayoutBindingImpl;
import cn.com.elrotor.mobile.common.databinding.ActionBarSmartlayoutXhnBindingImpl;
import cn.com.elrotor.mobile.common.databinding.ViewMoreLabelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Finds this module's binding classes by layout (written by hand; see /tmp/views/BINDING.md).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIONBAR = 1;

  private static final int LAYOUT_ACTIONBARSMARTLAYOUT = 2;

  private static final int LAYOUT_ACTIONBARSMARTLAYOUTXHN = 3;

  private static final int LAYOUT_VIEWMORELABEL = 4;

  /**
   * Missing keys read as 0 from SparseIntArray, which is why the local numbers start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.common.R.layout.action_bar, LAYOUT_ACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.common.R.layout.action_bar_smartlayout, LAYOUT_ACTIONBARSMARTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.common.R.layout.action_bar_smartlayout_xhn, LAYOUT_ACTIONBARSMARTLAYOUTXHN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.common.R.layout.view_more_label, LAYOUT_VIEWMORELABEL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the layout is not one of this module's; returning null lets other mappers try it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root view's tag carries the layout name, so a view without a tag cannot be matched.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONBAR: {
          // The tag must be exactly "layout/" plus the layout name plus "_0". Any other tag throws
          // instead of returning a binding for the wrong layout.
          if("layout/action_bar_0".equals(tag)) {
            return new ActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for action_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIONBARSMARTLAYOUT: {
          if("layout/action_bar_smartlayout_0".equals(tag)) {
            return new ActionBarSmartlayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for action_bar_smartlayout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIONBARSMARTLAYOUTXHN: {
          if("layout/action_bar_smartlayout_xhn_0".equals(tag)) {
            return new ActionBarSmartlayoutXhnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for action_bar_smartlayout_xhn is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMORELABEL: {
          if("layout/view_more_label_0".equals(tag)) {
            return new ViewMoreLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_more_label is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds from several root views, so this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means no layout, for a null tag as well as an unknown one.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known ("_all"); SparseArray returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for its one entry, the base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized on first use, so these tables are built only when a
   * lookup first needs them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/action_bar_0", cn.com.elrotor.mobile.common.R.layout.action_bar);
      sKeys.put("layout/action_bar_smartlayout_0", cn.com.elrotor.mobile.common.R.layout.action_bar_smartlayout);
      sKeys.put("layout/action_bar_smartlayout_xhn_0", cn.com.elrotor.mobile.common.R.layout.action_bar_smartlayout_xhn);
      sKeys.put("layout/view_more_label_0", cn.com.elrotor.mobile.common.R.layout.view_more_label);
    }
  }
}
