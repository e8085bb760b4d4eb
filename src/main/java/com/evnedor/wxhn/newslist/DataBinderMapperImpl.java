/*
 * Maps this module's layouts to their binding classes for the data binding library. A layout
 * resource id is turned into a local number from 1 to 13 through INTERNAL_LAYOUT_ID_LOOKUP, and
 * that number, checked against the root view's tag, picks which BindingImpl to construct.
 * getLayoutId goes the other way, from a tag string to a resource id, and convertBrIdToString
 * names the variable ids declared in BR. collectDependencies adds the library's base adapters
 * mapper. The three tables and the switch must list the same thirteen layouts: a layout missing
 * from the lookup gives null, and a wrong tag string fails the tag check.
 */
package com.evnedor.wxhn.newslist;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.databinding.ActivityReadHistoryBindingImpl;
import com.evnedor.wxhn.newslist.databinding.BenVideoDetailViewV3BindingImpl;
import com.evnedor.wxhn.newslist.databinding.ContentThemeFragmentBindingImpl;
import com.evnedor.wxhn.newslist.databinding.ContentThemeItemLayoutBindingImpl;
import com.evnedor.wxhn.newslist.databinding.CoverBlurViewLayoutBindingImpl;
import com.evnedor.wxhn.newslist.databinding.EditorListItemBannerViewBindingImpl;
import com.evnedor.wxhn.newslist.databinding.FragmentBaseMvvmNewsListBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListItemNormalBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListItemNormalPictureBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListItemTopicSquareBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListItemWitnessBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NewsListItemWitnessHeaderBindingImpl;
import com.evnedor.wxhn.newslist.databinding.NotInterestBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Finds this module's binding classes by layout (written by hand; see /tmp/views/BINDING.md).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the layouts. Each is distinct and above zero because getDataBinder treats 0
   * from the lookup as no layout of this module. They need not follow the order of the names; for
   * example, BENVIDEODETAILVIEWV3 is 9.
   */
  private static final int LAYOUT_ACTIVITYREADHISTORY = 1;

  private static final int LAYOUT_BENVIDEODETAILVIEWV3 = 9;

  private static final int LAYOUT_CONTENTTHEMEFRAGMENT = 2;

  private static final int LAYOUT_CONTENTTHEMEITEMLAYOUT = 3;

  private static final int LAYOUT_COVERBLURVIEWLAYOUT = 4;

  private static final int LAYOUT_EDITORLISTITEMBANNERVIEW = 5;

  private static final int LAYOUT_FRAGMENTBASEMVVMNEWSLIST = 6;

  private static final int LAYOUT_NEWSLISTITEMTOPICSQUARE = 7;

  private static final int LAYOUT_NOTINTEREST = 8;

  /**
   * Numbers 10 to 13 follow 9, so another layout would take 14 and would also need a case in
   * getDataBinder and an entry in both lookups.
   */
  private static final int LAYOUT_NEWSLISTITEMWITNESS = 10;

  private static final int LAYOUT_NEWSLISTITEMWITNESSHEADER = 11;

  private static final int LAYOUT_NEWSLISTITEMNORMAL = 12;

  private static final int LAYOUT_NEWSLISTITEMNORMALPICTURE = 13;

  /**
   * Maps a resource id to its local number. The capacity of 13 matches the puts below, and
   * SparseIntArray.get returns 0 for a key that was never put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnedor.wxhn.newslist.R.layout.activity_read_history, LAYOUT_ACTIVITYREADHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnedor.wxhn.newslist.R.layout.ben_video_detail_view_v3, LAYOUT_BENVIDEODETAILVIEWV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnedor.wxhn.newslist.R.layout.content_theme_fragment, LAYOUT_CONTENTTHEMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnedor.wxhn.newslist.R.layout.content_theme_item_layout, LAYOUT_CONTENTTHEMEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnedor.wxhn.newslist.R.layout.cover_blur_view_layout, LAYOUT_COVERBLURVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnedor.wxhn.newslist.R.layout.editor_list_item_banner_view, LAYOUT_EDITORLISTITEMBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnedor.wxhn.newslist.R.layout.fragment_base_mvvm_news_list, LAYOUT_FRAGMENTBASEMVVMNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnedor.wxhn.newslist.R.layout.news_list_item_topic_square, LAYOUT_NEWSLISTITEMTOPICSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnedor.wxhn.newslist.R.layout.not_interest, LAYOUT_NOTINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnedor.wxhn.newslist.R.layout.news_list_item_witness, LAYOUT_NEWSLISTITEMWITNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnedor.wxhn.newslist.R.layout.news_list_item_witness_header, LAYOUT_NEWSLISTITEMWITNESSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnedor.wxhn.newslist.R.layout.news_list_item_normal, LAYOUT_NEWSLISTITEMNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnedor.wxhn.newslist.R.layout.news_list_item_normal_picture, LAYOUT_NEWSLISTITEMNORMALPICTURE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a resource id not put above gives 0, which skips the switch, and the method returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every layout here requires a tag, so a null tag throws RuntimeException before any case is
      // tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag of the form "layout/<layout name>_0". For example,
      // not_interest (local 8) needs "layout/not_interest_0" and builds NotInterestBindingImpl;
      // any other tag throws IllegalArgumentException that names the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYREADHISTORY: {
          if("layout/activity_read_history_0".equals(tag)) {
            return new ActivityReadHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_history is invalid. Received: " + tag);
        }
        case  LAYOUT_BENVIDEODETAILVIEWV3: {
          if("layout/ben_video_detail_view_v3_0".equals(tag)) {
            return new BenVideoDetailViewV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ben_video_detail_view_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTTHEMEFRAGMENT: {
          if("layout/content_theme_fragment_0".equals(tag)) {
            return new ContentThemeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_theme_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTTHEMEITEMLAYOUT: {
          if("layout/content_theme_item_layout_0".equals(tag)) {
            return new ContentThemeItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_theme_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COVERBLURVIEWLAYOUT: {
          if("layout/cover_blur_view_layout_0".equals(tag)) {
            return new CoverBlurViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cover_blur_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITORLISTITEMBANNERVIEW: {
          if("layout/editor_list_item_banner_view_0".equals(tag)) {
            return new EditorListItemBannerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for editor_list_item_banner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEMVVMNEWSLIST: {
          if("layout/fragment_base_mvvm_news_list_0".equals(tag)) {
            return new FragmentBaseMvvmNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_mvvm_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSLISTITEMTOPICSQUARE: {
          if("layout/news_list_item_topic_square_0".equals(tag)) {
            return new NewsListItemTopicSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_item_topic_square is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTINTEREST: {
          if("layout/not_interest_0".equals(tag)) {
            return new NotInterestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for not_interest is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSLISTITEMWITNESS: {
          if("layout/news_list_item_witness_0".equals(tag)) {
            return new NewsListItemWitnessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_item_witness is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSLISTITEMWITNESSHEADER: {
          if("layout/news_list_item_witness_header_0".equals(tag)) {
            return new NewsListItemWitnessHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_item_witness_header is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSLISTITEMNORMAL: {
          if("layout/news_list_item_normal_0".equals(tag)) {
            return new NewsListItemNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_item_normal is invalid. Received: " + tag);
        }
        // This is the last case. A local number that has no case falls out of the switch and gets
        // null.
        case  LAYOUT_NEWSLISTITEMNORMALPICTURE: {
          if("layout/news_list_item_normal_picture_0".equals(tag)) {
            return new NewsListItemNormalPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_item_normal_picture is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts this mapper does not know.
    return null;
  }

  /**
   * Given several root views, returns null for every layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the value that means no layout.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/news_list_item_normal_0" gives R.layout.news_list_item_normal. The key must
    // match the tag string checked in getDataBinder character for character.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 2 give "_all", "model" and "viewModel", the names of the BR constants;
    // SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only the data binding library's base adapters mapper is listed as a dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in nested classes so that each table is built when its class is first used, not when
   * DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Holds thirteen tag strings, one per layout, covering the same set as INTERNAL_LAYOUT_ID_LOOKUP
   * and the switch cases.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_read_history_0", com.evnedor.wxhn.newslist.R.layout.activity_read_history);
      sKeys.put("layout/ben_video_detail_view_v3_0", com.evnedor.wxhn.newslist.R.layout.ben_video_detail_view_v3);
      sKeys.put("layout/content_theme_fragment_0", com.evnedor.wxhn.newslist.R.layout.content_theme_fragment);
      sKeys.put("layout/content_theme_item_layout_0", com.evnedor.wxhn.newslist.R.layout.content_theme_item_layout);
      sKeys.put("layout/cover_blur_view_layout_0", com.evnedor.wxhn.newslist.R.layout.cover_blur_view_layout);
      sKeys.put("layout/editor_list_item_banner_view_0", com.evnedor.wxhn.newslist.R.layout.editor_list_item_banner_view);
      sKeys.put("layout/fragment_base_mvvm_news_list_0", com.evnedor.wxhn.newslist.R.layout.fragment_base_mvvm_news_list);
      sKeys.put("layout/news_list_item_topic_square_0", com.evnedor.wxhn.newslist.R.layout.news_list_item_topic_square);
      sKeys.put("layout/not_interest_0", com.evnedor.wxhn.newslist.R.layout.not_interest);
      sKeys.put("layout/news_list_item_witness_0", com.evnedor.wxhn.newslist.R.layout.news_list_item_witness);
      sKeys.put("layout/news_list_item_witness_header_0", com.evnedor.wxhn.newslist.R.layout.news_list_item_witness_header);
      sKeys.put("layout/news_list_item_normal_0", com.evnedor.wxhn.newslist.R.layout.news_list_item_normal);
      sKeys.put("layout/news_list_item_normal_picture_0", com.evnedor.wxhn.newslist.R.layout.news_list_item_normal_picture);
    }
  }
}
