/*
 * Registered through AutoService as the IArService implementation; when launching the AR app
 * fails, it shows a short toast on that activity.
 */
package cn.com.elrotor.mobile.scanlibrary

import android.app.Activity
import android.widget.Toast
import cn.com.elrotor.mobile.common.services.IArService
import com.google.auto.service.AutoService

/**
 * AR 应用没有安装（打不开）时提示用户
 */
@AutoService(IArService::class)
class ArService : IArService {
    override fun onLaunchFailed(activity: Activity) {
        Toast.makeText(activity, "未安装AR应用，暂时无法使用AR扫描", Toast.LENGTH_SHORT).show()
    }
}
