/*
 * Draws the grid's footer cell by calling the activity's FileListFooterComposable, passing whether
 * video is shown.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.submit

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

/** Grid item placed after the file previews. */
internal class FileItemCellRenderer(
    private val activity: ReporterQuestionSubmitActivity,
    private val showVideo: Boolean,
) {
    @Composable
    fun renderFileItem(scope: LazyGridItemScope) {
        activity.FileListFooterComposable(showVideo)
    }
}
