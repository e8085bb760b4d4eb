/*
 * Shows the followed reporters with the shared ReporterListComposable, backed by
 * ReportFocusListViewModel. Tapping a reporter opens ReporterHomePageActivityCompose with the
 * reporter's id as the reporter_id extra.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.focus

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home.ReporterHomePageActivityCompose
import cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.list.ReporterListComposable

/**
 * 我关注的记者，点开进记者主页
 */
class FocusReporterFragment : Fragment() {

    private val viewModel by lazy { ViewModelProvider(this)[ReportFocusListViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ReporterListComposable(viewModel) { reporter ->
                    startActivity(Intent(requireContext(), ReporterHomePageActivityCompose::class.java).putExtra("reporter_id", reporter.id))
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list is fetched again after returning from a reporter's
        // home page.
        viewModel.refresh()
    }
}
