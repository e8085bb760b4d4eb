/*
 * Handles a tap on one question type: it hides the sheet in a coroutine and stores the type in the
 * view model's sheetItemSelected.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.submit

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import cn.com.elrotor.mobile.xhnnews.reporterquestion.bean.NewsReporterBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class SelectQuestionAction(
    private val scope: CoroutineScope,
    private val activity: ReporterQuestionSubmitActivity,
    private val data: NewsReporterBean.NewsReporterTypeData,
    private val state: SheetState,
) : () -> Unit {
    override operator fun invoke() = selectType()

    fun selectType() {
        // hide suspends while the sheet animates, so the selection below is set at once, before
        // the sheet finishes closing.
        scope.launch {
            state.hide()
        }
        activity.viewModel.sheetItemSelected.value = data
    }
}
