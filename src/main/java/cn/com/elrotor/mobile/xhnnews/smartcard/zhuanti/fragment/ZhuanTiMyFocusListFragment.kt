/*
 * Shows the followed-topics list as a Compose screen inside a Fragment. ViewModelProvider creates
 * the page view model lazily, scoped to this fragment, so it survives configuration changes. That
 * same instance is handed to ZhuanTiFocusListComposable and refreshed on every resume.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.viewmodel.pageviewmodel.MyFocusedZhuanTiPageViewModel
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.viewmodel.models.ZhuanTiFocusListComposable

/**
 * 我关注的专题（关注页的一栏）
 */
class ZhuanTiMyFocusListFragment : Fragment() {

    private val model by lazy { ViewModelProvider(this)[MyFocusedZhuanTiPageViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { ZhuanTiFocusListComposable(model) } }

    override fun onResume() {
        super.onResume()
        // 在专题页关注或取消后回来，列表可能已变
        model.refresh()
    }
}
