package cn.com.elrotor.composebase.foreground

/**
 * 应用前后台切换监听，通过 ForegroundManager.addListener 注册
 */
interface ForegroundListener {
    /**
     * 从后台切换到前台
     */
    fun onForeground() {
    }

    /**
     * Called instead of onForeground() when hasForegroundTask() is true. The listener calls
     * taskDoneCallback(result) once its task is done; the next listener's task starts after that.
     */
    fun onForeground(taskDoneCallback: (result: Int) -> Unit, result: Int) {
        onForeground()
        taskDoneCallback(result)
    }

    /**
     * 从前台切换到后台
     */
    fun onBackground()

    /**
     * true when the listener runs a task (such as showing a page) on returning to the foreground,
     * which must finish before the next listener's task starts.
     */
    fun hasForegroundTask(): Boolean = false

    /**
     * true removes the listener after its first onForeground.
     */
    fun isOneShot(): Boolean = false

    /**
     * true leaves the listener out of the next foreground dispatch.
     */
    fun shouldSkip(): Boolean = false

    /**
     * Called when the listener is removed from ForegroundManager.
     */
    fun onRelease() {
    }
}
