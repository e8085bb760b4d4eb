package cn.com.elrotor.composebase.foreground

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * 应用前后台监控：按已启动的 Activity 计数，0 -> 1 为切到前台，1 -> 0 为切到后台
 */
object ForegroundManager {
    @JvmField
    val instance = this

    private val listeners = LinkedHashSet<ForegroundListener>()

    /**
     * Activities with these class names (relay pages such as scheme or push entries) do not count
     * as bringing the app to the foreground.
     */
    private var excludedActivityNames: List<String> = emptyList()
    private var startedCount = 0
    private var foreground = false
    private var currentActivity: WeakReference<Activity>? = null

    @JvmStatic
    fun init(application: Application, excludedActivityNames: List<String>) {
        this.excludedActivityNames = excludedActivityNames
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
                if (activity.javaClass.name in ForegroundManager.excludedActivityNames) return
                startedCount++
                if (startedCount == 1) {
                    dispatchForeground()
                }
            }

            override fun onActivityResumed(activity: Activity) {
                if (activity.javaClass.name in ForegroundManager.excludedActivityNames) return
                currentActivity = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                if (activity.javaClass.name in ForegroundManager.excludedActivityNames) return
                startedCount--
                if (startedCount == 0) {
                    dispatchBackground()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (currentActivity?.get() === activity) {
                    currentActivity = null
                }
            }
        })
    }

    @JvmStatic
    fun addListener(listener: ForegroundListener) {
        listeners.add(listener)
    }

    @JvmStatic
    fun registerListener(listener: ForegroundListener) {
        addListener(listener)
    }

    @JvmStatic
    fun registerCallback(listener: ForegroundListener) {
        addListener(listener)
    }

    @JvmStatic
    fun removeListener(listener: ForegroundListener) {
        listeners.remove(listener)
        listener.onRelease()
    }

    @JvmStatic
    fun isForeground(): Boolean = foreground

    /**
     * The last resumed activity, or null once it is destroyed.
     */
    @JvmStatic
    fun getCurrentActivity(): Activity? = currentActivity?.get()

    @JvmStatic
    fun getTopActivity(): Activity? = getCurrentActivity()

    /**
     * The foreground state for a count of started activities: true from one on.
     */
    @JvmStatic
    fun mapState(startedCount: Int): Boolean = startedCount > 0

    /**
     * Removes every listener (each gets onRelease).
     */
    @JvmStatic
    fun cleanup() {
        listeners.toList().forEach { removeListener(it) }
    }

    private fun dispatchForeground() {
        foreground = true
        // A copy, so listeners may add or remove listeners while being called.
        val current = listeners.filter { !it.shouldSkip() }
        current.filter { !it.hasForegroundTask() }.forEach { it.onForeground() }
        current.filter { it.isOneShot() && !it.hasForegroundTask() }.forEach { removeListener(it) }
        runForegroundTask(current.filter { it.hasForegroundTask() }, 0)
    }

    /**
     * Tasks run one after another: the result handed to each is its index, and the callback with
     * that index starts the next one.
     */
    private fun runForegroundTask(tasks: List<ForegroundListener>, index: Int) {
        if (index < tasks.size) {
            tasks[index].onForeground({ result -> runForegroundTask(tasks, result + 1) }, index)
            if (tasks[index].isOneShot()) removeListener(tasks[index])
        }
    }

    private fun dispatchBackground() {
        foreground = false
        listeners.toList().forEach { it.onBackground() }
    }
}
