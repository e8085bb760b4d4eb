/*
 * Compose screen with a fixed "最新反馈" action bar over a CommonList driven by
 * LatestFeedbackViewModel.
 */
package cn.com.elrotor.mobile.xiangwen.latestfeedback

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.composebase.newslist.commonlist.CommonList
import cn.com.elrotor.mobile.xiangwen.common.XiangWenCommonActionBar
import cn.com.elrotor.mobile.xiangwen.home.latestfeedback.LatestFeedbackViewModel

class LatestFeedbackActivity:BaseComposeActivity() {
    @Composable
    override fun ActionBar() {
        XiangWenCommonActionBar("最新反馈")
    }

    @Composable
    override fun Content() {
        // The composition's context is cast to ViewModelStoreOwner, so the hosting activity owns
        // the view model and every recomposition gets the same instance back from its store.
        CommonList(
            ViewModelProvider(LocalContext.current as ViewModelStoreOwner).get(LatestFeedbackViewModel::class.java)
        )
    }


}
