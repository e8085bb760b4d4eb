/*
 * Lets the user pick a reporter from the full list, then either goes on to ask that reporter a
 * question or returns the pick to the caller, depending on the type extra. Type 2 opens
 * ReporterQuestionSubmitActivity with an empty newsId and the reporter id when the user is logged
 * in; otherwise it starts login and stays here. Any other type, including a missing extra, returns
 * the pick with RESULT_OK.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.select

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.list.ReportListViewModel
import cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.list.ReporterListComposable
import cn.com.elrotor.mobile.xhnnews.reporterquestion.submit.ReporterQuestionSubmitActivity

/**
 * 选择记者。type 2（NewsService.onResume）：选中后向该记者提问；其他：把选中的记者（reporterId、reporterName）返回给调用方。
 */
class SelectReporterActivity : BaseComposeActivity() {

    private val viewModel by lazy { ViewModelProvider(this)[ReportListViewModel::class.java] }

    override fun getPageTitle(): String = "选择记者"

    override fun initData() {
        viewModel.refresh()
    }

    @Composable
    override fun Content() {
        ReporterListComposable(viewModel) { reporter ->
            if (intent.getIntExtra("type", 0) == 2) {
                // 与 NewsService.startReporterSubmitPage 相同：未登录先去登录
                if (SharedPreferencesTools.isLogin()) {
                    startActivity(Intent(this, ReporterQuestionSubmitActivity::class.java)
                        .putExtra("newsId", "").putExtra("reporterId", reporter.id))
                    // Finishing after the start keeps this screen out of the back stack behind the
                    // submit page.
                    finish()
                } else {
                    // The activity stays open, so after logging in the user can tap a reporter
                    // again.
                    SPIInstance.loginService.startLogin(this)
                }
            } else {
                setResult(Activity.RESULT_OK, Intent().putExtra("reporterId", reporter.id).putExtra("reporterName", reporter.name))
                finish()
            }
        }
    }
}
