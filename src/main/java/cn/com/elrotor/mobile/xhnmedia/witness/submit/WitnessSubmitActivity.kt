/*
 * Lets a logged-in user publish a witness video with a title, an optional body and an optional
 * content tag. onCreate binds the form views and requests the tag list, which is stored in tags
 * and drawn by showTags; tapping a chip updates selectedTag. pickVideo stores the chosen file's
 * path. submit checks the title, the video and the login, in that order, and uploads the video.
 * Only after the upload succeeds does it call addVideo, which posts the entry, broadcasts a
 * refresh event and closes the screen.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.submit

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.qiniuupload.MultiFileUploadWithPopupView
import cn.com.elrotor.composebase.qiniuupload.UploadCallback
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.WitnessOrderRefreshEvent
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.GlideEngine
import cn.com.elrotor.mobile.common.utils.PictureSelectorPathUtils
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.witness.api.WitnessApi
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessContentTagListBean
import cn.com.elrotor.mobile.xhnmedia.witness.submit.bean.WitnessContentTag
import cn.com.elrotor.mobile.xhnmedia.witness.submit.models.WitnessContentTagListModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 视界投稿：填写标题和正文，选一个内容标签和一个视频；发布时先把视频传到七牛，再提交稿件
 */
class WitnessSubmitActivity : BaseSlideBackActivity() {
    private lateinit var titleView: EditText
    private lateinit var contentView: EditText
    private lateinit var tagsView: LinearLayout
    private lateinit var videoView: TextView
    /**
     * Replaced as a whole when the tag request succeeds. If the request fails it stays empty: no
     * chips appear and the post is sent with an empty tag.
     */
    private var tags: List<WitnessContentTag> = emptyList()
    private var selectedTag: WitnessContentTag? = null
    /**
     * Null until the picker returns an item with a non-empty resolved path; submit will not upload
     * while it is null.
     */
    private var videoPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_witness_submit)
        initCommonTitleBar("发布视频") { finish() }
        titleView = findViewById(R.id.witness_submit_title)
        contentView = findViewById(R.id.witness_submit_content)
        tagsView = findViewById(R.id.witness_submit_tags)
        videoView = findViewById(R.id.witness_submit_video)
        videoView.setOnClickListener { pickVideo() }
        findViewById<View>(R.id.witness_submit_button).setOnClickListener { submit() }
        WitnessContentTagListModel(object : MvvmNetworkObserver<WitnessContentTagListBean> {
            override fun onSuccess(value: WitnessContentTagListBean, isFromCache: Boolean) {
                tags = value.data
                showTags()
            }

            override fun onFailure(e: ResponseThrowable) {
                MyToast.show(this@WitnessSubmitActivity, e.message)
            }
        }).requestContentTags()
    }

    /** 标签单选，再点一次取消 */
    private fun showTags() {
        // The row is rebuilt on every change, so the old chips and their captured click state are
        // removed first.
        tagsView.removeAllViews()
        for (tag in tags) {
            // This is an identity check, not equality: a tag counts as selected only if it is the
            // same object stored in selectedTag.
            val selected = tag === selectedTag
            tagsView.addView(TextView(this).apply {
                text = tag.tagName
                setPadding(24, 12, 24, 12)
                setTextColor(if (selected) Color.WHITE else Color.parseColor("#666666"))
                setBackgroundColor(if (selected) Color.parseColor("#E60012") else Color.parseColor("#F5F5F5"))
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply { marginEnd = 16 }
                setOnClickListener {
                    // selected was captured when this chip was built, and the full redraw that
                    // follows keeps it current. For example, tapping the highlighted chip sets
                    // null, and the next draw highlights no chip.
                    selectedTag = if (selected) null else tag
                    showTags()
                }
            })
        }
    }

    private fun pickVideo() {
        PictureSelector.create(this).openGallery(SelectMimeType.ofVideo())
            .setImageEngine(GlideEngine.getInstance())
            .setMaxSelectNum(1)
            .isDisplayCamera(false)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Only the first item is used, and a null or empty resolved path keeps the
                    // earlier choice. The label shows just the file name, so /sdcard/DCIM/a.mp4
                    // becomes a.mp4.
                    result?.firstOrNull()?.let { media ->
                        PictureSelectorPathUtils.resolveMediaPath(this@WitnessSubmitActivity, media)?.takeIf { it.isNotEmpty() }?.let {
                            videoPath = it
                            videoView.text = it.substringAfterLast('/')
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }

    private fun submit() {
        val title = titleView.text.toString().trim()
        // Copied into a local val so the null check below smart-casts it for the upload call.
        val path = videoPath
        // The checks stop at the first failure, so a missing title is reported before a missing
        // video. The register flow opens only when both are present.
        when {
            title.isEmpty() -> MyToast.show(this, "请输入标题")
            path == null -> MyToast.show(this, "请选择视频")
            !SharedPreferencesTools.isLogin() -> {
                MyToast.show(this, "您还未登录,请先登录")
                SPIInstance.loginService.startRegister(this)
            }
            else -> MultiFileUploadWithPopupView.upload(this, null, listOf(path), null, "witness", object : UploadCallback {
                override fun onSuccess(uploadedImageUrlList: List<String>, uploadedVideoUrlList: List<String>, uploadedAudioUrlList: List<String>) {
                    // The entry is posted with the first uploaded video URL and the trimmed title
                    // captured above.
                    addVideo(title, uploadedVideoUrlList.first())
                }

                override fun onFailure(message: String?) {
                    MyToast.show(this@WitnessSubmitActivity, message ?: "上传失败,请重试")
                }
            })
        }
    }

    private fun addVideo(title: String, video: String) {
        // The uid and nickname are read from saved user info at post time. The body is trimmed,
        // and a missing tag is sent as an empty string.
        val info = hashMapOf(
            "uid" to SharedPreferencesTools.getUserInfo("uid"),
            "username" to SharedPreferencesTools.getUserInfo("nickname"),
            "title" to title,
            "content" to contentView.text.toString().trim(),
            "content_tag" to (selectedTag?.tagName ?: ""),
            "video" to video,
        )
        WitnessApi.addShortVideo(info, BaseObserver(null, object : MvvmNetworkObserver<VocBaseResponse> {
            override fun onSuccess(value: VocBaseResponse, isFromCache: Boolean) {
                MyToast.show(this@WitnessSubmitActivity, "发布成功")
                // 列表按当前排序刷新，新视频排在最前
                RxBus.getDefault().post(WitnessOrderRefreshEvent(0))
                finish()
            }

            // On failure the screen stays open and the form keeps its contents.
            override fun onFailure(e: ResponseThrowable) {
                MyToast.show(this@WitnessSubmitActivity, e.message)
            }
        }))
    }
}
