/*
 * Decides when a playing video earns a one-time points award and cancels that award when playback
 * stops or the target changes. Each signal first goes through updateTargetKey, which compares a
 * composite key of the new target with the last one and disposes any pending timer on a change.
 * START_PLAYING then runs schedulePoints, which checks eligibility and starts a 10-second timer
 * whose success marks the news id as awarded and calls PointsApiUtil.addPoints. lastTargetKey and
 * pointsSubscription are shared across calls, and schedulePoints disposes any earlier timer before
 * starting one, so at most one award timer is pending.
 */
package cn.com.elrotor.mobile.xhnmedia.witness

import cn.com.elrotor.mobile.common.basicdata.appinfo.AppInfoManager
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.PointsApiUtil
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

internal class WitnessPlaybackPointsTracker {
    /**
     * Key of the target from the most recent signal, or null after reset or for a null target.
     */
    private var lastTargetKey: String? = null
    /**
     * Handle of the pending 10-second timer; null when none is running.
     */
    private var pointsSubscription: Disposable? = null

    /**
     * Joins newsId, classId, cacheKey and url with "|", with missing parts as empty text, e.g.
     * newsId "42", classId null, cacheKey null, url "u" gives "42|||u"; a null target gives null.
     */
    fun buildTargetKey(target: WitnessPlaybackTarget?): String? {
        if (target == null) return null
        val historyMetadata = target.historyMetadata
        return "${historyMetadata?.newsId.orEmpty()}|${historyMetadata?.classId.orEmpty()}|${target.cacheKey.orEmpty()}|${target.url}"
    }

    fun onSignal(
        signal: WitnessPlaybackSignal,
        target: WitnessPlaybackTarget?,
    ) {
        // The key update runs before the signal is handled, so a timer started for a previous
        // target is cancelled before a new one can be scheduled.
        updateTargetKey(target)
        when (signal) {
            WitnessPlaybackSignal.STOP -> disposeSubscription()
            WitnessPlaybackSignal.START_PLAYING -> schedulePoints(target)
            WitnessPlaybackSignal.NO_OP -> Unit
        }
    }

    fun reset() {
        // Clearing the key too means the next signal with any non-null target counts as a change.
        disposeSubscription()
        lastTargetKey = null
    }

    // Awards points once per news item after the video has played for 10 seconds.
    fun schedulePoints(target: WitnessPlaybackTarget?) {
        // A null or blank newsId returns here without touching a timer that is already pending.
        val newsId = target?.historyMetadata?.newsId?.takeIf { it.isNotBlank() } ?: return
        val columnId = target.historyMetadata?.classId.orEmpty()
        // Built before the checks because the timer callback reuses it to record the award.
        val preferenceKey = SharedPreferencesTools.getUserInfo("mobile") + newsId

        // All four checks must pass; the last one stops a second award once this key has been
        // stored as true.
        if (!AppInfoManager.getState()) return
        if (!AppPointsInfo.hasRule(AppPointsInfo.ruleIdTwo)) return
        if (!SharedPreferencesTools.isLogin()) return
        if (SharedPreferencesTools.getBoolean(preferenceKey, false)) return

        // A repeated START_PLAYING restarts the 10-second countdown instead of adding a second
        // timer.
        disposeSubscription()
        Single.timer(10, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Stored so STOP, a target change or reset can cancel the timer before it
                    // fires.
                    pointsSubscription = d
                }

                override fun onSuccess(value: Long) {
                    // The flag is written before addPoints is called, so later calls for the same
                    // news id return at the already-awarded check.
                    SharedPreferencesTools.putBoolean(preferenceKey, true)
                    PointsApiUtil.addPoints(
                        AppPointsInfo.ruleIdTwo,
                        classId = columnId,
                        newsId = newsId,
                    )
                    // Dropping the finished handle leaves the tracker with no pending timer.
                    pointsSubscription = null
                }

                override fun onError(e: Throwable) {
                    pointsSubscription = null
                }
            })
    }

    fun updateTargetKey(target: WitnessPlaybackTarget?) {
        val targetKey = buildTargetKey(target)
        // Equal keys, including two nulls, leave the current timer running.
        if (lastTargetKey == targetKey) return
        disposeSubscription()
        lastTargetKey = targetKey
    }

    fun disposeSubscription() {
        pointsSubscription?.dispose()
        pointsSubscription = null
    }
}
