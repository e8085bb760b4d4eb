/*
 * Shows the user's messages in a pull-to-refresh list with load-more turned off, optionally gated
 * on login. The "needLogin" extra, read in onViewCreated, decides in onResume whether a signed-out
 * user sees the no-login tip or whether the list refreshes. The tip's register action opens the
 * registration flow from ILoginService. Results arrive in onNetworkResponded, which stops the
 * refresh indicator and replaces the adapter items on a top refresh.
 */
package cn.com.elrotor.mobile.xiangwen.message

import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.loginutil.ILoginService
import cn.com.elrotor.mobile.xiangwen.R
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityXiangWenMyMessageBinding
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * 我的消息
 */
class XiangWenMyMessageActivity : MvvmActivity<ActivityXiangWenMyMessageBinding, XiangWenMyMessageViewModel, BaseViewModel>() {

    private var adapter = XiangWenMessageListAdapter()
    /**
     * Only the exact string "1" turns on the login check, and it is also the value used when the
     * extra is missing.
     */
    private var needLogin: String = "1"

    override fun getFragmentTag(): String {
        return XiangWenMyMessageActivity::class.java.simpleName
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_xiang_wen_my_message
    }

    override fun getNoDataResID(): Int {
        return if(ComposeBaseApplication.isSpecialBuild)
            R.mipmap.tips_no_message_xhn
        else
            R.mipmap.tips_no_message_xhn_cloud
    }

    override fun onNetworkResponded(list: MutableList<BaseViewModel>?, isRefreshFromTop: Boolean) {
        viewDataBinding.refreshLayout.finishRefresh()
        if (isRefreshFromTop) {
            showSuccess()
            adapter.setItems(list)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from registration or login reloads the list;
        // any needLogin value other than "1" refreshes without checking login.
        if (needLogin == "1") {
            if (!SharedPreferencesTools.isLogin()) {
                showNoLogin()
            } else {
                hideNoLogin()
                viewModel.refresh()
            }
        } else {
            viewModel.refresh()
        }
    }

    override fun createViewModel(): XiangWenMyMessageViewModel {
        // Scoped to this activity through the application-wide AndroidViewModelFactory; the !!
        // throws if ComposeBaseApplication.instance is null.
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(ComposeBaseApplication.instance!!)
        ).get(XiangWenMyMessageViewModel::class.java)
    }

    override fun getImmersedTopView(): LinearLayout {
        return viewDataBinding.rootView
    }

    override fun onViewCreated() {
        needLogin = intent.getStringExtra("needLogin") ?: "1"
        // The last callback starts registration through the ILoginService implementation that
        // VocServiceLoader loads.
        initTips(viewDataBinding.refreshLayout, {
            viewModel.refresh()
        }, null, {
            VocServiceLoader.load(ILoginService::class.java).startRegister(this)
        })
        viewDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewDataBinding.recyclerView.adapter = adapter
        viewDataBinding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        viewDataBinding.refreshLayout.setRefreshHeader(ClassicsHeader(mContext))
        viewDataBinding.refreshLayout.setEnableLoadMore(false)
        viewDataBinding.back.setOnClickListener {
            finish()
        }
    }

}
