// Stand-in for SmartTabLayout (com.ogaclejapan.smarttablayout:utils-v4 1.x): a pager adapter making each page's fragment from its FragmentPagerItem.
package com.ogaclejapan.smarttablayout.utils.v4;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Each page fills the whole pager because getPageWidth is not overridden, so item widths go
 * unused; the library returns each item's width there. Live fragments are held by strong
 * references here and by weak ones in the library.
 */
public class FragmentPagerItemAdapter extends FragmentPagerAdapter {
    private final FragmentPagerItems pages;
    private final SparseArray<Fragment> holder = new SparseArray<>();

    public FragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position).instantiate(pages.getContext(), position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof Fragment) {
            holder.put(position, (Fragment) item);
        }
        return item;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        holder.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }

    /** The page's fragment while it is alive, else null. */
    public Fragment getPage(int position) {
        return holder.get(position);
    }

    public FragmentPagerItem getPagerItem(int position) {
        return pages.get(position);
    }
}
