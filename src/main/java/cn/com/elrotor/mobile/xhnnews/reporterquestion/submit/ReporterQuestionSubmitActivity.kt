/*
 * Collects a question type, question text and up to nine images or one video, uploads the files,
 * then posts the question and closes the page. All form state lives in
 * ReporterQuestionSubmitViewModel as Compose state, so Content redraws when types arrive, a chip
 * is tapped, text changes or the picker adds paths. initData must run loadTypes, or the chip row
 * stays empty and submit can never pass its type check. submit checks the form, hands the files to
 * MultiFileUploadWithPopupView, and only from its onSuccess calls viewModel.submit, whose onDone
 * finishes the activity.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.submit

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.composebase.qiniuupload.MultiFileUploadWithPopupView
import cn.com.elrotor.composebase.qiniuupload.UploadCallback
import cn.com.elrotor.mobile.common.utils.PictureSelectorPathUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.reporterquestion.api.ReporterQuestionApiInterface
import cn.com.elrotor.mobile.xhnnews.reporterquestion.bean.NewsReporterBean
import kotlinx.coroutines.launch

/**
 * 向记者提问：选问题类型、写问题，提交后关闭。newsId 为相关稿件，reporterId 为所问的记者（可空）。
 */
class ReporterQuestionSubmitActivity : BaseComposeActivity() {

    /**
     * Obtained through ViewModelProvider, so the form state outlives a configuration change of
     * this activity.
     */
    val viewModel by lazy { ViewModelProvider(this)[ReporterQuestionSubmitViewModel::class.java] }

    /** 已选的图片，或一个视频（viewModel.isVideo） */
    val selectedFiles get() = viewModel.selectedFiles

    override fun getPageTitle(): String = "问记者"

    /**
     * Fills viewModel.types, which the chip row draws.
     */
    override fun initData() {
        viewModel.loadTypes()
    }

    @Composable
    override fun Content() {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(text = "问题类型", fontSize = 14.sp, color = Color(0xFF333333))
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                viewModel.types.forEach { type ->
                    val selected = viewModel.sheetItemSelected.value?.id == type.id
                    Text(
                        text = type.name ?: "",
                        fontSize = 13.sp,
                        color = if (selected) Color.White else Color(0xFF333333),
                        modifier = Modifier
                            .background(if (selected) Color(0xFFE23A33) else Color.White, RoundedCornerShape(14.dp))
                            .border(1.dp, Color(0xFFE23A33), RoundedCornerShape(14.dp))
                            .clickable { viewModel.sheetItemSelected.value = type }
                            .padding(horizontal = 12.dp, vertical = 5.dp)
                    )
                }
            }
            // Pasting 250 characters keeps only the first 200, because onValueChange cuts the text
            // to MAX_LENGTH before storing it.
            OutlinedTextField(
                value = viewModel.title.value,
                onValueChange = { viewModel.title.value = it.take(MAX_LENGTH) },
                placeholder = { Text("请输入您的问题（${MAX_LENGTH}字以内）") },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp)
            )
            // A snapshot, so the grid's item count, keys and renderers all read the same list
            // during this composition.
            val files = selectedFiles.toList()
            // The flag only counts while files exist, so with it still true and no files, the grid
            // shows the add cell again.
            val isVideo = viewModel.isVideo.value && files.isNotEmpty()
            // Adaptive columns fit as many cells of at least dimenDp(95) as the width allows, and
            // the height cap keeps the grid from pushing the submit button off screen.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(dimenDp(95)),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.heightIn(max = 310.dp)
            ) {
                // File paths serve as keys, and a lazy grid rejects duplicate keys; pickFiles
                // never adds a path twice, which keeps them unique.
                items(files.size, key = { files[it] }) { FileItemRenderer(files, isVideo, this@ReporterQuestionSubmitActivity).renderFileItem(this, it) }
                // The add cell appears only for images below the cap. With 9 images, or with a
                // video, it is hidden.
                if (!isVideo && files.size < MAX_IMAGE_COUNT) {
                    item { FileItemCellRenderer(this@ReporterQuestionSubmitActivity, files.isEmpty()).renderFileItem(this) }
                }
            }
            // Disabled only while ViewModel.submit runs, which sets submitting before its request
            // and clears it afterwards.
            Button(
                onClick = { submit() },
                enabled = !viewModel.submitting.value,
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFE23A33)),
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("提交")
            }
        }
    }

    /** 添加图片（showVideo 时也可选一个视频，只在还没选文件时） */
    @Composable
    fun FileListFooterComposable(showVideo: Boolean) {
        // Tapping the box opens the picker. showVideo also decides the label.
        Box(
            modifier = Modifier
                .size(dimenDp(95))
                .border(1.dp, Color(0xFFDDDDDD), RoundedCornerShape(dimenDp(3)))
                .clickable { pickFiles(showVideo) },
            contentAlignment = Alignment.Center
        ) {
            Text(text = if (showVideo) "添加图片/视频" else "添加图片", fontSize = 12.sp, color = Color(0xFF999999))
        }
    }

    private fun pickFiles(showVideo: Boolean) {
        // The selection limit is what is left of the cap. With 4 paths already chosen, the picker
        // allows 5 more.
        PictureSelector.create(this).openGallery(if (showVideo) SelectMimeType.ofAll() else SelectMimeType.ofImage())
            .setMaxSelectNum(MAX_IMAGE_COUNT - selectedFiles.size)
            .isDisplayCamera(false)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    val picked = result.orEmpty()
                    // 选了视频就只留这一个视频
                    val video = picked.firstOrNull { it.mimeType?.startsWith("video") == true }
                    // The flag reflects only this pick. Picking images afterwards sets it back to
                    // false.
                    viewModel.isVideo.value = video != null
                    (if (video != null) listOf(video) else picked).forEach { media ->
                        PictureSelectorPathUtils.resolveMediaPath(this@ReporterQuestionSubmitActivity, media)
                            ?.takeIf { it.isNotEmpty() && it !in selectedFiles }?.let { selectedFiles.add(it) }
                    }
                }

                // Cancelling leaves the current selection unchanged.
                override fun onCancel() {
                }
            })
    }

    /**
     * type is read once, so the non-null value checked below is the one sent after the upload
     * finishes.
     */
    private fun submit() {
        val type = viewModel.sheetItemSelected.value
        when {
            type == null -> MyToast.show("请选择问题类型")
            // Only reached when a type is chosen. Text made only of spaces counts as blank.
            viewModel.title.value.isBlank() -> MyToast.show("请输入您的问题")
            // 先上传所选文件，再带上它们提交
            else -> MultiFileUploadWithPopupView.upload(
                this,
                if (viewModel.isVideo.value) null else selectedFiles.toList(),
                if (viewModel.isVideo.value) selectedFiles.toList() else null,
                null,
                "question",
                object : UploadCallback {
                    // Nothing is submitted on upload failure. The form stays as it was, so the
                    // user can tap again.
                    override fun onError(message: String?) {
                        MyToast.show(message ?: "上传失败，请稍后重试")
                    }

                    // Only the first uploaded video URL is sent, or an empty string if there is
                    // none. Missing newsId or reporterId extras are sent as empty strings.
                    override fun onSuccess(uploadedImageUrlList: List<String>, uploadedVideoUrlList: List<String>, uploadedAudioUrlList: List<String>) {
                        viewModel.submit(
                            intent.getStringExtra("newsId") ?: "",
                            intent.getStringExtra("reporterId") ?: "",
                            type,
                            uploadedImageUrlList,
                            uploadedVideoUrlList.firstOrNull() ?: ""
                        ) { finish() }
                    }
                })
        }
    }

    companion object {
        /**
         * Caps the question text and appears in the placeholder.
         */
        const val MAX_LENGTH = 200
        /**
         * Caps the image count and sets the picker's limit.
         */
        const val MAX_IMAGE_COUNT = 9
    }
}

/**
 * Holds the form state shared with ReporterQuestionSubmitActivity. Each field is Compose state, so
 * writes here redraw the page.
 */
class ReporterQuestionSubmitViewModel : ViewModel() {
    val types = mutableStateListOf<NewsReporterBean.NewsReporterTypeData>()
    /**
     * Stays null until the user taps a chip, and submit refuses to continue while it is null.
     */
    val sheetItemSelected = mutableStateOf<NewsReporterBean.NewsReporterTypeData?>(null)
    val title = mutableStateOf("")
    val submitting = mutableStateOf(false)
    val selectedFiles = mutableStateListOf<String>()
    val isVideo = mutableStateOf(false)

    private fun api() = XhnRmtApi.getService(ReporterQuestionApiInterface::class.java)

    /**
     * The list is replaced only on Success with stateCode 1. On any other result the previous list
     * stays and nothing is shown. A null data field gives an empty list.
     */
    fun loadTypes() {
        viewModelScope.launch {
            val response = api().getQuestionTypes()
            if (response is NetworkResponse.Success && response.body.stateCode == 1) {
                types.clear()
                types.addAll(response.body.data.orEmpty())
            }
        }
    }

    /**
     * submitting is set before the coroutine starts, so the button disables at once, and it is
     * cleared after the response whatever the outcome.
     */
    fun submit(newsId: String, reporterId: String, type: NewsReporterBean.NewsReporterTypeData, images: List<String>, video: String, onDone: () -> Unit) {
        submitting.value = true
        viewModelScope.launch {
            // The title is trimmed, and image URLs are joined with commas: ["a", "b"] becomes
            // "a,b", and an empty list becomes "".
            val response = api().submitQuestion(
                SharedPreferencesTools.getUserInfo("oauth_token"), newsId, reporterId, type.id ?: "", title.value.trim(),
                images.joinToString(","), video
            )
            submitting.value = false
            if (response is NetworkResponse.Success && response.body.stateCode == 1) {
                MyToast.show("提交成功，请等待记者回复")
                onDone()
            } else {
                // A Success whose stateCode is not 1 shows the server's message. Other responses,
                // or a null message, show the generic text.
                MyToast.show((response as? NetworkResponse.Success)?.body?.message ?: "提交失败，请稍后重试")
            }
        }
    }
}
