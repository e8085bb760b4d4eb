/*
 * Feeds a ViewPager one GovDeptFragment per department category. It builds each page from the
 * category at that position and uses the category title as the tab label. Being a state adapter,
 * it destroys pages the pager drops and rebuilds them from their arguments.
 */
package cn.com.elrotor.mobile.zhengwu.bean.viewPageAdapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptTypePackage
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.fragment.GovDeptFragment

/**
 * 部门机构的标签页：每个分类一页部门列表（GovDeptFragment）
 */
class GovDeptFragmentAdapter(
    manager: FragmentManager,
    private val types: List<DeptTypePackage.DataListBean>,
    private val isBaoLiao: Boolean,
) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = types.size

    /**
     * Values go in arguments rather than fields, so they survive the system recreating the
     * fragment.
     */
    override fun getItem(position: Int): Fragment = GovDeptFragment().apply {
        arguments = Bundle().apply {
            putString("type", types[position].type_id)
            putString("titile", types[position].title)
            putBoolean("isBaoLiao", isBaoLiao)
        }
    }

    override fun getPageTitle(position: Int): CharSequence? = types[position].title
}
