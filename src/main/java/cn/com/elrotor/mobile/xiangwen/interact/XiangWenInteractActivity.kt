/*
 * Shows a pull-to-refresh, paginated list of interaction entries whose source is chosen by the
 * integer "type" intent extra, which defaults to 0. The extra is passed to
 * XiangWenInteractViewModel at creation and also picks the empty-state image. Refresh and
 * load-more gestures call viewModel.refresh and loadNextPage. Results come back through
 * onNetworkResponded, which stops both indicators and replaces the adapter contents on a top
 * refresh.
 */
package cn.com.elrotor.mobile.xiangwen.interact

import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.xiangwen.R
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityXiangWenInteractBinding
import cn.com.elrotor.mobile.xiangwen.utils.MessageTypeUtil

class XiangWenInteractActivity : MvvmActivity<ActivityXiangWenInteractBinding, XiangWenInteractViewModel, BaseViewModel>() {

    private var type = 0
    private var adapter = InteractListAdapter()

    override fun getFragmentTag(): String {
        return XiangWenInteractActivity::class.java.simpleName
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_xiang_wen_interact
    }

    override fun getNoDataResID(): Int {
        // Type 0 gets the no-official-reply image; any other value gets a no-message image chosen
        // by ComposeBaseApplication.isSpecialBuild.
        return if (type == 0) {
            R.mipmap.tips_xiangwen_no_gf_reply
        } else {
            if (ComposeBaseApplication.isSpecialBuild)
                R.mipmap.tips_no_message_xhn
            else
                R.mipmap.tips_no_message_xhn_cloud
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so that any base-class step during creation that calls
        // createViewModel or getNoDataResID already sees the intent value instead of 0.
        type = intent.getIntExtra("type",0)
        super.onCreate(savedInstanceState)
    }

    override fun onNetworkResponded(list: MutableList<BaseViewModel>?, isRefreshFromTop: Boolean) {
        viewDataBinding.refreshLayout.finishRefresh()
        viewDataBinding.refreshLayout.finishLoadMore()
        // Only a top refresh replaces the items; for a later page this call just stops the
        // indicators.
        if (isRefreshFromTop) {
            showSuccess()
            adapter.setItems(list)
        }
    }

    override fun createViewModel(): XiangWenInteractViewModel {
        return XiangWenInteractViewModel(type)
    }

    override fun getImmersedTopView(): LinearLayout {
        return viewDataBinding.rootView
    }

    override fun onViewCreated() {
        viewDataBinding.title.text = intent.getStringExtra("title") ?: ""
        initTips(viewDataBinding.refreshLayout, { viewModel.refresh() }, false)
        viewDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewDataBinding.recyclerView.adapter = adapter
        viewDataBinding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadNextPage()
        }
        viewDataBinding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        viewDataBinding.back.setOnClickListener {
            finish()
        }
        // A missing messageTagId extra is passed on as an empty string.
        MessageTypeUtil.handleMessageTagId(intent.getStringExtra("messageTagId") ?: "")
    }

}
