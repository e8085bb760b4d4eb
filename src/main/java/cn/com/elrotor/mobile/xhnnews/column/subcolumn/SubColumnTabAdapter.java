/*
 * Feeds a view pager from a list of sub-columns: getCount and getPageTitle read the list, and
 * getItem asks the news list service for a normal news list fragment for the sub-column at that
 * position.
 */
package cn.com.elrotor.mobile.xhnnews.column.subcolumn;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams;
import cn.com.elrotor.mobile.common.db.tables.SubColumn;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.services.newslist.NewsListStringType;

/**
 * One news list page per sub-column, titled with its name.
 */
public class SubColumnTabAdapter extends FragmentStatePagerAdapter {
    private final List<SubColumn> subColumns;

    public SubColumnTabAdapter(FragmentManager fm, Context context, List<SubColumn> subColumns) {
        // Only the visible page's fragment is resumed; the state adapter can destroy pages far
        // from view and keep their saved state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.subColumns = subColumns;
    }

    @Override
    public Fragment getItem(int position) {
        // position must lie between 0 and getCount - 1. Each call builds a new fragment from that
        // sub-column's class id and title, marked as hosted in an activity.
        SubColumn subColumn = subColumns.get(position);
        NewsListParams params = new NewsListParams();
        params.type = NewsListStringType.NORMAL.value;
        params.classId = subColumn.getClass_id();
        params.title = subColumn.getTitle();
        params.isInActivity = true;
        return SPIInstance.newsListService.getNewsListFragment(params);
    }

    @Override
    public int getCount() {
        return subColumns.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return subColumns.get(position).getTitle();
    }
}
