package cn.com.elrotor.mobile.versionupdate

/** The newest version the update check reports (UpdateParser reads it from the server's answer). */
class UpdateInfo {
    var versionCode: String = "0"
    var versionName: String? = null
    var downloadUrl: String? = null
    var updateLog: String? = null
    var apkSize: Long = 0
    var md5: String? = null

    fun getNewVersion(): String? = versionName

    fun getNewVersionLog(): String? = updateLog
}
