package cn.com.elrotor.mobile.common.permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.foreground.ForegroundManager
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * Runtime permissions asked for a declared purpose (the key names the purpose): when all are
 * granted already the callback hears so at once, else they are asked for (through Dexter) first.
 */
object DeclarationPermissionManager {
    /** The answer to a request: granted (onGranted, which by default calls confirm) or denied. */
    abstract class PermissionClickCallBack {
        open fun confirm() {}

        open fun onGranted() = confirm()

        open fun onDenied() {}
    }

    @JvmStatic
    fun getPermissions(vararg permissions: String): Array<String> = arrayOf(*permissions)

    /**
     * @param key the purpose the permissions are declared for
     * @param showDeclaration whether the purpose is to be declared while asking (no banner here)
     */
    @JvmStatic
    @JvmOverloads
    fun requestPermission(
        key: String,
        permissions: Array<String>,
        callback: PermissionClickCallBack,
        showDeclaration: Boolean = true
    ) {
        val context = ComposeBaseApplication.instance!!
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            callback.onGranted()
            return
        }
        val activity = ForegroundManager.getCurrentActivity() ?: return
        Dexter.withContext(activity)
            .withPermissions(*permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) callback.onGranted() else callback.onDenied()
                }

                override fun onPermissionRationaleShouldBeShown(
                    requests: MutableList<PermissionRequest>, token: PermissionToken
                ) = token.continuePermissionRequest()
            })
            .check()
    }
}
