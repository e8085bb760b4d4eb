/*
 * Draws one grid cell for a selected file path: a 95 by 95 box with rounded corners that shows a
 * video preview or a cropped image, with a 16-size delete icon on top. Tapping the icon removes
 * that path from the activity's selectedFiles, so the grid's content follows that list.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.submit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale

import cn.com.elrotor.composebase.composables.onClick
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.reporterquestion.composable.ReporterQuestionVideoPreview

/** Renders one selected file (video or image) with a delete button. */
class FileItemRenderer(
    private val files: List<String>,
    private val isVideo: Boolean,
    private val activity: ReporterQuestionSubmitActivity,
) {
    @Composable
    fun renderFileItem(scope: LazyGridItemScope, it: Int) {
        // The index must fall within files; an index past the end throws.
        val file = files[it]
        val fileItem = file
        // This is remembered with no keys, so the clickable gets the same lambda on each
        // recomposition of this cell.
        val previewClickAction: () -> Unit = remember {
            {}
        }
        Box(
            Modifier
                .width(dimenDp(95))
                .height(dimenDp(95))
                .clip(RoundedCornerShape(dimenDp(3)))
                .clickable(onClick = previewClickAction),
            contentAlignment = Alignment.Center,
        ) {
            // isVideo is fixed for the whole renderer, so every cell it draws uses the same kind
            // of preview.
            if (isVideo) {
                ReporterQuestionVideoPreview(
                    url = file,
                    modifier = Modifier.fillMaxSize(),
                )
            } else {
                VocAsyncImage(
                    file,
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            // The keys are the activity and the path, so a cell that is bound to another file gets
            // a new callback that removes the right entry.
            val deleteFileActionClickCallback: () -> Unit = remember(activity, fileItem) {
                {
                    activity.selectedFiles.remove(fileItem)
                }
            }
            // It is drawn after the preview inside the Box, so it sits on top of it.
            VocAsyncImage(
                R.mipmap.ic_reporter_del,
                modifier = Modifier
                    .size(dimenDp(16))
                    .align(Alignment.Center)
                    .onClick(deleteFileActionClickCallback),
            )
        }
    }
}
