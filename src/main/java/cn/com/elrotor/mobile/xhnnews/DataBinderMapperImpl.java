/*
 * Resolves the data binding classes for this module's layouts. getDataBinder turns an R.layout id
 * into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view carries the
 * one exact tag expected for that layout and constructs the matching BindingImpl. getLayoutId goes
 * the other way, from tag to R.layout id, through InnerLayoutIdLookup. The local constants, both
 * lookup tables and the switch must list the same 13 layouts, so adding a layout means touching
 * all four. A layout missing from INTERNAL_LAYOUT_ID_LOOKUP quietly gets null from getDataBinder.
 */
package cn.com.elrotor.mobile.xhnnews;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnnews.databinding.ActivityDingyueSearchBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.ActivityNewsPaperBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.ActivityNewsPaperV2BindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.ActivityXianchangBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.ActivityXiangyingShowBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.ActivityZhuantiBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.BenHot24ItemLayoutBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.EditorListActivityBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.FragmentBenHot24LayoutBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.FragmentXiangyingBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.ItemXiangyingHeaderBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.NewsDetailItemShareBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.TitleGridViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Finds this module's binding classes by layout (written by hand; see /tmp/views/BINDING.md).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "not one of this module's layouts". Each value must be unique and
   * must have its own case in the switch.
   */
  private static final int LAYOUT_ACTIVITYDINGYUESEARCH = 1;

  private static final int LAYOUT_ACTIVITYNEWSPAPER = 2;

  private static final int LAYOUT_ACTIVITYNEWSPAPERV2 = 3;

  private static final int LAYOUT_ACTIVITYXIANCHANG = 4;

  private static final int LAYOUT_ACTIVITYXIANGYINGSHOW = 5;

  private static final int LAYOUT_ACTIVITYZHUANTI = 6;

  private static final int LAYOUT_BENHOT24ITEMLAYOUT = 7;

  private static final int LAYOUT_EDITORLISTACTIVITY = 8;

  private static final int LAYOUT_FRAGMENTBENHOT24LAYOUT = 9;

  private static final int LAYOUT_FRAGMENTXIANGYING = 10;

  private static final int LAYOUT_ITEMXIANGYINGHEADER = 11;

  private static final int LAYOUT_NEWSDETAILITEMSHARE = 12;

  private static final int LAYOUT_TITLEGRIDVIEW = 13;

  /**
   * Maps R.layout ids to the local ids above; 13 is only the initial capacity and equals the
   * number of put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Filled once when the class loads, before any getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.activity_dingyue_search, LAYOUT_ACTIVITYDINGYUESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.activity_news_paper, LAYOUT_ACTIVITYNEWSPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.activity_news_paper_v2, LAYOUT_ACTIVITYNEWSPAPERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.activity_xianchang, LAYOUT_ACTIVITYXIANCHANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.activity_xiangying_show, LAYOUT_ACTIVITYXIANGYINGSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.activity_zhuanti, LAYOUT_ACTIVITYZHUANTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.ben_hot_24_item_layout, LAYOUT_BENHOT24ITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.editor_list_activity, LAYOUT_EDITORLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.fragment_ben_hot24_layout, LAYOUT_FRAGMENTBENHOT24LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.fragment_xiangying, LAYOUT_FRAGMENTXIANGYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.item_xiangying_header, LAYOUT_ITEMXIANGYINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.news_detail_item_share, LAYOUT_NEWSDETAILITEMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.title_grid_view, LAYOUT_TITLEGRIDVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.title_grid_view gives 13 and reaches the last case, while an id this
    // table does not hold gives the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero skips the whole block, so unknown layouts return null without the view's tag being
    // read.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root has no tag is an error here, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own exact tag string. Any other tag, including the tag of
      // another listed layout, throws IllegalArgumentException naming the layout and the received
      // tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDINGYUESEARCH: {
          // equals is called on the literal, so a tag of any type is compared without a cast; a
          // non-string tag simply fails to match and throws below.
          if("layout/activity_dingyue_search_0".equals(tag)) {
            return new ActivityDingyueSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dingyue_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSPAPER: {
          if("layout/activity_news_paper_0".equals(tag)) {
            return new ActivityNewsPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_paper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSPAPERV2: {
          if("layout/activity_news_paper_v2_0".equals(tag)) {
            return new ActivityNewsPaperV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_paper_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXIANCHANG: {
          if("layout/activity_xianchang_0".equals(tag)) {
            return new ActivityXianchangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xianchang is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXIANGYINGSHOW: {
          if("layout/activity_xiangying_show_0".equals(tag)) {
            return new ActivityXiangyingShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xiangying_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZHUANTI: {
          if("layout/activity_zhuanti_0".equals(tag)) {
            return new ActivityZhuantiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zhuanti is invalid. Received: " + tag);
        }
        case  LAYOUT_BENHOT24ITEMLAYOUT: {
          if("layout/ben_hot_24_item_layout_0".equals(tag)) {
            return new BenHot24ItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ben_hot_24_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITORLISTACTIVITY: {
          if("layout/editor_list_activity_0".equals(tag)) {
            return new EditorListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for editor_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBENHOT24LAYOUT: {
          if("layout/fragment_ben_hot24_layout_0".equals(tag)) {
            return new FragmentBenHot24LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ben_hot24_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTXIANGYING: {
          if("layout/fragment_xiangying_0".equals(tag)) {
            return new FragmentXiangyingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_xiangying is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXIANGYINGHEADER: {
          if("layout/item_xiangying_header_0".equals(tag)) {
            return new ItemXiangyingHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xiangying_header is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSDETAILITEMSHARE: {
          if("layout/news_detail_item_share_0".equals(tag)) {
            return new NewsDetailItemShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_detail_item_share is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEGRIDVIEW: {
          if("layout/title_grid_view_0".equals(tag)) {
            return new TitleGridViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_grid_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that INTERNAL_LAYOUT_ID_LOOKUP does not hold.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every layout id, whatever views are passed, so no binding is ever built
    // from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check in getDataBinder: "layout/activity_zhuanti_0" gives
    // R.layout.activity_zhuanti. Unboxing happens only after the null check, so an unknown tag
    // returns 0 instead of throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all" and id 1 gives "viewModel", matching BR; SparseArray.get returns null for
    // any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one mapper, the data binding library's base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, this table is built only when convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Built lazily like InnerBrLookup. Its keys must be exactly the tags accepted in getDataBinder,
   * and each value must be the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP holds for the same
   * layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_dingyue_search_0", cn.com.elrotor.mobile.xhnnews.R.layout.activity_dingyue_search);
      sKeys.put("layout/activity_news_paper_0", cn.com.elrotor.mobile.xhnnews.R.layout.activity_news_paper);
      sKeys.put("layout/activity_news_paper_v2_0", cn.com.elrotor.mobile.xhnnews.R.layout.activity_news_paper_v2);
      sKeys.put("layout/activity_xianchang_0", cn.com.elrotor.mobile.xhnnews.R.layout.activity_xianchang);
      sKeys.put("layout/activity_xiangying_show_0", cn.com.elrotor.mobile.xhnnews.R.layout.activity_xiangying_show);
      sKeys.put("layout/activity_zhuanti_0", cn.com.elrotor.mobile.xhnnews.R.layout.activity_zhuanti);
      sKeys.put("layout/ben_hot_24_item_layout_0", cn.com.elrotor.mobile.xhnnews.R.layout.ben_hot_24_item_layout);
      sKeys.put("layout/editor_list_activity_0", cn.com.elrotor.mobile.xhnnews.R.layout.editor_list_activity);
      sKeys.put("layout/fragment_ben_hot24_layout_0", cn.com.elrotor.mobile.xhnnews.R.layout.fragment_ben_hot24_layout);
      sKeys.put("layout/fragment_xiangying_0", cn.com.elrotor.mobile.xhnnews.R.layout.fragment_xiangying);
      sKeys.put("layout/item_xiangying_header_0", cn.com.elrotor.mobile.xhnnews.R.layout.item_xiangying_header);
      sKeys.put("layout/news_detail_item_share_0", cn.com.elrotor.mobile.xhnnews.R.layout.news_detail_item_share);
      sKeys.put("layout/title_grid_view_0", cn.com.elrotor.mobile.xhnnews.R.layout.title_grid_view);
    }
  }
}
