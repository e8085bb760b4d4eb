/*
 * Forwards straight into the complaint screen. onCreate reads "complaint_type" from the intent
 * extras, defaulting to "xhn", then calls openComplaint and finishes at once. openComplaint checks
 * login first. A logged-in user gets XiangWenComplaintActivity, started from the application
 * context with the type as an extra, and an analytics event is recorded. Otherwise the user sees a
 * toast and the login service's registration flow starts. Every button handled in onClick opens
 * the same screen with the same stored type.
 */
package cn.com.elrotor.mobile.xiangwen.complaint

import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.loginutil.ILoginService
import cn.com.elrotor.mobile.xiangwen.R
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityXwComplaintTypeBinding

class XiangWenComplaintTypeActivity : BaseSlideBackActivity(), View.OnClickListener {

    var complaintType = ""

    lateinit var viewBinding: ActivityXwComplaintTypeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityXwComplaintTypeBinding.inflate(this.layoutInflater)
        setContentView(viewBinding.root)

        val bundle = intent.extras
        // A null extras bundle or a missing key both give "xhn".
        complaintType = bundle?.getString("complaint_type") ?: "xhn"

        initView()
    }

    private fun initView() {
        openComplaint(complaintType)
        // Finishing right after the launch keeps this activity out of the back stack.
        finish()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // A null view gives a null id, which matches no branch, and unknown ids are ignored too.
        when {
            id == R.id.btnJuBao -> {
                openComplaint(complaintType)
            }
            id == R.id.btnZiXun -> {
                openComplaint(complaintType)
            }
            id == R.id.btnJianYan -> {
                openComplaint(complaintType)
            }
            id == R.id.btnWeiQuan -> {
                openComplaint(complaintType)
            }
            id == R.id.common_left -> {
                finish()
            }
        }
    }

    companion object {
        /**
         * Called without an argument, it sends "" as the type, and an explicit null is put into
         * the intent as is.
         */
        fun openComplaint(complaintType: String? = "") {
            if (SharedPreferencesTools.isLogin()) {
                val intent = Intent(ComposeBaseApplication.instance, XiangWenComplaintActivity::class.java)
                // Required because the launch uses the application context rather than an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("complaint_type", complaintType)
                // If the application instance is null, the safe call starts nothing.
                ComposeBaseApplication.instance?.startActivity(intent)
                SPIInstance.getEventService().onEvent("xiangwen_conplaint")
            } else {
                MyToast.show(ComposeBaseApplication.instance, "您还未登录,请先登录")
                VocServiceLoader.load(ILoginService::class.java).startRegister(ComposeBaseApplication.instance)
            }
        }
    }
}
