/*
 * Turns a server Complaint into the ComplaintViewModel card used by complaint lists. toViewModel
 * copies the fields across, and the extension form only delegates to it.
 */
package cn.com.elrotor.mobile.xiangwen.utils

import cn.com.elrotor.mobile.common.beans.Complaint
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel

/**
 * 把服务端的投诉转成列表卡片
 */
object CommonViewModelConvertUtils {
    @JvmStatic
    fun toViewModel(complaint: Complaint): BaseViewModel = ComplaintViewModel().apply {
        complaintId = complaint.id
        complaintType = complaint.type
        complaintTitle = complaint.title
        content = complaint.content
        realmName = complaint.realmName
        areaName = complaint.areaName
        userName = complaint.nickname
        time = complaint.createTime
        // Only the exact string "1" counts as replied; null or any other value shows the pending
        // label.
        replyStatus = if ("1" == complaint.replyStatus) "已回复" else "待回复"
        auditStatus = complaint.auditStatus
        // Takes the first image only; a null or empty list leaves imageUrl null.
        imageUrl = complaint.images?.firstOrNull()
        commentNum = complaint.commentNum
        extraData = complaint.url
    }

    /**
     * JvmName avoids a JVM signature clash, since the extension would also compile to a
     * toViewModel method taking one Complaint.
     */
    @JvmName("convert")
    fun Complaint.toViewModel(): BaseViewModel = toViewModel(this)
}
