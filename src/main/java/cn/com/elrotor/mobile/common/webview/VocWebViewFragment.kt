/*
 * A Fragment whose view is a ComposeView showing the web content for the "url" argument, with
 * pull-to-refresh. A missing argument becomes an empty string, which load treats as empty HTML.
 */
package cn.com.elrotor.mobile.common.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

/**
 * 以网页为内容的 Fragment（例如视听页中网页类型的栏目）：参数 "url" 为网页地址
 */
class VocWebViewFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view detaches, so the composition survives temporary detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val url = arguments?.getString("url") ?: ""
            setContent {
                VocWebViewComposable(url, VocWebViewRefreshType.NORMAL_REFRESH_LAYOUT)
            }
        }
}
