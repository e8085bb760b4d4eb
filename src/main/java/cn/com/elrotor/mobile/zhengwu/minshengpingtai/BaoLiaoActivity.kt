/*
 * Collects a complaint with title, content, type, department, contact details, an anonymity flag,
 * a location and up to nine photos, then posts it to the server. onCreate runs in a fixed order:
 * defaults come from resources and stored user info, then intent extras (which can lock the
 * department and type rows), then the views are wired. Department, type and location come back
 * through onActivityResult from activities started with the companion request codes. Photos are
 * added with PictureSelector into selectedImagePaths, a list the grid adapter shares. submit
 * validates the fields and uploads the photos first; only the upload's success callback sends the
 * complaint, on an IO coroutine, and switches to the main thread for toasts, tracking and finish.
 */
package cn.com.elrotor.mobile.zhengwu.minshengpingtai

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Toast

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.qiniuupload.MultiFileUploadWithPopupView
import cn.com.elrotor.composebase.qiniuupload.UploadCallback
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.permission.DeclarationPermissionManager
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.ILocationService
import cn.com.elrotor.mobile.common.services.MonitorParams
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.common.utils.GlideEngine
import cn.com.elrotor.mobile.common.utils.PictureSelectorPathUtils
import cn.com.elrotor.mobile.common.utils.Tools
import cn.com.elrotor.mobile.common.commonview.comment.adapter.GridAdapter
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.zhengwu.R
import cn.com.elrotor.mobile.zhengwu.api.ZhengWuApi
import cn.com.elrotor.mobile.zhengwu.databinding.ActivityBaoLiaoBinding
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity.GovDeptActivity
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity.SelectGovDeptActivity
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity.SelectTypeActivity
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptListPackage
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.WenZhengTypePackage

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import kotlin.Pair

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.jetbrains.anko.startActivityForResult

/**
 * 投诉报料页
 */
class BaoLiaoActivity : BaseSlideBackActivity(), View.OnClickListener,
    AdapterView.OnItemClickListener {
    private lateinit var viewBinding: ActivityBaoLiaoBinding
    /**
     * Set by the rgAnonymous listener and sent as its string form under "anonymous"; while it is
     * 0, submit also requires a name and a phone number.
     */
    private var anonymous = 0 // 是否匿名，0：非匿名；1：匿名，默认非匿名
    private var appId = ""
    private var orgId = "" // 单位ID
    /**
     * Comes from the "gov_ids" extra; when it is non-empty, the department row opens
     * SelectGovDeptActivity with this value instead of GovDeptActivity.
     */
    private var govIds: String = "" // 可上报的单位
    /**
     * Passed unchanged as "type_ids" to SelectTypeActivity.
     */
    private var typeIds = ""// 举报类型ID
    private var orgName = "" // 单位名称
    /**
     * Filled from the "type_id" extra or from the type picker's result; submit rejects it when it
     * is empty or "0".
     */
    private var typeId = "" // 举报类型ID
    private var typeName = "" // 举报类型名字
    private var title = ""
    private var submitterName = "" // 姓名
    private var submitterPhone = "" // 电话
    private var content = "" // 投诉内容
    /**
     * Built in onActivityResult as name + "，" + address, or the name alone when the picker returns
     * no address.
     */
    private var address = "" // 投诉地址
    private var longitude = "" // 经度
    private var latitude = "" // 纬度

    private var emptyText = ""
    /**
     * Holds local file paths plus at most one trailing EMPTY_STRING entry, which the grid shows as
     * the add cell. The adapter gets this same list, so every change is followed by
     * gridAdapter.setData.
     */
    private var selectedImagePaths = ArrayList<String>()
    /**
     * Created on first access, which happens in setupImageGrid during onCreate. The mContext cast
     * therefore runs at that point, not when the activity object is constructed.
     */
    private val gridAdapter by lazy {
        GridAdapter(mContext as Activity, selectedImagePaths, true)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityBaoLiaoBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(
            this,
            true,
            false,
            findViewById<View>(R.id.top_bar)
        )
        // Initialised before any requestPermission call that openImagePicker or requestLocation
        // may make.
        DeclarationPermissionManager.init(mContext, "baoliao")
        // initDefaults must run before readIntentExtras, because readIntentExtras passes appId to
        // getWenZhengTypes. Both run after inflation because they write to viewBinding.
        initDefaults()
        readIntentExtras()
        initView()
        SPIInstance.getMonitorService().onPageStart("gov_complaints_page", null)
    }


    private fun initDefaults() {
        // submit overwrites the name and phone read here with whatever the edit texts hold, so
        // these values only prefill the form.
        appId = resources.getString(R.string.appid)
        submitterName = SharedPreferencesTools.getUserInfo("nickname")
        submitterPhone = SharedPreferencesTools.getUserInfo("mobile")
        initCommonTitleBar(
            resources.getString(R.string.zhengwu_tousu),
            0,
            0, 0, 4, this
        )
    }

    private fun initView() {
        viewBinding.llDeptSelect.setOnClickListener(this)
        viewBinding.llTypeSelect.setOnClickListener(this)
        viewBinding.tvAgreement.setOnClickListener(this)
        viewBinding.btnSubmit.setOnClickListener(this)
        viewBinding.locationVf.setOnClickListener(this)
        viewBinding.etName.setText(SharedPreferencesTools.getUserInfo("nickname"))
        viewBinding.etPhone.setText(SharedPreferencesTools.getUserInfo("mobile"))
        // The submit button is enabled only while the agreement box is checked; it starts disabled
        // further down in this method.
        viewBinding.cbAgreement.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                viewBinding.btnSubmit.isEnabled = true
                viewBinding.btnSubmit.setBackgroundResource(R.drawable.wenzheng_button_selector_bg)
            } else {
                viewBinding.btnSubmit.isEnabled = false
                viewBinding.btnSubmit.setBackgroundResource(R.drawable.wenzheng_button_bg_false)
            }
        }
        // Radio buttons are matched by position: the first child sets anonymous to 1 and the
        // second sets it to 0.
        viewBinding.rgAnonymous.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == group.getChildAt(0).id) {
                anonymous = 1
            } else if (checkedId == group.getChildAt(1).id) {
                anonymous = 0
            }
        }

        viewBinding.btnSubmit.isEnabled = false
        viewBinding.btnSubmit.setBackgroundResource(R.drawable.wenzheng_button_bg_false)
        viewBinding.etPhone.setText(submitterPhone)
        viewBinding.etName.setText(submitterName)
        viewBinding.tvAreaName.text = resources.getString(R.string.areaName)
        setupImageGrid()
    }

    /**
     * Fits fixed-width cells into the screen width minus 40dp and spreads the leftover pixels over
     * the gaps. For example, with gridWidth 1000 and itemWidth 180, nbCells is 5, the leftover is
     * 100, and each of the 4 gaps gets 25. The same value is used for vertical spacing.
     */
    fun setupImageGrid() {
        val gridWidth = Tools.getScreenWidth(mContext as Activity) - Tools.dip2px(
            this.mContext, 40.0f
        )
        val itemWidth = resources.getDimension(R.dimen.x60).toInt()
        val nbCells: Int = gridWidth / itemWidth // 每行可放置的item数

        val horizontalspace = (gridWidth - itemWidth * nbCells) / (nbCells - 1)
        // 更新gridView的水平间距
        viewBinding.gvImages.horizontalSpacing = horizontalspace
        // 更新gridView的垂直间距
        viewBinding.gvImages.verticalSpacing = horizontalspace
        // 设置GridView的适配器
        selectedImagePaths.add(EMPTY_STRING)
        viewBinding.gvImages.adapter = gridAdapter
        viewBinding.gvImages.onItemClickListener = this
    }


    /**
     * The isNotEmpty filter keeps the add cell out of the count. With 7 photos, remaining is 2,
     * and that becomes the picker's maximum selection.
     */
    private fun openImagePicker() {
        val imageCount = selectedImagePaths.count { it.isNotEmpty() }
        val remaining = 9 - imageCount
        if (remaining <= 0) {
            MyToast.show(mContext, "最多选9张照片")
            return
        }
        DeclarationPermissionManager.requestPermission("BaoLiaoActivity_File_Pick",
            DeclarationPermissionManager.getImagePickPermissions(),object :DeclarationPermissionManager.PermissionClickCallBack(){
                override fun confirm() {
                    PictureSelector.create(this@BaoLiaoActivity)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.getInstance())
                        .setMaxSelectNum(remaining)
                        .isDisplayCamera(false)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                if (result != null) {
                                    for (media in result) {
                                        var path = PictureSelectorPathUtils.resolveMediaPath(this@BaoLiaoActivity, media)
                                        if (path != null && !TextUtils.isEmpty(path)) {
                                            // Drops the trailing add cell before each append so
                                            // that real paths stay together and the placeholder
                                            // can be put back last.
                                            if (selectedImagePaths.isNotEmpty() && TextUtils.isEmpty(selectedImagePaths.lastOrNull())) {
                                                selectedImagePaths.removeAt(selectedImagePaths.size - 1)
                                            }
                                            selectedImagePaths.add(path)
                                        }
                                    }
                                }
                                // The add cell is restored only while fewer than 9 photos are
                                // held; at exactly 9 the grid shows no add cell.
                                val currentImageCount = selectedImagePaths.count { it.isNotEmpty() }
                                if (currentImageCount < 9 && selectedImagePaths.lastOrNull() != EMPTY_STRING) {
                                    selectedImagePaths.add(EMPTY_STRING)
                                }
                                gridAdapter.setData(selectedImagePaths)

                                // The hint is shown only when the add cell is the sole entry.
                                if (selectedImagePaths.size == 1 && EMPTY_STRING == selectedImagePaths[0]) {
                                    viewBinding.tvImageTip.visibility = View.VISIBLE
                                } else {
                                    viewBinding.tvImageTip.visibility = View.GONE
                                }
                            }

                            override fun onCancel() {
                            }
                        })
                }

            },false)
    }

    /**
     * Department and type results are handled only with RESULT_OK and read a Serializable extra.
     * The location branch matches on request code alone and ignores any result other than
     * RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // 用户选择单位返回
            (requestCode == REQUEST_CODE_GOV_DEPT && resultCode == RESULT_OK) -> {
                (data?.getSerializableExtra("dept") as DeptListPackage.DataListBean).let {
                    viewBinding.tvDeptName.text = it.gov_name
                    orgId = it.gov_id
                }
            }
            // 用户选择投诉类型的返回
            (requestCode == REQUEST_CODE_WENZHENG_TYPE && resultCode == RESULT_OK) -> {
                (data?.getSerializableExtra("type") as WenZhengTypePackage.DataListBean).let {
                    viewBinding.tvTypeName.text = it.title
                    typeId = it.id
                }
            }
            // 选择位置的返回
            requestCode == REQUEST_LOCATION -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // For example, name "A" with address "B" shows both lines and stores
                        // "A，B". Missing coordinates fall back to empty strings, which submit
                        // sends as they are.
                        data!!.let {
                            // 显示选择后的地址
                            if (!TextUtils.isEmpty(it.getStringExtra("address"))) {
                                viewBinding.tvAddress.visibility = View.VISIBLE
                                viewBinding.tvLocationName.text = it.getStringExtra("name")
                                viewBinding.tvAddress.text =
                                    it.getStringExtra("address")
                                address =
                                    it.getStringExtra("name") + "，" + it.getStringExtra("address")
                            } else {
                                viewBinding.tvLocationName.text = it.getStringExtra("name")
                                viewBinding.tvAddress.visibility = View.GONE

                                address = it.getStringExtra("name") ?: ""
                            }
                            longitude = it.getStringExtra("location_lon") ?: ""
                            latitude = it.getStringExtra("location_lat") ?: ""

                            // 更新界面显示
                            viewBinding.locationVf.displayedChild = 1
                            viewBinding.locationHint.visibility = View.GONE
                        }

                    }
                }

            }
        }
    }

    /**
     * preventFastClick runs after every click, including ids that match no branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.common_left -> {
                finish()
            }

            R.id.btn_submit -> {
                hideKeyboard()
                submit()
            }

            R.id.ll_dept_select -> {
                // Both department pickers share REQUEST_CODE_GOV_DEPT and return a "dept" extra,
                // so onActivityResult handles either of them the same way.
                if (govIds.isEmpty()) {
                    startActivityForResult<GovDeptActivity>(REQUEST_CODE_GOV_DEPT,Pair("isBaoLiao",true))
                } else {
                    startActivityForResult<SelectGovDeptActivity>(
                        REQUEST_CODE_GOV_DEPT,
                        Pair("isBaoLiao", true),
                        Pair("gov_ids", govIds)
                    )

                }
            }

            R.id.ll_type_select -> {
                startActivityForResult<SelectTypeActivity>(
                    REQUEST_CODE_WENZHENG_TYPE, Pair("type_ids",typeIds)
                )
            }

            R.id.location_vf -> {
                requestLocation()
            }

            R.id.tv_agreement -> {
                // The agreement page address is this prefix plus appId. It is opened through
                // SPIInstance's web view service with the application instance as the context.
                var turnUrl = "https://portal.example/portal/WzPage/userNotice?appid="

                val url = turnUrl + appId
                // 1.获取网页服务
                val impService = SPIInstance.webViewService
                // 2.通过该服务打开协议页面
                impService.openUrl(ComposeBaseApplication.instance, url)
            }
        }
        CommonTools.preventFastClick(v)
    }

    /**
     * 请求上报位置
     */
    fun requestLocation() {

        // Once the permission prompt is confirmed, the location service from VocServiceLoader
        // starts its picker with REQUEST_LOCATION, and the chosen place arrives in
        // onActivityResult.
        DeclarationPermissionManager.requestPermission("choice_location",DeclarationPermissionManager.getPermissions(  Manifest.permission.ACCESS_FINE_LOCATION),object : DeclarationPermissionManager.PermissionClickCallBack(){
            override fun confirm() {
                VocServiceLoader.load(ILocationService::class.java).startLocationActivity(mContext as Activity, REQUEST_LOCATION)
            }

        })
    }

    //判断内容是否合法，并上传图片
    private fun submit() {
        //读入数据
        title = viewBinding.etTitle.text.toString()
        // The fields are read into members here because the upload callback builds its request
        // from these members later.
        content = viewBinding.etContent.text.toString()
        submitterName = viewBinding.etName.text.toString()
        submitterPhone = viewBinding.etPhone.text.toString()
        // Checks run in this order and stop at the first failure: title of at least 5 characters,
        // content of at least 20, then a chosen type. orgId is not checked, so a complaint can go
        // out without a department.
        if (TextUtils.isEmpty(title) || title.length < 5) {
            Toast.makeText(mContext, "请填写5个字以上的标题", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(content) || content.length < 20) {
            Toast.makeText(mContext, "请填写20个字以上的投诉内容", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(typeId) || typeId == "0") {
            Toast.makeText(mContext, "请选择投诉类型", Toast.LENGTH_SHORT).show()
            return
        }
        // The contact checks apply only when the complaint is not anonymous. A 10-digit phone gets
        // the same toast as an empty one; only the length is tested.
        if (anonymous == 0) {
            if (TextUtils.isEmpty(submitterName)) {
                Toast.makeText(mContext, "请填写姓名", Toast.LENGTH_SHORT).show()
                return
            }
            if (TextUtils.isEmpty(submitterPhone)) {
                Toast.makeText(mContext, "请填写正确的手机号码", Toast.LENGTH_SHORT).show()
                return
            }
            if (submitterPhone.length < 11) {
                Toast.makeText(mContext, "请填写正确的手机号码", Toast.LENGTH_SHORT).show()
                return
            }
        }
        // Nothing is posted until this upload reports success. An upload error shows its message
        // and leaves the form as it is, so the user can submit again.
        MultiFileUploadWithPopupView.upload(
            this,
            selectedImagePaths,
            null,
            null,
            "wenzheng",
            object : UploadCallback {
                override fun onError(s: String) {
                    MyToast.show(s)
                }

                override fun onSuccess(
                    uploadedImageUrlList: List<String>,
                    uploadedVideoUrlList: List<String>,
                    uploadedAudioUrlList: List<String>
                ) {
                    // Starts from the shared common request parameters and adds the form fields.
                    // pics_json is the JSON list of URLs returned by the upload, not the local
                    // paths.
                    var uploadParams = ApixhncloudApi.getCommonParams()

                    uploadParams["uid"] = SharedPreferencesTools.getUserInfo("uid")
                    uploadParams["gov_id"] = orgId
                    uploadParams["type_id"] = typeId
                    uploadParams["submitter_name"] = submitterName
                    uploadParams["submitter_phone"] = submitterPhone
                    uploadParams["title"] = title
                    uploadParams["device"] = "1"
                    uploadParams["content"] = content
                    uploadParams["anonymous"] = anonymous.toString()
                    uploadParams["address"] = address
                    uploadParams["location_lon"] = longitude
                    uploadParams["location_lat"] = latitude
                    uploadParams["pics_json"] = GsonUtils.toJson(uploadedImageUrlList)
                    //发布投诉
                    GlobalScope.launch(Dispatchers.IO) {
                        ZhengWuApi.submitComplaint(uploadParams)?.let {
                            GlobalScope.launch(Dispatchers.Main) {
                                // 显示提示
                                Toast.makeText(ComposeBaseApplication.instance, it.message, Toast.LENGTH_LONG)
                                    .show()
                            }
                            if (it.stateCode == 1 ||it.oldStateCode==1) {
                                GlobalScope.launch(Dispatchers.Main) {
                                    // Runs only once the complaint has been accepted.
                                    val monitorService = SPIInstance.getMonitorService()
                                    val monitorParams = MonitorParams.create()
                                    monitorParams.put("complaints_title ",title)
                                    monitorParams.put("complaints_type ",typeId)
                                    monitorService.trackEvent("gov_complaints_success",monitorParams)
                                    // 关闭页面
                                    finish()
                                }

                            }

                        }
                    }
                }
            })
    }

    /**
     * Routes to openImagePicker, so the nine-photo limit and the permission prompt apply here as
     * well.
     */
    fun onAddImageClicked() {
        openImagePicker()
    }

    /**
     * Same path as onAddImageClicked.
     */
    fun onImageAreaClicked() {
        openImagePicker()
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard() {
        // currentFocus may be null, in which case a null window token is passed to
        // hideSoftInputFromWindow.
        val imm = mContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            currentFocus?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    /**
     * 读入传递过来的数据，若有，则默认处室选择、分类选择不可用
     */
    fun readIntentExtras() {
        // 单位
        orgName = intent.getStringExtra("org_name") ?: ""
        // The department row is prefilled and locked only when both the name and id extras are
        // present. A type id alone is enough to lock the type row.
        orgId = intent.getStringExtra("org_id") ?: ""
        // 类型
        typeId = intent.getStringExtra("type_id") ?: ""
        // typeName from the intent is replaced once the server lookup below finds a matching id.
        typeName = intent.getStringExtra("type_name") ?: ""

        govIds = intent.getStringExtra("gov_ids") ?: ""
        typeIds = intent.getStringExtra("type_ids") ?: ""
        // 单位
        if (!TextUtils.isEmpty(orgName) && !TextUtils.isEmpty(orgId)) {
            viewBinding.tvDeptName.text = orgName
            viewBinding.llDeptSelect.isEnabled = false
        }
        // 类型ID存在，从服务器查询对应类型名
        if (!TextUtils.isEmpty(typeId)) {
            // The type row stays disabled until mTypeCallbackInterface either finds the name or
            // re-enables the row.
            ZhengWuApi.getWenZhengTypes(appId, BaseObserver(null, mTypeCallbackInterface))
            viewBinding.llTypeSelect.isEnabled = false
        }
    }

    /**
     * Looks for typeId in the server's type list. On a match it shows the title and returns early,
     * so the row stays locked. If nothing matches, the row is unlocked so the user can pick a
     * type. An empty list calls showEmpty instead.
     */
    private val mTypeCallbackInterface = object : MvvmNetworkObserver<WenZhengTypePackage> {
        override fun onSuccess(value: WenZhengTypePackage, isFromCache: Boolean) {
            val typeList = value.data.data!!
            if (typeList.isNotEmpty()) {
                typeList.forEach {
                    if (it.id == typeId) {
                        typeName = it.title
                        viewBinding.tvTypeName.setText(typeName)
                        return
                    }
                }
                viewBinding.llTypeSelect.isEnabled = true
            } else {
                showEmpty()
            }

        }

        // On failure the message is toasted and also passed to showError, with true as its first
        // argument.
        override fun onFailure(e: ResponseThrowable) {
            MyToast.show(mContext, e.message)
            showError(true, e.message)
        }
    }

    /**
     * Tapping the last cell while it is the add placeholder opens the picker; tapping any other
     * cell removes that photo.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (selectedImagePaths.size - 1 == position && TextUtils.isEmpty(
                selectedImagePaths[position]
            )
        ) {
            openImagePicker()
        } else {
            // With 9 photos there is no add cell, so one is appended before the removal. For
            // example, 9 photos with a tap at index 3 gives size 10, and removing index 3 leaves 8
            // photos plus the add cell.
            if (selectedImagePaths.size == 9 && !TextUtils.isEmpty(selectedImagePaths[8])) {
                selectedImagePaths.add(EMPTY_STRING)
            }
            selectedImagePaths.removeAt(position)
            gridAdapter.setData(selectedImagePaths)

            // 只剩下添加按钮时显示图片提示，否则隐藏
            if (selectedImagePaths.size == 1 && EMPTY_STRING == selectedImagePaths[0]) {
                viewBinding.tvImageTip.visibility = View.VISIBLE
            } else {
                viewBinding.tvImageTip.visibility = View.GONE
            }
        }
    }

    /**
     * REQUEST_CODE_GOV_DEPT, REQUEST_CODE_WENZHENG_TYPE and REQUEST_LOCATION tell onActivityResult
     * which started activity is returning.
     */
    companion object {
        const val EMPTY_STRING = ""
        const val MAX_IMAGE_COUNT = 9
        const val REQUEST_CODE_PICK_IMAGE = 1000
        const val REQUEST_CODE_TAKE_PHOTO = 1001
        const val REQUEST_CODE_GOV_DEPT = 1002
        const val REQUEST_CODE_WENZHENG_TYPE = 1003
        const val REQUEST_LOCATION = 11111
    }
}
