/*
 * Exposes the xiangwen module through the XiangWenService interface, so other modules can show its
 * home screen, get its search fragment, convert complaint beans and open its activities without
 * using those classes directly. Every open method builds an explicit Intent against the
 * application instance, not an activity. It adds FLAG_ACTIVITY_NEW_TASK because starting an
 * activity from a non-activity context requires it. It then copies the caller's arguments into
 * string-keyed extras and starts the activity. The receiving activities read those extras by the
 * same keys, so renaming a key here means changing it there too.
 */
package cn.com.elrotor.mobile.xiangwen

import android.content.Intent
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.common.beans.Complaint
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.services.xiangwen.XiangWenService
import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenComplaintTypeActivity
import cn.com.elrotor.mobile.xiangwen.complaint.city.XiangWenCityTypeActivity
import cn.com.elrotor.mobile.xiangwen.complaint.list.XiangWenComplaintListActivity
import cn.com.elrotor.mobile.xiangwen.detail.XiangWenDetailActivity
import cn.com.elrotor.mobile.xiangwen.home.XiangwenHomeComposable
import cn.com.elrotor.mobile.xiangwen.interact.XiangWenInteractActivity
import cn.com.elrotor.mobile.xiangwen.message.XiangWenMyMessageActivity
import cn.com.elrotor.mobile.xiangwen.mycomplaint.MyComplaintActivity
import cn.com.elrotor.mobile.xiangwen.myfollowedcomplaint.MyFollowedComplaintActivity
import cn.com.elrotor.mobile.xiangwen.search.XiangWenSearchFragment
import cn.com.elrotor.mobile.xiangwen.utils.CommonViewModelConvertUtils.toViewModel
import com.google.auto.service.AutoService

/**
 * AutoService generates the service registration entry, so a ServiceLoader-based lookup for
 * XiangWenService finds this class.
 */
@AutoService(XiangWenService::class)
class XiangWenServiceImpl : XiangWenService {
    @Composable
    override fun XiangwenHome(
        isSelected: MutableState<Boolean>,
        splashActivityLifecycle: State<Lifecycle.Event?>,
    ) {
        // The selection flag and the splash lifecycle state pass through unchanged to the home
        // composable, which builds all of the UI.
        XiangwenHomeComposable(isSelected, splashActivityLifecycle)
    }

    /**
     * All four arguments may be null and are put as they are, while is_complaint is always set to
     * true on this path.
     */
    override fun openComplaintDetail(id: String?, type: String?, title: String?, url: String?) {
        val intent = Intent(ComposeBaseApplication.instance, XiangWenDetailActivity::class.java).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        )
        intent.putExtra("id", id)
        intent.putExtra("type", type)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        intent.putExtra("is_complaint", true)
        // The !! throws NullPointerException if the application instance has not been set.
        ComposeBaseApplication.instance!!.startActivity(intent)
    }

    override fun openComplaintList(type: String?, title: String?, complaintType: String?) {
        val intent = Intent(ComposeBaseApplication.instance, XiangWenComplaintListActivity::class.java).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        )
        // The type must parse as an integer. For example, "1" opens the city type screen instead
        // of the list and returns early, passing only complaint_type. "5" puts the Int 5 under
        // "type" on the list intent. A null type becomes "" and, like "abc", throws
        // NumberFormatException, which is caught so the list still opens without a "type" extra.
        try {
            val iType = type.orEmpty().toInt()

            if (iType == 1) {
                val intent1 = Intent(
                    ComposeBaseApplication.instance,
                    XiangWenCityTypeActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent1.putExtra("complaint_type", complaintType)
                ComposeBaseApplication.instance!!.startActivity(intent1)
                return
            }
            intent.putExtra("type", iType)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        // TextUtils.isEmpty is true for both null and "", so an empty title adds no "title" extra.
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title)
        }
        // Unlike title, complaint_type is put even when it is null.
        intent.putExtra("complaint_type", complaintType)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ComposeBaseApplication.instance!!.startActivity(intent)
    }

    override fun openComplaintType(complaintType: String?, cuid: String?) {
        // With no cuid (null or ""), this starts the type screen with only complaint_type. Any
        // non-empty cuid skips that and passes complaintType to the activity's openComplaint
        // helper, and the cuid value itself is not passed on.
        if (cuid == null||cuid.isEmpty()) {
            val intent = Intent(
                ComposeBaseApplication.instance,
                XiangWenComplaintTypeActivity::class.java
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("complaint_type", complaintType)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ComposeBaseApplication.instance!!.startActivity(intent)
        } else {
            XiangWenComplaintTypeActivity.openComplaint(complaintType)
        }
    }

    override fun openMyMessage(needLogin: String?) {
            val intent = Intent(ComposeBaseApplication.instance, XiangWenMyMessageActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
            // needLogin is forwarded as a string, possibly null, and is not parsed here.
            intent.putExtra("needLogin", needLogin)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ComposeBaseApplication.instance!!.startActivity(intent)
    }

    /**
     * A new fragment instance is returned on every call.
     */
    override fun createSearchFragment(): Fragment {
        return XiangWenSearchFragment()
    }

    /**
     * Conversion is left to the toViewModel extension from CommonViewModelConvertUtils.
     */
    override fun convertComplaint(data: Complaint): BaseViewModel {
        return data.toViewModel()
    }

    /**
     * Maps a message type code to its screen and returns true when a screen was started. Codes "1"
     * and "3" both open XiangWenInteractActivity, with Int type 0 and 1 and each with its own
     * title. Code "2" opens MyComplaintActivity and "4" opens MyFollowedComplaintActivity. Each
     * case passes the code itself as messageTagId. Null or any other code returns false and starts
     * nothing.
     */
    override fun openMessageByType(
        type: String?,
        id: String?,
    ): Boolean {
        if (type==null) {
            return false
        }

        when (type) {
            "1" -> {
                //官方回复
                val intent = Intent(
                    ComposeBaseApplication.instance,
                    XiangWenInteractActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                // 官方回复
                intent.putExtra("title", "官方回复")
                // This is an Int, not a String, so the receiver has to read it with getIntExtra.
                intent.putExtra("type", 0)
                intent.putExtra("messageTagId", type)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ComposeBaseApplication.instance!!.startActivity(intent)
            }

            "2" -> {
                //我的投诉
                val intent = Intent(
                    ComposeBaseApplication.instance,
                    MyComplaintActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("messageTagId", type)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ComposeBaseApplication.instance!!.startActivity(intent)
            }

            "3" -> {
                //投诉互动
                val intent = Intent(
                    ComposeBaseApplication.instance,
                    XiangWenInteractActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // 互动消息
                intent.putExtra("title", "互动消息")
                intent.putExtra("messageTagId", type)
                intent.putExtra("type", 1)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ComposeBaseApplication.instance!!.startActivity(intent)
            }

            "4" -> {
                //我的关注
                val intent = Intent(
                    ComposeBaseApplication.instance,
                    MyFollowedComplaintActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("messageTagId", type)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ComposeBaseApplication.instance!!.startActivity(intent)
            }
            else -> {
                return false
            }
        }
        return true
    }

}
