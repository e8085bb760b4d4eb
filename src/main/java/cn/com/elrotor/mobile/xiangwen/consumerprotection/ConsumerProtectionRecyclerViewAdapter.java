/*
 * A pager adapter that makes one CustomerProtectionViewPagerFragment per RealmEntity. Each entry's
 * id (as a string) and name go into the fragment's arguments, and the names also serve as page
 * titles. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
 */
package cn.com.elrotor.mobile.xiangwen.consumerprotection;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.xiangwen.common.selectview.realm.RealmEntity;
import cn.com.elrotor.mobile.xiangwen.consumerprotection.fragment.CustomerProtectionViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class ConsumerProtectionRecyclerViewAdapter extends FragmentStatePagerAdapter {


    public List<RealmEntity> entities = new ArrayList<>();


    public ConsumerProtectionRecyclerViewAdapter(FragmentManager fm,List<RealmEntity> entities) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Stores the caller's list reference in place of the empty default. A null list makes
        // getCount return 0.
        this.entities = entities;
    }

    public List<RealmEntity> getEntities() {
        return entities;
    }

    /**
     * Returns the fragment the base class already holds for this position, or creates one through
     * getItem.
     */
    public Fragment getInstantiatedItem(ViewPager v, int poss){
        Fragment fragment = (Fragment) super.instantiateItem(v,poss);
        return fragment;
    }


    @Override
    public int getCount() {
        if (entities == null) {
            return 0;
        } else {
            return entities.size();
        }
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        fragment = new CustomerProtectionViewPagerFragment();

        if (entities != null && entities.size() > 0) {

            Bundle bundle = new Bundle();
            // The numeric id is turned into a string with String.valueOf, and the fragment reads
            // it back with getString("id").
            bundle.putString("id",String.valueOf(entities.get(position).getId()));
            bundle.putString("name",entities.get(position).getName());
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public float getPageWidth(int position) {
        // Returns the base width unchanged, which is one full page.
        return super.getPageWidth(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return entities.get(position).getName();
    }
}
