/*
 * Turns a list of WZType into pager pages, with one new TouSuFragment per type titled by the
 * type's title. getItem passes the type id and, when set, the org_id as fragment arguments. The
 * list is held by reference, so a change only reaches the pager after notifyDataSetChanged.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_gongkai.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.elrotor.mobile.zhengwu.db.table.WZType;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.fragment.TouSuFragment;

import java.util.List;

/**
 * 投诉报料列表页的标签：每个类型一页 TouSuFragment（type_id 为类型，org_id 为指定的机构）。
 */
public class TouSuBaoLiaoTabLayoutAdapter extends FragmentStatePagerAdapter {
    public Context context;
    public List<WZType> types;

    public TouSuBaoLiaoTabLayoutAdapter(FragmentManager fm, Context context, List<WZType> types) {
        // Only the visible page is moved to RESUMED; the other pages stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.types = types;
    }

    @Override
    public Fragment getItem(int position) {
        WZType type = types.get(position);
        TouSuFragment fragment = new TouSuFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type_id", type.getId());
        // When org_id is null it is left out of the bundle, so the fragment finds no key at all
        // rather than a null value.
        if (type.getOrg_id() != null) {
            bundle.putString("org_id", type.getOrg_id());
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return types.get(position).getTitle();
    }
}
