/*
 * Department pager. Every page's fragment and title come from the FragmentPagerItems passed in,
 * and the parent adapter builds each page from them.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 领导人页的部门分页：每个部门一页 LeaderFragment
 */
public class LeaderPagerAdapter extends FragmentPagerItemAdapter {
    public LeaderPagerAdapter(Context context, FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }
}
