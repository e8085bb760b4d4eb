/*
 * Builds the witness home screen from the channels the presenter loads. init finds the tab layout
 * and pager, passes a reload callback to initTips, starts the first load and binds the bus. The
 * presenter answers through showList, showError and showSortTip. showList creates one
 * WitnessListFragment page per tag, each with a copy of this fragment's arguments plus its
 * classId. The presenter is unbound in onDestroyView and the bus in onDestroy.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.rxbusevent.WitnessSubmitStateEvent
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.witness.views.submitview.SubmitView
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

/**
 * 视界首页：分类标签（“全部”在前），每个分类一页 WitnessListFragment；右下角的提交按钮随列表滚动
 * （WitnessSubmitStateEvent）切换
 */
class WitnessHomeFragment : BaseMvpFragment<WitnessHomePresenter>(), WitnessHomePresenter.IWitnessHomeView {
    private lateinit var tabLayout: MySmartTabLayout
    private lateinit var viewPager: ViewPager

    override fun setContentView(): Int {
        return R.layout.fragment_witness_home
    }

    override fun isUserDataBinding(): Boolean {
        return false
    }

    override fun getDataBindingView(container: ViewGroup?): View? {
        return null
    }

    override fun createPresenter(): WitnessHomePresenter {
        return WitnessHomePresenter()
    }

    override fun init() {
        tabLayout = contentView.findViewById(R.id.witness_tab_layout)
        viewPager = contentView.findViewById(R.id.witness_view_pager)
        // initTips receives the same loadChannels call as its callback before the first load
        // starts.
        initTips(viewPager) { presenter.loadChannels() }
        presenter.loadChannels()
        // Unbound only in onDestroy, so the subscription outlives onDestroyView and also serves a
        // recreated view.
        bindRxBus()
    }

    /** 列表在顶部附近（1）显示提交按钮，向下滚动后（0）换成收起的按钮 */
    @Subscribe
    fun onSubmitState(event: WitnessSubmitStateEvent) {
        // Looked up again on every event rather than kept in a field.
        val submitView = contentView.findViewById<SubmitView>(R.id.witness_submit_view)
        if (event.state == 1) submitView.show() else submitView.hide()
    }

    /** One page per channel, its id as the list's classId. */
    override fun showList() {
        val pages = FragmentPagerItems(requireContext())
        for (tag in presenter.getTags()) {
            // Each page gets its own copy, so one page's classId never reaches another page or
            // this fragment's arguments.
            val args = Bundle(arguments ?: Bundle())
            args.putString("classId", tag.id)
            // 1f is the width factor given to each page item.
            pages.add(FragmentPagerItem.of(tag.name, 1f, WitnessListFragment::class.java, args))
        }
        // A new adapter replaces all pages, so calling showList again rebuilds every tab from the
        // current tags.
        viewPager.adapter = FragmentPagerItemAdapter(childFragmentManager, pages)
        tabLayout.setViewPager(viewPager)
        hideError()
    }

    override fun showSortTip(resId: Int) {
        MyToast.show(context, getString(resId))
    }

    override fun showError(message: String?) {
        // With no tags yet, the full error view is shown; once tabs exist, only a toast appears so
        // the tabs stay on screen.
        if (presenter.getTags().isEmpty()) {
            showError(true, message)
        } else {
            MyToast.show(context, message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is released together with the view, while the bus stays bound until
        // onDestroy.
        presenter.unbind()
    }

    override fun onDestroy() {
        super.onDestroy()
        unBindRxBus()
    }
}
