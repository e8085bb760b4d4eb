/*
 * Requests a runtime permission through Dexter and reports the outcome to a
 * CheckPermissionCallback. Dexter answers through a PermissionListener, which forwards a grant or
 * a denial to the callback.
 */
package cn.com.elrotor.mobile.common.utils

import android.Manifest
import android.app.Activity
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

/**
 * Permission checks through Dexter: the callback hears whether the permission was granted.
 */
object DexterExt {
    /**
     * Both hooks default to doing nothing, so callers override only the outcome they care about.
     */
    abstract class CheckPermissionCallback {
        open fun onGranted() {}

        open fun onDenied() {}
    }

    /** Asks for the fine location permission (when not yet granted) and reports the answer. */
    fun checkLocationPermission(activity: Activity?, callback: CheckPermissionCallback) {
        // With a null activity nothing is requested and the callback is never called.
        activity ?: return
        Dexter.withContext(activity)
            .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) = callback.onGranted()

                // Denial reaches onDenied whether or not it is permanent; the response is not
                // inspected.
                override fun onPermissionDenied(response: PermissionDeniedResponse) = callback.onDenied()

                // No rationale is shown. The token is continued so that the system permission
                // dialog still appears.
                override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) =
                    token.continuePermissionRequest()
            })
            .check()
    }
}
