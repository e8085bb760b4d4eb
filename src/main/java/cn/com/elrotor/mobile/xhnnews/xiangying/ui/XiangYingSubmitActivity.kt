/*
 * A submission screen where a logged-in user enters a title, a description, a column, up to nine
 * photos, an optional location and contact details, then sends it to a remote service. Column
 * choices come from XiangYingTypeMode and fill typeList and channelNames in the same order, so a
 * menu position maps directly to a type. Photo paths live in imagePaths, which the grid adapter
 * renders; a trailing empty entry acts as the add cell. Submitting validates the fields, uploads
 * the local files through MultiFileUploadWithPopupView, and only then posts a form map built from
 * the returned URLs on an IO coroutine. Results are shown back on the main thread.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.composebase.qiniuupload.MultiFileUploadWithPopupView
import cn.com.elrotor.composebase.qiniuupload.UploadCallback
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.widget.CommonDialog
import cn.com.elrotor.mobile.base.widget.MyGridView
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.commonview.comment.adapter.GridAdapter
import cn.com.elrotor.mobile.common.permission.DeclarationPermissionManager
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.ILocationService
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.loginutil.ILoginService
import cn.com.elrotor.mobile.common.utils.GlideEngine
import cn.com.elrotor.mobile.common.utils.PictureSelectorPathUtils
import cn.com.elrotor.mobile.common.utils.Tools
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xiangying.api.XiangYingRmtApiInterface
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingType
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingTypeBean
import cn.com.elrotor.mobile.xhnnews.xiangying.model.XiangYingTypeMode

import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.interfaces.OnSelectListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class XiangYingSubmitActivity: AppCompatActivity(), View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Column types from the last successful load; indexed in step with channelNames.
     */
    private var typeList: List<XiangYingType>? = null
    /**
     * Intent-supplied title; a loaded type whose name equals it is preselected.
     */
    private var title: String? = null

    /**
     * Intent extra passed as the key when loading column types.
     */
    private var columnId: String? = null

    private var nameEt: EditText? = null
    private var telEt: EditText? = null
    private var okButton: TextView? = null
    private var backButton: ImageButton? = null
    private var titleEt: EditText? = null
    private var contentEt: EditText? = null
    private var channelTv: TextView? = null
    private var locationName: TextView? = null
    private var locationAddress: TextView? = null
    private var locationFlipper: ViewFlipper? = null
    private var gridView: MyGridView? = null

    /**
     * Local image paths shown in the grid. While fewer than MAX_IMAGE_COUNT photos exist, the last
     * entry is EMPTY_TEXT and acts as the add button. With nine photos there is no empty entry, so
     * the size alone does not tell whether the add cell is present.
     */
    private var imagePaths: ArrayList<String>? = null
    var gridAdapter: GridAdapter? = null

    var typeFlipper: ViewFlipper? = null
    var reloadButton: Button? = null

    /**
     * Path expected for a camera capture; read only when a REQUEST_CAMERA result arrives.
     */
    private var cameraImagePath: String? = null
    /**
     * Sent as the location field; set first from stored location info, then replaced by the
     * location picker result.
     */
    private var location: String? = ""
    private var channelName = ""
    private var trimmedTitle = ""
    private var trimmedContent = ""
    /**
     * Selected column id; stays empty until a type is chosen or matched, which blocks submission.
     */
    private var classId = ""
    /**
     * Display names in the same order as typeList, fed to the bottom menu.
     */
    private var channelNames = ArrayList<String>()
    /**
     * The trimmed fields are filled only by validateAndUpload and then read by postImages and the
     * statistics events.
     */
    private var trimmedName = ""
    private var trimmedTel = ""

    private val typeMode = XiangYingTypeMode()
    private val loginService = VocServiceLoader.load(ILoginService::class.java)
    /**
     * Guards the index against channelNames, then reads typeList at the same position; this relies
     * on both lists being filled together in loadChannelTypes.
     */
    private val channelSelectListener = OnSelectListener { position, text ->
        if (channelNames.size>position) {
                val type = typeList!![position]
                classId = type.id
                channelName = type.name
                channelTv!!.text = channelName
            } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // A user who is not logged in gets a toast, is sent to registration, and this screen is
        // finished.
        if (!SharedPreferencesTools.isLogin()) {
            MyToast.show("您还未登录,请先登录")
            loginService.startRegister(this)
            finish()
        }
        setContentView(R.layout.activity_xiangying_submit)
        // Status bar setup must run after setContentView, because it needs the root layout view.
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(
            this,
            true,
            false,
            findViewById(R.id.activity_xiangying_submit_ll),
        )

        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initView() {
        // Both extras may be null. The title affects only preselection, and the columnId goes
        // through toString() when loading types.
        title = intent.getStringExtra("title")
        columnId = intent.getStringExtra("columnId")
        backButton = findViewById<View>(R.id.xiangying_submit_back) as ImageButton
        titleEt = findViewById<EditText>(R.id.xiangying_submit_title_et)
        contentEt = findViewById<EditText>(R.id.xiangying_submit_content_et)
        okButton = findViewById<View>(R.id.xiangying_submit_ok) as TextView
        channelTv = findViewById<View>(R.id.xiangying_submit_channel_tv) as TextView
        locationFlipper = findViewById<View>(R.id.location_vf) as ViewFlipper
        locationName = findViewById<TextView>(R.id.location_name)
        locationAddress = findViewById<TextView>(R.id.location_address)
        typeFlipper = findViewById<View>(R.id.vf_type) as ViewFlipper
        reloadButton = findViewById<View>(R.id.btn_reload_type) as Button
        nameEt = findViewById<View>(R.id.xiangying_submit_name_et) as EditText
        telEt = findViewById<View>(R.id.xiangying_submit_tel_et) as EditText

        backButton!!.setOnClickListener(this)
        okButton!!.setOnClickListener(this)
        channelTv!!.setOnClickListener(this)
        reloadButton!!.setOnClickListener(this)
        locationFlipper!!.setOnClickListener(this)

        gridView = findViewById<View>(R.id.xiangying_submit_gridview) as MyGridView
        // 设置grid的item大小
        val gridPaddingLeft = Tools.dip2px(this,40f) // 40 边距
        val gridPaddingRight = Tools.dip2px(this,70f)
        val paddingWidth = Tools.getScreenWidth(this) - gridPaddingLeft

        val columnWidth = resources.getDimension(R.dimen.x60).toInt()
        // Spacing is the leftover width spread over the gaps between columns, with integer
        // truncation. For example, 1040 px of width and 120 px columns give 8 columns; the
        // leftover 80 px divided by 7 gaps gives 11 px of spacing.
        val columnCount: Int = (paddingWidth / columnWidth).toInt() // 计算每行排列个数
        val itemPadding = ((paddingWidth - columnCount * columnWidth) / (columnCount - 1)).toInt() // 计算图片间隔

        gridView!!.horizontalSpacing = itemPadding
        gridView!!.verticalSpacing = itemPadding
        // 初始化图片路径列表
        imagePaths = ArrayList<String>()
        // The adapter is built on the same list object that later calls modify and pass to
        // setData.
        gridAdapter = GridAdapter(this, imagePaths, true)
        // Seeds the add cell, so the grid shows a single add button at start.
        imagePaths!!.add(EMPTY_TEXT)

        gridView!!.adapter = gridAdapter
        gridView!!.onItemClickListener = this
        loadChannelTypes()
        // Takes element 1 of the stored location info as the default location text.
        location = SharedPreferencesTools.getLocationInfo().get(1)
        // Prefills contact fields from stored user info, so a returning user need not retype them.
        nameEt!!.setText(SharedPreferencesTools.getUserInfo("name"))
        telEt!!.setText(SharedPreferencesTools.getUserInfoString("tell"))
    }

    /**
     * Hides the soft keyboard before dialogs or pickers open. If nothing has focus, currentFocus!!
     * throws and the catch block absorbs it.
     */
    private fun hideKeyboard() {
        try {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
        }

    }
    override fun onClick(v: View) {
        when (v.id) {
            R.id.xiangying_submit_back -> {
                confirmExit()
                // Logs the event after confirmExit. trimmedTitle here holds whatever the last
                // validation stored, or an empty string if none ran yet.
                SPIInstance.getStatisticsService().onEvent("xiangying_publish_back", mutableMapOf<String, String>().apply {
                    this["xiangying_title"] = trimmedTitle
                })
            }
            R.id.xiangying_submit_ok -> {
                hideKeyboard()
                // Validation runs before the event is logged, so this event carries the freshly
                // trimmed title.
                validateAndUpload()
                SPIInstance.getStatisticsService().onEvent("xiangying_publish_affirm", mutableMapOf<String, String>().apply {
                    this["xiangying_title"] = trimmedTitle
                })
            }
            R.id.location_vf -> {
                hideKeyboard()
                // The location picker opens only after the permission dialog is confirmed; its
                // result returns through onActivityResult with REQUEST_LOCATION.
                DeclarationPermissionManager.requestPermission(
                    "choice_location",
                    DeclarationPermissionManager.getPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION),// 获取定位权限
                    object : DeclarationPermissionManager.PermissionClickCallBack() {
                        override fun confirm() {
                            VocServiceLoader.load(ILocationService::class.java)
                                .startLocationActivity(this@XiangYingSubmitActivity,REQUEST_LOCATION)
                        }
                    }
                )
            }
            R.id.xiangying_submit_channel_tv -> {
                hideKeyboard()
                channelNames.toTypedArray()
                // Shows the names loaded so far; the choice is applied by channelSelectListener.
                CommonDialog.showBottomMenuDialog(this, channelNames.toTypedArray(), channelSelectListener)
            }
            R.id.btn_reload_type -> {
                hideKeyboard()
                // Retries the type request, used after a failure switched typeFlipper to its
                // reload page.
                loadChannelTypes()
            }
            else -> {}
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results change nothing.
        if (resultCode != RESULT_OK) {
            return
        }

        // 选择相机拍照
        if (requestCode == REQUEST_CAMERA) {
            // Replaces the trailing add cell with the captured path, then re-adds it only if the
            // list is still under nine entries. For example, eight photos plus the add cell
            // becomes nine photos with no add cell.
            imagePaths!!.removeAt(imagePaths!!.size - 1)
            imagePaths!!.add(cameraImagePath!!)

            if (imagePaths!!.size < MAX_IMAGE_COUNT) {
                imagePaths!!.add(EMPTY_TEXT)
            }
            gridAdapter!!.setData(imagePaths)

        } else if (requestCode == REQUEST_LOCATION) {
            // With an address, both lines are shown and location becomes "name，address". Without
            // one, only the name is shown and stored. Either way the flipper switches to the
            // chosen-location view.
            if (!TextUtils.isEmpty(data!!.getStringExtra("address"))) {
                locationAddress!!.visibility = View.VISIBLE
                locationName!!.text = data.getStringExtra("name")
                locationAddress!!.text = data.getStringExtra("address")
                location = data.getStringExtra("name") + "，" + data.getStringExtra("address")
                locationFlipper!!.displayedChild = 1
            } else {
                locationName!!.text = data.getStringExtra("name")
                locationAddress!!.visibility = View.GONE
                location = data.getStringExtra("name")
                locationFlipper!!.displayedChild = 1
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed and routed through the same unsaved-changes check as the back
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun validateAndUpload() {
        // Trimming drops every character at or below a space, including control characters, not
        // just ordinary whitespace.
        trimmedTitle = titleEt!!.text.toString().trim { it <= ' ' }
        trimmedContent = contentEt!!.text.toString().trim { it <= ' ' }
        trimmedName = nameEt!!.text.toString().trim { it <= ' ' }
        trimmedTel = telEt!!.text.toString().trim { it <= ' ' }

        // The title is checked first: its length after trimming must be between 1 and 20. Checks
        // stop at the first failure with a toast.
        if (trimmedTitle.length < 1 || trimmedTitle.length > 20) {
            MyToast.show(this, "请填写1~20个字的标题！")
            return
        }

        if (TextUtils.isEmpty(trimmedContent)) {
            MyToast.show(this,"请填写图片说明！")
            return
        }
        if (TextUtils.isEmpty(classId)) {
            MyToast.show(this,"请选择栏目！")
            return
        }
        // 只剩添加按钮时表示未选图片
        if (imagePaths!!.size <= 1) {
            MyToast.show(this,"请选取照片！")
            return
        }
        if (trimmedName.isEmpty()) {
            MyToast.show(this,"请填写姓名")
            return
        }
        if (trimmedTel.isEmpty()) {
            MyToast.show(this,"请填写联系电话！")
            return
        }
        // Removes the empty add-cell entry so that only real file paths are uploaded.
        val urlList = ArrayList<String>()
        for (i in imagePaths!!.indices) {
            if (!TextUtils.isEmpty(imagePaths!![i]))
                urlList.add(imagePaths!![i])
        }
        // The form is posted only from onSuccess, after every file is uploaded. On failure, only
        // the upload's own message is shown and nothing is posted.
        MultiFileUploadWithPopupView.upload(this,urlList,null,null,"xiangying", object :
            UploadCallback {
            override fun onFailure(toastStr: String) {
                Toast.makeText(this@XiangYingSubmitActivity, toastStr, Toast.LENGTH_LONG).show()
            }
            override fun onSuccess(
                uploadedImageUrlList: MutableList<String>,
                uploadedVideoUrlList: MutableList<String>,
                uploadedAudioUrlList: MutableList<String>) {
                postImages(uploadedImageUrlList)

            }
        })
    }

    private fun postImages(uploadedImageUrlList: MutableList<String>) {
        val map = HashMap<String, String>().apply {
            // Builds the form fields, mixing fixed values with user input.
            put("appid", ComposeBaseApplication.instance!!.channelId)
            put("active_id", "98")
            put("title", trimmedTitle)
            put("class_id", classId)
            put("describe", trimmedContent)
            put("type", "1")
            // Each uploaded URL becomes an item with an empty first field, serialized as a JSON
            // array string.
            val imageList = uploadedImageUrlList.map {  XiangYingSubmitImageItem("",it) }
            put("images_info",GsonUtils.toJson(imageList))
            put("location", location ?: "")
            // Formats the first two stored coordinate values as "[a,b]".
            put("coordinate", SharedPreferencesTools.getCoordinate().run { "[${this[0]},${this[1]}]" })
            put("is_json", "1")
            val register = XiangYingSubmitRegister(trimmedName,trimmedTel)
            // Contact details are sent as a nested JSON string rather than as separate fields.
            put("register", GsonUtils.gson.toJson(register))
        }
        // The request runs on IO inside lifecycleScope, so it is cancelled if the activity is
        // destroyed. Each branch switches back to Main before touching views or showing toasts.
        lifecycleScope.launch(Dispatchers.IO) {
            XhnRmtApi.instance.getService(XiangYingRmtApiInterface::class.java).submit(map).run {
                when (this) {
                    is NetworkResponse.Success -> {
                        lifecycleScope.launch(Dispatchers.Main) {
                            Toast.makeText(this@XiangYingSubmitActivity, this@run.body.message, Toast.LENGTH_LONG).show()
                            // On success, the current field text, not the trimmed copies, is saved
                            // as register info before the screen closes.
                            val name = nameEt?.text?.toString() ?: ""
                            val tel = telEt?.text?.toString() ?: ""
                            SharedPreferencesTools.saveRegisterInfo(name, tel)
                            finish()
                        }
                    }
                    is NetworkResponse.ApiError -> {
                        lifecycleScope.launch(Dispatchers.Main) {
                            Toast.makeText(this@XiangYingSubmitActivity, this@run.body?.toString(), Toast.LENGTH_LONG).show()
                        }
                    }
                    is NetworkResponse.NetworkError -> {
                        lifecycleScope.launch(Dispatchers.Main) {
                            val e = this@run.error
                            Toast.makeText(this@XiangYingSubmitActivity, e?.message, Toast.LENGTH_LONG).show()
                        }
                    }
                    is NetworkResponse.UnknownError -> {
                        lifecycleScope.launch(Dispatchers.Main) {
                            Toast.makeText(this@XiangYingSubmitActivity, this@run.error?.message, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }

    private fun confirmExit() {
        // Treated as modified when the trimmed title or content is non-empty, or when imagePaths
        // holds more than one entry. For example, with an empty title and content plus one photo,
        // size 2 counts as modified and brings up the confirm dialog.
        val isModify =
            !(TextUtils.isEmpty(titleEt!!.text.toString().trim { it <= ' ' })
                    && TextUtils.isEmpty(contentEt!!.text.toString().trim { it <= ' ' })) || imagePaths != null && imagePaths!!.size > 1
        if (!isModify) {
            finish()
        } else {
            CommonDialog.showConfirmDialog(this, "所编辑的内容将丢失，\n确定取消吗？", "取消", "确定") { finishActivity(this) }
        }
    }

    companion object {

        const val IMAGE_SLOT_LIMIT = 8
        /**
         * Nine photos: IMAGE_SLOT_LIMIT is the index of the ninth entry, checked in onItemClick.
         */
        const val MAX_IMAGE_COUNT = IMAGE_SLOT_LIMIT + 1
        const val REQUEST_PICK_IMAGE = 10066
        const val REQUEST_CAMERA = 10067
        const val REQUEST_LOCATION = 10099
        const val EMPTY_TEXT = ""
        /**
         * Used by the confirm dialog's callback to close the given activity.
         */
        fun finishActivity(activity: XiangYingSubmitActivity) {
            activity.finish()
        }
    }
    private fun openImagePicker() {
        // Counts only real paths. For example, three photos leave six slots, which becomes the
        // picker's selection limit.
        val remaining = MAX_IMAGE_COUNT - imagePaths!!.count { !TextUtils.isEmpty(it) }
        if (remaining <= 0) {
            MyToast.show(this@XiangYingSubmitActivity, "最多选9张照片")
            return
        }

        val activity = this
        DeclarationPermissionManager.requestPermission("XiangYingSubmitActivity_File_Pick", DeclarationPermissionManager.getImagePickPermissions(), object : DeclarationPermissionManager.PermissionClickCallBack() {
            override fun confirm() {
                // Camera capture is hidden in the picker, so the camera is not offered from this
                // path.
                val model = PictureSelectionModel(PictureSelector.create(activity), 1)
                model.setImageEngine(GlideEngine.getInstance())
                model.setMaxSelectNum(remaining)
                model.isDisplayCamera(false)
                model.forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            if (result != null) {
                                for (localMedia in result) {
                                    val compressPath = PictureSelectorPathUtils.resolveMediaPath(activity, localMedia)
                                    if (compressPath != null&& !TextUtils.isEmpty(compressPath)) {
                                        // Before each path is appended, a trailing add cell is
                                        // removed, so photos stay contiguous ahead of any empty
                                        // entry.
                                        if (imagePaths!!.isNotEmpty() && TextUtils.isEmpty(imagePaths!!.last())) {
                                            imagePaths!!.removeAt(imagePaths!!.size - 1)
                                        }
                                        imagePaths!!.add(compressPath)
                                    }
                                }
                            }
                            val uploadedCount = imagePaths!!.count { !TextUtils.isEmpty(it) }
                            // Re-adds a single add cell if fewer than nine photos exist and the
                            // list does not already end with one; this also runs when the result
                            // is null.
                            if (uploadedCount < MAX_IMAGE_COUNT && imagePaths!!.lastOrNull() != EMPTY_TEXT) {
                                imagePaths!!.add(EMPTY_TEXT)
                            }
                            gridAdapter!!.setData(imagePaths)
                        }

                        override fun onCancel() {
                        }
                    })
            }
        }, false)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // Tapping the last entry when it is empty opens the picker. Tapping any other entry
        // deletes that photo.
        if (imagePaths!!.size - 1 == position && TextUtils.isEmpty(imagePaths!![position])) { // 如果"增加"按钮被点击
            openImagePicker()

        } else { // 删除图片
            // When the list is full with nine photos and no add cell, an add cell is appended
            // before removal. For example, deleting position 3 of nine leaves eight photos
            // followed by the add cell.
            if (imagePaths!!.size == MAX_IMAGE_COUNT && !TextUtils.isEmpty(imagePaths!![IMAGE_SLOT_LIMIT])) {
                imagePaths!!.add(EMPTY_TEXT)
            }
            imagePaths!!.removeAt(position)
            gridAdapter!!.setData(imagePaths)
        }
    }
    /**
     * Compares every type name with the intent title. If several match, the last one wins; if none
     * match, the current selection is kept. It expects typeList to be set already, which
     * loadChannelTypes guarantees before calling it.
     */
    fun selectChannelByTitle() {
        if (!TextUtils.isEmpty(title)) {
            for (i in typeList!!.indices) {
                val type = typeList!![i]
                val b = type.id
                val c = type.name
                if (c == title) {
                    channelName = c
                    classId = b
                    channelTv!!.text = channelName
                }
            }
        }
    }
    fun loadChannelTypes() {
        // The typeFlipper pages used are child 2 after a failure and child 1 after success; a
        // success whose data is null leaves the flipper page as it was.
        typeMode.getTypeList(columnId.toString(),object: MvvmNetworkObserver<XiangYingTypeBean>{
            override fun onFailure(e: ResponseThrowable) {
                MyToast.show(this@XiangYingSubmitActivity, e.message)
                typeFlipper!!.displayedChild = 2
            }
            override fun onSuccess(value: XiangYingTypeBean, fromNetwork: Boolean) {
                if (value.data != null) {
                    typeList = value.data
                    // Names are appended to channelNames in typeList order, which keeps menu
                    // positions aligned with types.
                    for (type in typeList!!) {
                        channelNames.add(type.name)
                    }
                    selectChannelByTitle()
                    typeFlipper!!.displayedChild = 1
                }
            }
        })
    }

}
