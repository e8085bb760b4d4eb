package cn.com.elrotor.mobile.common.services.newslist;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams;

import java.util.List;

/**
 * The news list module: list fragments for a channel, column or special list, the topic (zhuanti)
 * child lists, and the list screens it owns.
 */
public interface INewsListFragmentService {
    /** A fragment showing the list that params describe. */
    Fragment getNewsListFragment(NewsListParams params);

    default Fragment createNewsListFragment(NewsListParams params) {
        return getNewsListFragment(params);
    }

    /** The list items (view models) of a topic's news items (News_list). */
    List<?> convertZhuantiData(List<?> dataList, String zhuantiId);

    /** An adapter showing a topic's list items. */
    RecyclerView.Adapter<?> getZhuantiChildAdapter(List<?> viewModels, String zhuantiId);

    /** Opens a column's quick news ("版块快讯") list. */
    void startQuickNewsActivity(String id, String title, String url);

    /** Opens the user's favourites. */
    void startMyCollection();
}
