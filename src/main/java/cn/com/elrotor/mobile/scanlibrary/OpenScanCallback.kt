/*
 * Passed to DeclarationPermissionManager; only onGranted is overridden, so a denial starts
 * nothing.
 */
package cn.com.elrotor.mobile.scanlibrary

import android.content.Context
import android.content.Intent
import cn.com.elrotor.mobile.common.permission.DeclarationPermissionManager

/**
 * 相机权限获准后打开扫一扫；isJs 为 true 时扫描结果经 RxBus 交回网页（ScanActivity 的 "isJS"）
 */
class OpenScanCallback(
    private val context: Context,
    private val isJs: Boolean?,
) : DeclarationPermissionManager.PermissionClickCallBack() {
    override fun onGranted() {
        val intent = Intent(context, ScanActivity::class.java)
        // A null isJs counts as false, so the extra is always a plain boolean.
        intent.putExtra("isJS", isJs == true)
        context.startActivity(intent)
    }
}
