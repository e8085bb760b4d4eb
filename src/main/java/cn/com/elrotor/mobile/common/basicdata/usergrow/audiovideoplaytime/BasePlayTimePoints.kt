package cn.com.elrotor.mobile.common.basicdata.usergrow.audiovideoplaytime

import android.content.Context
import android.os.SystemClock
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.PointsApiUtil

/**
 * Play time counted for the points rule ruleId: report() is called while playing and adds the time
 * since its previous call; commit() awards the rule once the time reaches the rule's value (seconds).
 */
open class BasePlayTimePoints(private val ruleId: String) {
    /** Milliseconds played since the last commit. */
    @JvmField
    var accumulatedTime: Long = 0

    private var lastReportTime = 0L

    fun report() {
        val now = SystemClock.elapsedRealtime()
        val elapsed = now - lastReportTime
        // A gap longer than MAX_REPORT_GAP_MS means playback stopped in between: it is not counted.
        if (lastReportTime != 0L && elapsed <= MAX_REPORT_GAP_MS) {
            accumulatedTime += elapsed
        }
        lastReportTime = now
    }

    fun commit(context: Context) {
        lastReportTime = 0L
        val required = AppPointsInfo.findRuleValue(ruleId)?.toLongOrNull() ?: return
        if (accumulatedTime / 1000 >= required) {
            PointsApiUtil.executeRule(ruleId)
        }
    }

    companion object {
        const val MAX_REPORT_GAP_MS = 5000L
    }
}
