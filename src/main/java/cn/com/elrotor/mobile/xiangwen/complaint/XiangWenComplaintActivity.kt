/*
 * Collects a help request form, with optional photos and one video, checks it and sends it through
 * XiangWenAddComplaintModel. The realm and region pickers fill realmId and regionId, and the
 * anonymity switch fills anonymousFlag. Two ComplaintsFileRvAdapter grids hold the chosen local
 * file paths. On submit, validateAndSubmit checks the fields in a fixed order. If any media is
 * held it uploads first, stores the returned URLs in imageUrls and videoUrl, then calls
 * submitComplaint, which shows the shared loading popup and finishes the activity on success.
 * Separately, an RxBus subscriber shows an image carried by XwUpdateComplaintImageEvent.
 */
package cn.com.elrotor.mobile.xiangwen.complaint

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.qiniuupload.MultiFileUploadWithPopupView
import cn.com.elrotor.composebase.qiniuupload.UploadCallback
import cn.com.elrotor.composebase.qiniuupload.multiple.MultiFileUpload
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.common.permission.DeclarationPermissionManager
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.XwUpdateComplaintImageEvent
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.common.utils.GlideEngine
import cn.com.elrotor.mobile.common.utils.PictureSelectorPathUtils
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.xiangwen.R
import cn.com.elrotor.mobile.xiangwen.common.selectview.realm.RealmDataUtil
import cn.com.elrotor.mobile.xiangwen.common.selectview.realm.RealmPickerDialogFragment
import cn.com.elrotor.mobile.xiangwen.common.selectview.region.RegionDataUtil
import cn.com.elrotor.mobile.xiangwen.common.selectview.region.RegionPickerDialogFragment
import cn.com.elrotor.mobile.xiangwen.complaint.adapter.ComplaintsFileRvAdapter
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityXiangWenComplaintBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class XiangWenComplaintActivity : BaseSlideBackActivity(), View.OnClickListener {

    /**
     * It is lateinit, so the popup's back-press handler checks isInitialized before calling
     * cancelUpload on it.
     */
    private lateinit var multiFileUpload: MultiFileUpload
    /**
     * Built once in initView and reused by submitComplaint, so initView must run before any
     * submission.
     */
    private lateinit var progressView: LoadingPopupView
    /**
     * "1" means anonymous and "0" means not. It stays "1" until the switch's listener fires.
     */
    private var anonymousFlag: String = "1"
    /**
     * Holds the id of the third-level region from the region picker. While it is empty,
     * validateAndSubmit refuses to submit.
     */
    private var regionId: String = ""
    /**
     * Holds the id of the first-level entry from the realm picker. While it is empty, submission
     * is blocked.
     */
    private var realmId: String = ""
    /**
     * JSON array text of the uploaded image URLs. It is set only when the upload returns at least
     * one URL and otherwise is sent as it stands.
     */
    private var imageUrls: String = ""
    /**
     * Holds the first uploaded video URL, or its earlier value when no video URL came back.
     */
    private var videoUrl:String = ""
    /**
     * Read from the intent extra "cid" with "1" as the default, then passed to
     * RealmDataUtil.loadData.
     */
    private var cid:String = "1"
    /**
     * Read from the "complaint_type" extra with default "xhn". It is used both to load realm data
     * and as a field of the submitted complaint.
     */
    private var complaintType:String = ""
    private lateinit var viewBinding:ActivityXiangWenComplaintBinding
    private val addComplaintModel = XiangWenAddComplaintModel()

    /**
     * These caps are used by the grid click handlers and by the pickers to work out how many files
     * can still be added.
     */
    companion object {
        const val MAX_IMAGE_COUNT = 8
        const val MAX_VIDEO_COUNT = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView and before initView, because every later
        // method reads viewBinding.
        viewBinding = ActivityXiangWenComplaintBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.rootView))
        initCommonTitleBar("我要求助", 0, 0, 0, 4, this)
        cid = intent.getStringExtra("cid") ?: "1"
        complaintType = intent.getStringExtra("complaint_type") ?: "xhn"

        // This runs before any picker can call requestPermission on the manager.
        DeclarationPermissionManager.init(mContext, "xiangwen")
        // Registers the activity so the @Subscribe method receives image update events.
        bindRxBus()
        initView()
        initRecyclerViews()
    }

    private fun initView() {
        // Region and realm data are loaded here so the pickers opened from onClick have data to
        // show.
        RegionDataUtil.loadData()
        RealmDataUtil.loadData(cid, complaintType)
        viewBinding.btnSelectLocation.setOnClickListener(this)
        viewBinding.btnSelectRealm.setOnClickListener(this)
        viewBinding.tvAgreement.setOnClickListener(this)
        viewBinding.btnSubmit.setOnClickListener(this)
        viewBinding.switchAnonymous.setOnCheckedChangeListener { _, isChecked ->
            anonymousFlag = if (isChecked) "1" else "0"
        }
        // Submission is possible only while the agreement box is checked. Unchecking it disables
        // the button and swaps in the inactive background.
        viewBinding.cbAgreement.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewBinding.btnSubmit.isEnabled = true
                viewBinding.btnSubmit.setBackgroundResource(R.drawable.xiangwen_complaint_button_selector_bg)
            } else {
                viewBinding.btnSubmit.isEnabled = false
                viewBinding.btnSubmit.setBackgroundResource(R.drawable.xiangwen_complaint_button_bg_false)
            }
        }
        // Name and phone are prefilled from the stored user info. The user can still edit them
        // before validation.
        viewBinding.etName.setText(SharedPreferencesTools.getUserInfo("nickname"))
        viewBinding.etPhone.setText(SharedPreferencesTools.getUserInfo("mobile"))

        progressView = XPopup.Builder(mContext)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                // Returning true consumes the back press, so the popup cannot be closed that way;
                // it also ignores outside touches. When an upload object exists, its cancel
                // callback dismisses the popup and shows a toast through runOnUiThread, because
                // views may only be touched on the main thread.
                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    if (::multiFileUpload.isInitialized) {
                        multiFileUpload.cancelUpload {
                            runOnUiThread {
                                progressView.dismiss()
                                Toast.makeText(this@XiangWenComplaintActivity, "取消上传", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    return true
                }
            })
            .asLoading(null)
    }

    /**
     * Both grids use four columns and the same item layout. A null entry in an adapter's data acts
     * as the add tile, and iv_del removes the entry at the tapped position.
     */
    fun initRecyclerViews() {
        // 视频选择区域
        viewBinding.rvVideos.layoutManager = GridLayoutManager(this, 4)
        viewBinding.rvVideos.adapter = videoAdapter
        videoAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_cover -> {
                    // 点击加号选择视频
                    if (adapter.data[position] == null) {
                        // data.size includes the add tile, so the picker opens only while size is
                        // below MAX_VIDEO_COUNT + 1. For example, one video plus the tile gives 2,
                        // which is not below 2, so only the toast is shown.
                        if (adapter.data.size < MAX_VIDEO_COUNT + 1) {
                            openMediaPicker(true)
                        } else {
                            Toast.makeText(this, "您最多只能选择1个视频", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                R.id.iv_del -> {
                    // 删除视频
                    adapter.remove(position)
                }
            }
        }

        // 照片选择区域
        viewBinding.rvImages.layoutManager = GridLayoutManager(this, 4)
        viewBinding.rvImages.adapter = imageAdapter
        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_cover -> {
                    // 点击加号选择照片
                    if (adapter.data[position] == null) {
                        // For example, three photos plus the tile give 4, which is below 9, so the
                        // picker opens. Eight photos plus the tile give 9, so only the toast
                        // appears.
                        if (adapter.data.size < MAX_IMAGE_COUNT + 1) {
                            openMediaPicker(false)
                        } else {
                            Toast.makeText(this, "您最多只能选择${MAX_IMAGE_COUNT}张照片", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                R.id.iv_del -> {
                    // 删除照片
                    adapter.remove(position)
                }
            }
        }
    }

    private fun hideKeyboard() {
        // Uses the decor view's window token so the keyboard closes before a picker dialog covers
        // the form.
        val m = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        m.hideSoftInputFromWindow(this.window.decorView.windowToken, 0)
    }

    /**
     * Both adapters are lazy and start with empty lists. Their selected paths are read through
     * getAdditionalFiles and getFirstAdditionalFile when picking and when submitting.
     */
    private val imageAdapter : ComplaintsFileRvAdapter by lazy {
        ComplaintsFileRvAdapter(R.layout.item_complaints_select_file, ArrayList())
    }

    private val videoAdapter : ComplaintsFileRvAdapter by lazy {
        ComplaintsFileRvAdapter(R.layout.item_complaints_select_file, ArrayList())
    }

    // 图片
    private fun openImagePicker() {
        // 跟已经选中的数目比
        val selectedCount = MAX_IMAGE_COUNT - imageAdapter.getAdditionalFiles().size
        // The remaining slots become the picker's maximum selection. With 3 images already chosen,
        // 8 - 3 = 5 more may be picked.
        if (selectedCount<=0) {
            Toast.makeText(this, "您最多只能选择${MAX_IMAGE_COUNT}张照片", Toast.LENGTH_SHORT).show()
            return
        }
        // The gallery opens only after confirm. Each result is resolved to a path, and null or
        // empty paths are skipped rather than added to the grid.
        DeclarationPermissionManager.requestPermission("XiangWenComplaintActivity_File_Pick", DeclarationPermissionManager.getMediaPermissions(), object: DeclarationPermissionManager.PermissionClickCallBack() {
            override fun confirm() {
                PictureSelector.create(this@XiangWenComplaintActivity).openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.getInstance())
                    .setMaxSelectNum(selectedCount)
                    .isDisplayCamera(false)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            result?.forEach { media ->
                                val path = PictureSelectorPathUtils.resolveMediaPath(this@XiangWenComplaintActivity, media)
                                if (path!=null && !TextUtils.isEmpty(path))
                                    imageAdapter.addData(path)
                            }
                        }

                        override fun onCancel() {
                        }
                    })
            }
        }, false)
    }

    private fun openVideoPicker() {
        // Subtracts 1 when a video is already held and 0 when not, so with one video the count is
        // 0 and only the toast appears.
        val selectedCount = MAX_VIDEO_COUNT - if (videoAdapter.getFirstAdditionalFile()!=null) 1 else 0
        if (selectedCount<=0) {
            Toast.makeText(this, "您最多只能选择${MAX_VIDEO_COUNT}个视频", Toast.LENGTH_SHORT).show()
            return
        }
        DeclarationPermissionManager.requestPermission("XiangWenComplaintActivity_File_Pick", DeclarationPermissionManager.getMediaPermissions(), object: DeclarationPermissionManager.PermissionClickCallBack() {
            override fun confirm() {
                PictureSelector.create(this@XiangWenComplaintActivity).openGallery(SelectMimeType.ofVideo())
                    .setImageEngine(GlideEngine.getInstance())
                    .setMaxSelectNum(selectedCount)
                    .isDisplayCamera(false)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            // 单选的 只会有一个
                            result?.firstOrNull()?.let { media ->
                                val path = PictureSelectorPathUtils.resolveMediaPath(this@XiangWenComplaintActivity, media)
                                if (path!=null && !TextUtils.isEmpty(path))
                                    videoAdapter.addData(path)
                            }
                        }

                        override fun onCancel() {
                        }
                    })
            }
        }, false)
    }

    private fun openMediaPicker(isVideo: Boolean) {
        if (isVideo) {
            // 视频
            openVideoPicker()
        } else {
            // 图片
            openImagePicker()
        }
    }

    /**
     * The checks run in a fixed order. The first one that fails shows its toast and returns, so
     * each tap yields at most one message.
     */
    private fun validateAndSubmit() {
        if (TextUtils.isEmpty(viewBinding.etTitle.text)) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show()
            return
        }

        // Runs only after the empty check has passed. A four-character title is rejected and a
        // five-character one passes.
        if (viewBinding.etTitle.text?.length!! <5) {
            Toast.makeText(this, "标题不能少于5个字", Toast.LENGTH_SHORT).show()
            return
        }

        if (TextUtils.isEmpty(viewBinding.etContent.text)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show()
            return
        }

        if (TextUtils.isEmpty(viewBinding.etName.text)) {
            Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show()
            return
        }

        if (TextUtils.isEmpty(viewBinding.etPhone.text)) {
            Toast.makeText(this, "联系电话不能为空", Toast.LENGTH_SHORT).show()
            return
        }

        if (TextUtils.isEmpty(realmId)) {
            Toast.makeText(this, "请选择领域", Toast.LENGTH_SHORT).show()
            return
        }

        if (TextUtils.isEmpty(regionId)) {
            Toast.makeText(this, "请选择事发地区", Toast.LENGTH_SHORT).show()
            return
        }

        if(TextUtils.isEmpty(viewBinding.etUnit.text)){
            Toast.makeText(this, "涉及单位不能为空", Toast.LENGTH_SHORT).show()
            return
        }

        // With no media the form goes straight to submitComplaint, and imageUrls and videoUrl keep
        // whatever values they already hold.
        if (imageAdapter.getAdditionalFiles().isEmpty() && videoAdapter.getFirstAdditionalFile()==null){
            submitComplaint()
        } else {
            // 上传图片和视频
            val imagePathList = arrayListOf<String>()
            imageAdapter.getAdditionalFiles().forEach {
                imagePathList.add(it)
            }
            val videoPathList = arrayListOf<String>()
            // At most one video path is sent, taken from getFirstAdditionalFile.
            videoAdapter.getFirstAdditionalFile()?.let(videoPathList::add)
            // 使用MultiFileUploadWithPopupView进行文件上传
            MultiFileUploadWithPopupView.upload(this@XiangWenComplaintActivity,
                imagePathList,
                videoPathList,
                null,
                "tousu",
                object : UploadCallback {
                    override fun onFailure(errorMsg: String?) {
                    }
                    
                    // The URLs are stored before submitComplaint reads them. An empty list leaves
                    // the earlier value in place.
                    override fun onSuccess(
                        uploadedImageUrlList: List<String>,
                        uploadedVideoUrlList: List<String>,
                        uploadedAudioUrlList: List<String>
                    ) {
                        // 上传成功，保存url
                        if (uploadedImageUrlList.isNotEmpty()) {
                            imageUrls = GsonUtils.toJson(uploadedImageUrlList)
                        }
                        if (uploadedVideoUrlList.isNotEmpty()) {
                            // 只有一个视频
                            videoUrl = uploadedVideoUrlList[0]
                        }
                        submitComplaint()
                    }
                }
            )
        }
    }

    private fun submitComplaint(){

        progressView.setTitle("正在提交,请稍后...")
        // The isShow check avoids calling show on a popup that is already open.
        if (!progressView.isShow)
            progressView.show()

        // The argument order must match the model's parameters: title, content, name, phone,
        // realm, region, anonymity, unit, image URLs, video URL, then type.
        addComplaintModel.submitComplaint(viewBinding.etTitle.text.toString(), viewBinding.etContent.text.toString(),
            viewBinding.etName.text.toString(), viewBinding.etPhone.text.toString(),
            realmId,regionId, anonymousFlag, viewBinding.etUnit.text.toString(),
            imageUrls, videoUrl,
            complaintType,
            BaseObserver(null, object: MvvmNetworkObserver<VocBaseResponse> {
                // On failure the error message is shown and the popup is closed. The activity
                // stays open with the form still filled in.
                override fun onFailure(e: ResponseThrowable) {
                    Toast.makeText(this@XiangWenComplaintActivity, e.message.toString(), Toast.LENGTH_SHORT).show()
                    progressView.dismiss()
                }
                
                // On success the server's message is shown and the activity is finished.
                override fun onSuccess(response: VocBaseResponse, isEmpty: Boolean) {
                    Toast.makeText(this@XiangWenComplaintActivity, response.message.toString(), Toast.LENGTH_SHORT).show()
                    finish()
                    progressView.dismiss()
                }
            })
        )
    }

    @Subscribe
    fun onComplaintImageUpdated(event: XwUpdateComplaintImageEvent){
        // An empty imageUrl is ignored, so the image view keeps whatever visibility it already
        // had.
        if (event.imageUrl.isNotEmpty()){
            viewBinding.ivComplaintImage.visibility = View.VISIBLE
            CommonTools.loadImage(this, event.imageUrl,viewBinding.ivComplaintImage)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.common_left -> finish()
            R.id.btnSubmit -> validateAndSubmit()
            R.id.tvAgreement -> {
                // Opens the agreement page through the web view service, with the application
                // instance as the context.
                SPIInstance.webViewService.openWebView(ComposeBaseApplication.instance!!, "https://complaint.example/touch/view/agreement.html")
            }
            R.id.btnSelectRealm -> {
                hideKeyboard()
                // Only the first-level option is read. If option1Entity is null, the label and
                // realmId stay unchanged.
                RealmPickerDialogFragment.newInstance(false).apply {
                    setOptionsSelectedListener { option1, option1Entity, option2, option2Entity, option3, option3Entity ->
                        if (option1Entity!=null){
                            viewBinding.tvRealm.text = option1Entity.name
                            realmId = option1Entity.id
                        }
                    }
                    // mContext is cast to AppCompatActivity to reach its support fragment manager.
                    show((mContext as AppCompatActivity).supportFragmentManager)
                }
            }
            R.id.btnSelectLocation -> {
                hideKeyboard()
                RegionPickerDialogFragment.newInstance(false).apply {
                    setOptionsSelectedListener { option1, option1Entity, option2, option2Entity, option3, option3Entity ->
                        if (option1Entity!=null && option2Entity!=null && option3Entity!=null) {
                            viewBinding.tvLocation.text = option1Entity.name + option2Entity.name + option3Entity.name
                            regionId = option3Entity.id
                        }
                    }
                    show((mContext as AppCompatActivity).supportFragmentManager)
                }
            }
        }
        // Runs after every click, whichever branch handled it, with a 2000 ms window against
        // repeated taps.
        CommonTools.preventRepeatedClick(v, 2000)
    }
}
