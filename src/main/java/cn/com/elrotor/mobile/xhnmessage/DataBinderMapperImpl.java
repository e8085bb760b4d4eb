/*
 * Maps this module's layouts to their binding implementations for androidx data binding.
 * getDataBinder turns a layout resource id into a local id through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag against the tag expected for that layout, and builds the matching
 * BindingImpl. getLayoutId goes the other way, from a tag string to a layout resource id.
 * convertBrIdToString turns variable ids into names that match the constants in BR.
 * collectDependencies adds the library's base adapters mapper so its bindings are found too.
 */
package cn.com.elrotor.mobile.xhnmessage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnmessage.databinding.ActivitySystemMessageBindingImpl;
import cn.com.elrotor.mobile.xhnmessage.databinding.ActivityTougaoListBindingImpl;
import cn.com.elrotor.mobile.xhnmessage.databinding.CommentReplyViewBindingImpl;
import cn.com.elrotor.mobile.xhnmessage.databinding.SupportViewBindingImpl;
import cn.com.elrotor.mobile.xhnmessage.databinding.SysMessageViewBindingImpl;
import cn.com.elrotor.mobile.xhnmessage.databinding.TougaoViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Finds this module's binding classes by layout (written by hand; see /tmp/views/BINDING.md).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as a layout this module does not handle.
   */
  private static final int LAYOUT_ACTIVITYSYSTEMMESSAGE = 1;

  private static final int LAYOUT_ACTIVITYTOUGAOLIST = 2;

  private static final int LAYOUT_COMMENTREPLYVIEW = 3;

  private static final int LAYOUT_SUPPORTVIEW = 4;

  private static final int LAYOUT_SYSMESSAGEVIEW = 5;

  private static final int LAYOUT_TOUGAOVIEW = 6;

  /**
   * The capacity of 6 matches the six layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnmessage.R.layout.activity_system_message, LAYOUT_ACTIVITYSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnmessage.R.layout.activity_tougao_list, LAYOUT_ACTIVITYTOUGAOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnmessage.R.layout.comment_reply_view, LAYOUT_COMMENTREPLYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnmessage.R.layout.support_view, LAYOUT_SUPPORTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnmessage.R.layout.sys_message_view, LAYOUT_SYSMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnmessage.R.layout.tougao_view, LAYOUT_TOUGAOVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from elsewhere maps to 0 and goes straight to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view with no tag cannot be matched to a layout variant, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSYSTEMMESSAGE: {
          // Only the tag ending in _0 is accepted; a view from this layout with any other tag
          // throws, with no fallback.
          if("layout/activity_system_message_0".equals(tag)) {
            return new ActivitySystemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOUGAOLIST: {
          if("layout/activity_tougao_list_0".equals(tag)) {
            return new ActivityTougaoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tougao_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTREPLYVIEW: {
          if("layout/comment_reply_view_0".equals(tag)) {
            return new CommentReplyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_reply_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPPORTVIEW: {
          if("layout/support_view_0".equals(tag)) {
            return new SupportViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for support_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SYSMESSAGEVIEW: {
          if("layout/sys_message_view_0".equals(tag)) {
            return new SysMessageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sys_message_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TOUGAOVIEW: {
          if("layout/tougao_view_0".equals(tag)) {
            return new TougaoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tougao_view is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views are not handled here; every such call returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0. For example, layout/tougao_view_0 gives
    // R.layout.tougao_view, while layout/foo_0 gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 2 return names; any other id gets null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new one-element list is built on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * These are nested holder classes, so the JVM fills their tables only when they are first read.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder checks, so the two tables must be
     * edited together to stay in step.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_system_message_0", cn.com.elrotor.mobile.xhnmessage.R.layout.activity_system_message);
      sKeys.put("layout/activity_tougao_list_0", cn.com.elrotor.mobile.xhnmessage.R.layout.activity_tougao_list);
      sKeys.put("layout/comment_reply_view_0", cn.com.elrotor.mobile.xhnmessage.R.layout.comment_reply_view);
      sKeys.put("layout/support_view_0", cn.com.elrotor.mobile.xhnmessage.R.layout.support_view);
      sKeys.put("layout/sys_message_view_0", cn.com.elrotor.mobile.xhnmessage.R.layout.sys_message_view);
      sKeys.put("layout/tougao_view_0", cn.com.elrotor.mobile.xhnmessage.R.layout.tougao_view);
    }
  }
}
