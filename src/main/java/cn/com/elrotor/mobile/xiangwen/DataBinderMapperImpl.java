/*
 * Maps this module's layouts to their binding classes for Android data binding. getDataBinder
 * turns a layout resource id into a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the
 * root view's tag against that layout's expected tag string, and constructs the matching
 * BindingImpl. getLayoutId works the other way, from tag string to resource id through
 * InnerLayoutIdLookup, and convertBrIdToString names variable ids through InnerBrLookup. The two
 * lookup tables and the switch must list the same eighteen layouts with the same strings, or a
 * layout will fail to bind or to resolve.
 */
package cn.com.elrotor.mobile.xiangwen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xiangwen.databinding.ActivityComplaintBriefBindingImpl;
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityConsumerProtectionBindingImpl;
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityMyComplaintBindingImpl;
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityXiangWenCityComplaintBindingImpl;
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityXiangWenCommentBindingImpl;
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityXiangWenComplaintBindingImpl;
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityXiangWenComplaintListBindingImpl;
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityXiangWenDetailBindingImpl;
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityXiangWenInteractBindingImpl;
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityXiangWenMyMessageBindingImpl;
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityXwComplaintTypeBindingImpl;
import cn.com.elrotor.mobile.xiangwen.databinding.ComplaintBriefViewBindingImpl;
import cn.com.elrotor.mobile.xiangwen.databinding.ComplaintViewBindingImpl;
import cn.com.elrotor.mobile.xiangwen.databinding.FragmentCustomerProtectionViewpagerBindingImpl;
import cn.com.elrotor.mobile.xiangwen.databinding.ItemXwCityViewBindingImpl;
import cn.com.elrotor.mobile.xiangwen.databinding.ItemXwCommentViewBindingImpl;
import cn.com.elrotor.mobile.xiangwen.databinding.ItemXwInteractViewBindingImpl;
import cn.com.elrotor.mobile.xiangwen.databinding.SummaryViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Finds this module's binding classes by layout (written by hand; see /tmp/views/BINDING.md).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an id it does not hold.
   * getDataBinder treats 0 as "not this module's layout", so a constant of 0 would make its layout
   * unreachable.
   */
  private static final int LAYOUT_ACTIVITYCOMPLAINTBRIEF = 1;

  private static final int LAYOUT_ACTIVITYCONSUMERPROTECTION = 2;

  private static final int LAYOUT_ACTIVITYMYCOMPLAINT = 3;

  private static final int LAYOUT_ACTIVITYXIANGWENCITYCOMPLAINT = 4;

  private static final int LAYOUT_ACTIVITYXIANGWENCOMMENT = 5;

  private static final int LAYOUT_ACTIVITYXIANGWENCOMPLAINT = 6;

  private static final int LAYOUT_ACTIVITYXIANGWENCOMPLAINTLIST = 7;

  private static final int LAYOUT_ACTIVITYXIANGWENDETAIL = 8;

  private static final int LAYOUT_ACTIVITYXIANGWENINTERACT = 9;

  private static final int LAYOUT_ACTIVITYXIANGWENMYMESSAGE = 10;

  private static final int LAYOUT_ACTIVITYXWCOMPLAINTTYPE = 11;

  private static final int LAYOUT_COMPLAINTBRIEFVIEW = 12;

  private static final int LAYOUT_COMPLAINTVIEW = 13;

  private static final int LAYOUT_FRAGMENTCUSTOMERPROTECTIONVIEWPAGER = 14;

  private static final int LAYOUT_ITEMXWCITYVIEW = 15;

  private static final int LAYOUT_ITEMXWCOMMENTVIEW = 16;

  private static final int LAYOUT_ITEMXWINTERACTVIEW = 17;

  /**
   * LAYOUT_SUMMARYVIEW, 18, is the highest. The numbers follow the layouts' alphabetical order,
   * though the lookup needs only that they be distinct and positive.
   */
  private static final int LAYOUT_SUMMARYVIEW = 18;

  /**
   * Keyed by R.layout id and valued by the local constants above; the initial capacity of 18 is
   * the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xiangwen.R.layout.activity_complaint_brief, LAYOUT_ACTIVITYCOMPLAINTBRIEF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xiangwen.R.layout.activity_consumer_protection, LAYOUT_ACTIVITYCONSUMERPROTECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xiangwen.R.layout.activity_my_complaint, LAYOUT_ACTIVITYMYCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xiangwen.R.layout.activity_xiang_wen_city_complaint, LAYOUT_ACTIVITYXIANGWENCITYCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xiangwen.R.layout.activity_xiang_wen_comment, LAYOUT_ACTIVITYXIANGWENCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xiangwen.R.layout.activity_xiang_wen_complaint, LAYOUT_ACTIVITYXIANGWENCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xiangwen.R.layout.activity_xiang_wen_complaint_list, LAYOUT_ACTIVITYXIANGWENCOMPLAINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xiangwen.R.layout.activity_xiang_wen_detail, LAYOUT_ACTIVITYXIANGWENDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xiangwen.R.layout.activity_xiang_wen_interact, LAYOUT_ACTIVITYXIANGWENINTERACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xiangwen.R.layout.activity_xiang_wen_my_message, LAYOUT_ACTIVITYXIANGWENMYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xiangwen.R.layout.activity_xw_complaint_type, LAYOUT_ACTIVITYXWCOMPLAINTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xiangwen.R.layout.complaint_brief_view, LAYOUT_COMPLAINTBRIEFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xiangwen.R.layout.complaint_view, LAYOUT_COMPLAINTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xiangwen.R.layout.fragment_customer_protection_viewpager, LAYOUT_FRAGMENTCUSTOMERPROTECTIONVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xiangwen.R.layout.item_xw_city_view, LAYOUT_ITEMXWCITYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xiangwen.R.layout.item_xw_comment_view, LAYOUT_ITEMXWCOMMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xiangwen.R.layout.item_xw_interact_view, LAYOUT_ITEMXWINTERACTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xiangwen.R.layout.summary_view, LAYOUT_SUMMARYVIEW);
  }

  /**
   * Binds a single root view. For R.layout.complaint_view the lookup gives 13 and the switch picks
   * LAYOUT_COMPLAINTVIEW. A root tagged "layout/complaint_view_0" then yields a new
   * ComplaintViewBindingImpl built with the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids from other modules or the platform are absent from the table and come back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive results are this module's layouts; every other id skips the tag check and ends
    // at the null return.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // never need to carry one. A known layout with an untagged root is an error, not a null
      // result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, compared literal-first with equals. Any other
      // tag on a known layout throws IllegalArgumentException naming the layout and the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMPLAINTBRIEF: {
          // The tag must be exactly "layout/" plus the layout name plus "_0"; the same strings are
          // the keys of InnerLayoutIdLookup.
          if("layout/activity_complaint_brief_0".equals(tag)) {
            return new ActivityComplaintBriefBindingImpl(component, view);
          }
          // Reached when the root carries some other tag, for example
          // "layout/activity_complaint_brief_1". The message includes the received tag.
          throw new IllegalArgumentException("The tag for activity_complaint_brief is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSUMERPROTECTION: {
          if("layout/activity_consumer_protection_0".equals(tag)) {
            return new ActivityConsumerProtectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consumer_protection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOMPLAINT: {
          if("layout/activity_my_complaint_0".equals(tag)) {
            return new ActivityMyComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXIANGWENCITYCOMPLAINT: {
          if("layout/activity_xiang_wen_city_complaint_0".equals(tag)) {
            return new ActivityXiangWenCityComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xiang_wen_city_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXIANGWENCOMMENT: {
          if("layout/activity_xiang_wen_comment_0".equals(tag)) {
            return new ActivityXiangWenCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xiang_wen_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXIANGWENCOMPLAINT: {
          if("layout/activity_xiang_wen_complaint_0".equals(tag)) {
            return new ActivityXiangWenComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xiang_wen_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXIANGWENCOMPLAINTLIST: {
          if("layout/activity_xiang_wen_complaint_list_0".equals(tag)) {
            return new ActivityXiangWenComplaintListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xiang_wen_complaint_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXIANGWENDETAIL: {
          if("layout/activity_xiang_wen_detail_0".equals(tag)) {
            return new ActivityXiangWenDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xiang_wen_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXIANGWENINTERACT: {
          if("layout/activity_xiang_wen_interact_0".equals(tag)) {
            return new ActivityXiangWenInteractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xiang_wen_interact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXIANGWENMYMESSAGE: {
          if("layout/activity_xiang_wen_my_message_0".equals(tag)) {
            return new ActivityXiangWenMyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xiang_wen_my_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXWCOMPLAINTTYPE: {
          if("layout/activity_xw_complaint_type_0".equals(tag)) {
            return new ActivityXwComplaintTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xw_complaint_type is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPLAINTBRIEFVIEW: {
          if("layout/complaint_brief_view_0".equals(tag)) {
            return new ComplaintBriefViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for complaint_brief_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPLAINTVIEW: {
          if("layout/complaint_view_0".equals(tag)) {
            return new ComplaintViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for complaint_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERPROTECTIONVIEWPAGER: {
          if("layout/fragment_customer_protection_viewpager_0".equals(tag)) {
            return new FragmentCustomerProtectionViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_protection_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXWCITYVIEW: {
          if("layout/item_xw_city_view_0".equals(tag)) {
            return new ItemXwCityViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xw_city_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXWCOMMENTVIEW: {
          if("layout/item_xw_comment_view_0".equals(tag)) {
            return new ItemXwCommentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xw_comment_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXWINTERACTVIEW: {
          if("layout/item_xw_interact_view_0".equals(tag)) {
            return new ItemXwInteractViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xw_interact_view is invalid. Received: " + tag);
        }
        // Adding a layout takes four matching changes: a new constant, an entry in
        // INTERNAL_LAYOUT_ID_LOOKUP, a case here, and its tag key in InnerLayoutIdLookup.
        case  LAYOUT_SUMMARYVIEW: {
          if("layout/summary_view_0".equals(tag)) {
            return new SummaryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for summary_view is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the id, which is the result for every id outside
    // the table.
    return null;
  }

  /**
   * The overload for a layout bound over several root views returns null for any input, so none of
   * these layouts is bound that way through this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Reverses the tag check: "layout/summary_view_0" gives R.layout.summary_view.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map, the same result as a tag the map lacks.
    if (tag == null) {
      return 0;
    }
    // The boxed Integer is checked for null before unboxing, because unboxing a missing entry
    // would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for ids 0 to 2, matching the constants in BR; SparseArray.get gives null for
   * any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Names one other mapper, from the data binding library's base adapters, as a dependency of this
   * one. The list is built fresh on each call and sized for its single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index-to-name table for variable ids. Its three entries must stay in step with BR._all,
   * BR.data and BR.viewModel, or convertBrIdToString returns the wrong name or null.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Tag-to-resource-id table used only by getLayoutId. As a nested class it is initialized only
   * when first used, so getDataBinder alone never builds it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Keys must equal the tag strings accepted in getDataBinder, or getLayoutId and
      // getDataBinder will disagree about a layout.
      sKeys.put("layout/activity_complaint_brief_0", cn.com.elrotor.mobile.xiangwen.R.layout.activity_complaint_brief);
      sKeys.put("layout/activity_consumer_protection_0", cn.com.elrotor.mobile.xiangwen.R.layout.activity_consumer_protection);
      sKeys.put("layout/activity_my_complaint_0", cn.com.elrotor.mobile.xiangwen.R.layout.activity_my_complaint);
      sKeys.put("layout/activity_xiang_wen_city_complaint_0", cn.com.elrotor.mobile.xiangwen.R.layout.activity_xiang_wen_city_complaint);
      sKeys.put("layout/activity_xiang_wen_comment_0", cn.com.elrotor.mobile.xiangwen.R.layout.activity_xiang_wen_comment);
      sKeys.put("layout/activity_xiang_wen_complaint_0", cn.com.elrotor.mobile.xiangwen.R.layout.activity_xiang_wen_complaint);
      sKeys.put("layout/activity_xiang_wen_complaint_list_0", cn.com.elrotor.mobile.xiangwen.R.layout.activity_xiang_wen_complaint_list);
      sKeys.put("layout/activity_xiang_wen_detail_0", cn.com.elrotor.mobile.xiangwen.R.layout.activity_xiang_wen_detail);
      sKeys.put("layout/activity_xiang_wen_interact_0", cn.com.elrotor.mobile.xiangwen.R.layout.activity_xiang_wen_interact);
      sKeys.put("layout/activity_xiang_wen_my_message_0", cn.com.elrotor.mobile.xiangwen.R.layout.activity_xiang_wen_my_message);
      sKeys.put("layout/activity_xw_complaint_type_0", cn.com.elrotor.mobile.xiangwen.R.layout.activity_xw_complaint_type);
      sKeys.put("layout/complaint_brief_view_0", cn.com.elrotor.mobile.xiangwen.R.layout.complaint_brief_view);
      sKeys.put("layout/complaint_view_0", cn.com.elrotor.mobile.xiangwen.R.layout.complaint_view);
      sKeys.put("layout/fragment_customer_protection_viewpager_0", cn.com.elrotor.mobile.xiangwen.R.layout.fragment_customer_protection_viewpager);
      sKeys.put("layout/item_xw_city_view_0", cn.com.elrotor.mobile.xiangwen.R.layout.item_xw_city_view);
      sKeys.put("layout/item_xw_comment_view_0", cn.com.elrotor.mobile.xiangwen.R.layout.item_xw_comment_view);
      sKeys.put("layout/item_xw_interact_view_0", cn.com.elrotor.mobile.xiangwen.R.layout.item_xw_interact_view);
      sKeys.put("layout/summary_view_0", cn.com.elrotor.mobile.xiangwen.R.layout.summary_view);
    }
  }
}
