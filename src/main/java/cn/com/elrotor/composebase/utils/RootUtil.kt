/*
 * Returns true if the build tags contain test-keys or any of the listed su or Superuser paths
 * exists. A null TAGS falls through to the file checks.
 */
package cn.com.elrotor.composebase.utils

import java.io.File

/**
 * 设备是否已 root：系统为测试签名，或常见位置存在 su
 */
object RootUtil {
    @JvmStatic
    fun isRooted(): Boolean {
        if (android.os.Build.TAGS?.contains("test-keys") == true) return true
        return listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk", "/data/local/xbin/su", "/data/local/bin/su")
            .any { File(it).exists() }
    }
}
