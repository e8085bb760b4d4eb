/*
 * Fragment pager adapter for the media tabs that can also return the fragment at a position.
 */
package cn.com.elrotor.mobile.xhnmedia.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 视听页的子页；getFragment 给出 viewPager 上某一页当前的 Fragment（还没建立时为 null）
 */
public class MediaPagerAdapter extends FragmentPagerItemAdapter {
    public MediaPagerAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }

    /**
     * Returns null when viewPager is backed by a different adapter, because its positions would
     * not match these pages.
     */
    public Fragment getFragment(ViewPager viewPager, int position) {
        return viewPager.getAdapter() == this ? getPage(position) : null;
    }
}
