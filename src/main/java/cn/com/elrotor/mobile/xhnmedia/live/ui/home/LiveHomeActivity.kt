/*
 * Compose screen for the live streams of one module. initData reads the module id and builds the
 * view model, and Content renders LiveHomeComposable with it.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.home

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.mobile.xhnmedia.mediacompose.live.LiveHomeComposable
import cn.com.elrotor.mobile.xhnmedia.mediacompose.live.model.LiveHomeComposeViewModel

/** 直播首页：extra "module_id" 模块下的直播 */
class LiveHomeActivity : BaseComposeActivity() {
    /**
     * Set in initData. Content reads it, so Content must not run before initData.
     */
    lateinit var viewModel: LiveHomeComposeViewModel

    override fun getPageTitle(): String = "直播"

    override fun initData() {
        // A missing extra becomes an empty module id.
        val moduleId = intent.getStringExtra("module_id") ?: ""
        // The factory passes moduleId to the constructor. After recreation the provider returns
        // the existing instance, which keeps the first id.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return LiveHomeComposeViewModel(moduleId) as T
            }
        })[LiveHomeComposeViewModel::class.java]
    }

    @Composable
    override fun Content() {
        LiveHomeComposable(viewModel)
    }
}
