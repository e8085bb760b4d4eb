/*
 * Supplies the ItemViewListActivity base with its three pieces: a BenBaoLiaoListViewModel, the
 * activity_ben_baoliao_list layout, and a new BenBaoLiaoItemView for each row view the base asks
 * for.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.view.BenBaoLiaoItemView
import cn.com.elrotor.mobile.xhnmedia.databinding.ActivityBenBaoliaoListBinding
import cn.com.elrotor.mobile.xhnmedia.main.ItemViewListActivity

/**
 * 爆料列表：下拉刷新、上拉加载下一页
 */
class BenBaoLiaoListActivity :
    ItemViewListActivity<ActivityBenBaoliaoListBinding, BenBaoLiaoListViewModel, BaseViewModel>() {

    override fun createViewModel(): BenBaoLiaoListViewModel {
        // ViewModelProvider scoped to this activity hands back the same instance across
        // configuration changes.
        return ViewModelProvider(this).get(BenBaoLiaoListViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ben_baoliao_list
    }

    override fun newItemView(context: Context): View = BenBaoLiaoItemView(context)
}
