/*
 * Pages over a fixed list of fragments that already exist, with titles taken at the same index.
 * The two must line up: a titles array shorter than the list throws when that page's title is
 * asked for.
 */
package cn.com.elrotor.mobile.zhengwu.bean.viewPageAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 固定的几页 Fragment 和它们的标题（服务页的子页）
 */
public class fragmentAdapter extends FragmentPagerAdapter {
    public List<? extends Fragment> fragments;
    public String[] titles;

    public fragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        // Only the page on screen is resumed; neighbours the pager keeps stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
