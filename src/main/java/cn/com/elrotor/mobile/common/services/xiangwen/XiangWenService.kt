/*
 * Declares the entry points of the complaint module: a composable home tab, screens opened by id,
 * type or complaint type, a search fragment, and turning a Complaint bean into a list view model.
 * Its default methods only forward to the abstract ones, passing their arguments through or, for
 * openReplyList, the fixed message type "1".
 */
package cn.com.elrotor.mobile.common.services.xiangwen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import cn.com.elrotor.mobile.common.beans.Complaint
import cn.com.elrotor.mobile.common.customview.BaseViewModel

/**
 * 湘问（投诉）模块服务
 */
interface XiangWenService {
    /** 底部栏“湘问”页 */
    @Composable
    fun XiangwenHome(isSelected: MutableState<Boolean>, splashActivityLifecycle: State<Lifecycle.Event?>)

    fun openComplaintDetail(id: String?, type: String?, title: String?, url: String?)

    fun openComplaintList(type: String?, title: String?, complaintType: String?)

    /** 我要投诉：选择投诉类型 */
    fun openComplaintType(complaintType: String?, cuid: String?)

    fun openMyMessage(needLogin: String?)

    fun createSearchFragment(): Fragment

    /**
     * Turns one Complaint bean into the view model that list screens bind.
     */
    fun convertComplaint(data: Complaint): BaseViewModel

    /** 按消息类型打开（1 官方回复、2 我的投诉、3 互动消息、4 我的关注）；未知类型返回 false */
    fun openMessageByType(type: String?, id: String?): Boolean

    /** 消息列表 */
    fun openMessageList(needLogin: String?) = openMyMessage(needLogin)

    /** 回复列表（官方回复） */
    fun openReplyList(targetId: String?, needLogin: String?): Boolean = openMessageByType("1", targetId)

    /** 栏目页的投诉入口 */
    fun open(complaintType: String?, cuid: String?) = openComplaintType(complaintType, cuid)
}
