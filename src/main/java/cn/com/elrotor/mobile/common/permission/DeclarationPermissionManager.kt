package cn.com.elrotor.mobile.common.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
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

    /** Reading the pictures to pick from: the media-images permission from Android 13, storage before. */
    @JvmStatic
    fun getImagePickPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    /** Reading the pictures and videos to pick from: media-images and media-video from Android 13, storage before. */
    @JvmStatic
    fun getMediaPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    /** Names the screen (context) whose requests declare the purpose key; the declaration banner is not shown here, so there is nothing to set up. */
    @JvmStatic
    fun init(context: Context, key: String) {
    }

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
