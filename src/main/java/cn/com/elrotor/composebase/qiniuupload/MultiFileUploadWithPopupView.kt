package cn.com.elrotor.composebase.qiniuupload

import android.content.Context
import cn.com.elrotor.composebase.qiniuupload.multiple.MultiFileUpload
import cn.com.elrotor.composebase.qiniuupload.multiple.MultiFilesUploadCallback
import com.lxj.xpopup.XPopup

/**
 * Uploads a form's images, then videos, then audios (MultiFileUpload), under a loading popup that
 * shows which file is on its way; scene names the files' keys. Nothing to upload succeeds at once.
 */
object MultiFileUploadWithPopupView {

    fun upload(
        context: Context,
        imageList: List<String>?,
        videoList: List<String>?,
        audioList: List<String>?,
        scene: String?,
        callback: UploadCallback,
    ) {
        val groups = listOf(imageList.orEmpty(), videoList.orEmpty(), audioList.orEmpty()).map { g -> g.filter { it.isNotEmpty() } } // a form's empty "add" cell is no file
        val uploaded = List(groups.size) { mutableListOf<String>() }
        val popup = XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading("正在上传…")
        if (groups.any { it.isNotEmpty() }) popup.show()

        fun next(group: Int) {
            if (group == groups.size) {
                popup.dismiss()
                callback.onSuccess(uploaded[0], uploaded[1], uploaded[2])
                callback.onComplete(groups.flatten(), uploaded.flatten(), emptyList())
                return
            }
            if (groups[group].isEmpty()) return next(group + 1)
            MultiFileUpload(groups[group], null, scene ?: "file", object : MultiFilesUploadCallback {
                override fun onProgress(fileCount: Int, index: Int, progress: Double) {
                    popup.setTitle("正在上传 ${index + 1}/$fileCount（${(progress * 100).toInt()}%）")
                }

                override fun onSuccess(idList: List<String>) {
                    uploaded[group].addAll(idList)
                    next(group + 1)
                }

                override fun onError(msg: String?) {
                    popup.dismiss()
                    callback.onError(msg)
                }
            }).start()
        }
        next(0)
    }
}
