/*
 * Maps this module's layout resources to their data binding classes, and back again. getDataBinder
 * turns a layout resource id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks
 * that the root view carries the expected "layout/<name>_0" tag, and then builds the matching
 * binding class. getLayoutId works the other way, from such a tag to the resource id.
 * convertBrIdToString names the two binding variable ids, and collectDependencies adds the base
 * adapters mapper. The nested lookup classes fill their tables in static initialisers, so each
 * table is built when its class is first used.
 */
package cn.com.elrotor.mobile.xhnmedia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnmedia.databinding.ActivityBenBaoliaoListBindingImpl;
import cn.com.elrotor.mobile.xhnmedia.databinding.ActivityLiveNoticeBindingImpl;
import cn.com.elrotor.mobile.xhnmedia.databinding.FragmentMediaBindingImpl;
import cn.com.elrotor.mobile.xhnmedia.databinding.FragmentWitnessListBindingImpl;
import cn.com.elrotor.mobile.xhnmedia.databinding.ItemBenBaoliaoItemBindingImpl;
import cn.com.elrotor.mobile.xhnmedia.databinding.ItemLiveNoticeBindingImpl;
import cn.com.elrotor.mobile.xhnmedia.databinding.ItemLiveNoticeListBindingImpl;
import cn.com.elrotor.mobile.xhnmedia.databinding.ItemWitnessHeadViewBindingImpl;
import cn.com.elrotor.mobile.xhnmedia.databinding.ListItemWitnessSearchResultUserBindingImpl;
import cn.com.elrotor.mobile.xhnmedia.databinding.ListItemWitnessVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Finds this module's binding classes by layout (written by hand; see /tmp/views/BINDING.md).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means a
   * layout that does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYBENBAOLIAOLIST = 1;

  private static final int LAYOUT_ACTIVITYLIVENOTICE = 2;

  private static final int LAYOUT_FRAGMENTMEDIA = 3;

  private static final int LAYOUT_FRAGMENTWITNESSLIST = 4;

  private static final int LAYOUT_ITEMBENBAOLIAOITEM = 5;

  private static final int LAYOUT_ITEMLIVENOTICE = 6;

  private static final int LAYOUT_ITEMLIVENOTICELIST = 7;

  private static final int LAYOUT_ITEMWITNESSHEADVIEW = 8;

  private static final int LAYOUT_LISTITEMWITNESSSEARCHRESULTUSER = 9;

  private static final int LAYOUT_LISTITEMWITNESSVIDEO = 10;

  /**
   * Sized for the ten layouts below. Keys are R.layout values, and values are the constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Each layout must appear here, in the switch below and in InnerLayoutIdLookup; if a layout is
    // left out of this table, getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnmedia.R.layout.activity_ben_baoliao_list, LAYOUT_ACTIVITYBENBAOLIAOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnmedia.R.layout.activity_live_notice, LAYOUT_ACTIVITYLIVENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnmedia.R.layout.fragment_media, LAYOUT_FRAGMENTMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnmedia.R.layout.fragment_witness_list, LAYOUT_FRAGMENTWITNESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnmedia.R.layout.item_ben_baoliao_item, LAYOUT_ITEMBENBAOLIAOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnmedia.R.layout.item_live_notice, LAYOUT_ITEMLIVENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnmedia.R.layout.item_live_notice_list, LAYOUT_ITEMLIVENOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnmedia.R.layout.item_witness_head_view, LAYOUT_ITEMWITNESSHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnmedia.R.layout.list_item_witness_search_result_user, LAYOUT_LISTITEMWITNESSSEARCHRESULTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnmedia.R.layout.list_item_witness_video, LAYOUT_LISTITEMWITNESSVIDEO);
  }

  /**
   * For a single-root layout, an unknown layout id gives null. A known id with no tag throws
   * RuntimeException, and a known id with a different tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_media maps to 3 (LAYOUT_FRAGMENTMEDIA), and a layout id from
    // another module maps to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is compared as a string with the tag that this layout is expected to
      // carry.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one local constant with its expected tag and its binding class, so adding
      // a layout needs a constant, two table entries and a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBENBAOLIAOLIST: {
          if("layout/activity_ben_baoliao_list_0".equals(tag)) {
            return new ActivityBenBaoliaoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ben_baoliao_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVENOTICE: {
          if("layout/activity_live_notice_0".equals(tag)) {
            return new ActivityLiveNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIA: {
          // A fragment_media root tagged "layout/fragment_media_0" yields
          // FragmentMediaBindingImpl; any other tag throws, and the message names the layout and
          // the tag received.
          if("layout/fragment_media_0".equals(tag)) {
            return new FragmentMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITNESSLIST: {
          if("layout/fragment_witness_list_0".equals(tag)) {
            return new FragmentWitnessListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_witness_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBENBAOLIAOITEM: {
          if("layout/item_ben_baoliao_item_0".equals(tag)) {
            return new ItemBenBaoliaoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ben_baoliao_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVENOTICE: {
          if("layout/item_live_notice_0".equals(tag)) {
            return new ItemLiveNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVENOTICELIST: {
          if("layout/item_live_notice_list_0".equals(tag)) {
            return new ItemLiveNoticeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_notice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITNESSHEADVIEW: {
          if("layout/item_witness_head_view_0".equals(tag)) {
            return new ItemWitnessHeadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_witness_head_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMWITNESSSEARCHRESULTUSER: {
          if("layout/list_item_witness_search_result_user_0".equals(tag)) {
            return new ListItemWitnessSearchResultUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_witness_search_result_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMWITNESSVIDEO: {
          if("layout/list_item_witness_video_0".equals(tag)) {
            return new ListItemWitnessVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_witness_video is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Returns null for every layout, so this mapper provides no binding built from several root
   * views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, instead of an exception.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_live_notice_0" gives R.layout.item_live_notice, and a tag not in
    // the table gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // 0 gives "_all" and 1 gives "viewModel", matching the module's BR constants; any other id
    // gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper is listed as a dependency, so the bindings and ids it knows are
    // searched as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested class, so it is built only when convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the two variable ids it holds.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * The keys are the root tags that getDataBinder checks, so this table and
   * INTERNAL_LAYOUT_ID_LOOKUP must list the same ten layouts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 10 up to 16, with a resize threshold of 12, so the ten entries
     * fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_ben_baoliao_list_0", cn.com.elrotor.mobile.xhnmedia.R.layout.activity_ben_baoliao_list);
      sKeys.put("layout/activity_live_notice_0", cn.com.elrotor.mobile.xhnmedia.R.layout.activity_live_notice);
      sKeys.put("layout/fragment_media_0", cn.com.elrotor.mobile.xhnmedia.R.layout.fragment_media);
      sKeys.put("layout/fragment_witness_list_0", cn.com.elrotor.mobile.xhnmedia.R.layout.fragment_witness_list);
      sKeys.put("layout/item_ben_baoliao_item_0", cn.com.elrotor.mobile.xhnmedia.R.layout.item_ben_baoliao_item);
      sKeys.put("layout/item_live_notice_0", cn.com.elrotor.mobile.xhnmedia.R.layout.item_live_notice);
      sKeys.put("layout/item_live_notice_list_0", cn.com.elrotor.mobile.xhnmedia.R.layout.item_live_notice_list);
      sKeys.put("layout/item_witness_head_view_0", cn.com.elrotor.mobile.xhnmedia.R.layout.item_witness_head_view);
      sKeys.put("layout/list_item_witness_search_result_user_0", cn.com.elrotor.mobile.xhnmedia.R.layout.list_item_witness_search_result_user);
      sKeys.put("layout/list_item_witness_video_0", cn.com.elrotor.mobile.xhnmedia.R.layout.list_item_witness_video);
    }
  }
}
