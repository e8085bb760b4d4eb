/*
 * Gathers the options for opening the witness detail screen from an Intent into one Serializable
 * object. fromIntent reads each extra with its own fallback, and each source flag (search,
 * personal, manage, news list) unlocks the extras that belong to it; the witness list comes
 * through getSerializableArrayList.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail

import android.content.Intent
import android.os.Build
import cn.com.elrotor.mobile.common.beans.Witness
import java.io.Serializable

class WitnessDetailParams : Serializable {
    var page: String = "0"
    var index: String = "0"
    var order: String = "0"
    var rTime: String = ""
    var classId: String = ""
    var videoList: ArrayList<Witness> = arrayListOf()
    var isSingle: Boolean = false
    var isFromSearch: Boolean = false
    var keyword: String = ""
    var isFromPersonal: Boolean = false
    var uId: String = ""
    var isFromManage: Boolean = false
    var status: String = "0"
    var isFromNewsList: Boolean = false
    var witnessId: String = ""

    companion object {
        fun fromIntent(intent: Intent, ignoreUidFromIntent: Boolean): WitnessDetailParams {
            val params = WitnessDetailParams()
            // Missing extras fall back to page "1", rTime "0" and classId "0", unlike the field
            // defaults "0", "" and "" that a plain constructor gives.
            params.page = intent.getStringExtra("page") ?: "1"
            params.index = intent.getStringExtra("index") ?: "0"
            params.order = intent.getStringExtra("order") ?: "0"
            params.rTime = intent.getStringExtra("rTime") ?: "0"
            params.classId = intent.getStringExtra("classId") ?: "0"
            params.videoList = intent.getSerializableArrayList("videoList")
            if (intent.getBooleanExtra("isFromSearch", false)) {
                params.isFromSearch = true
                params.keyword = intent.getStringExtra("keyword") ?: ""
            }

            // This branch reads uId even when ignoreUidFromIntent is true, so with isFromPersonal
            // true and that flag also true, uId still comes from the intent.
            if (intent.getBooleanExtra("isFromPersonal", false)) {
                params.isFromPersonal = true
                params.uId = intent.getStringExtra("uId") ?: ""
            }
            // The user id is also taken from the intent unless the caller asks to ignore it
            if (!ignoreUidFromIntent) {
                params.uId = intent.getStringExtra("uId") ?: ""
            }

            if (intent.getBooleanExtra("isFromManage", false)) {
                params.isFromManage = true
                params.status = intent.getStringExtra("status") ?: "0"
            }

            // Opening from a news list always starts at the first page and item
            if (intent.getBooleanExtra("isFromNewsList", false)) {
                params.isFromNewsList = true
                params.witnessId = intent.getStringExtra("witnessId") ?: ""
                // These lines overwrite the page and index read at the top, so an intent with page
                // "3" and index "5" ends with "1" and "0"; the block must stay after those reads.
                params.page = "1"
                params.index = "0"
            }
            if (intent.getBooleanExtra("isSingle", false)) {
                params.isSingle = true
            }

            return params
        }

        fun Intent.getSerializableArrayList(key: String): ArrayList<Witness> {
            // Android 13 and later use the typed overload; older versions use the deprecated
            // untyped one.
            val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializableExtra(key, ArrayList::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializableExtra(key)
            }
            @Suppress("UNCHECKED_CAST")
            return (serializable as? ArrayList<Witness>) ?: arrayListOf()
        }
    }
}
