/*
 * Abstract Application base that app modules extend to supply build, theme and account settings,
 * and that drives startup in every process. onCreate publishes the instance and resource flags
 * into companion fields, installs Cockroach, then runs onPreInit on each IApplicationInitHandler
 * found by ServiceLoader. In the main process it continues with initializeApp, which derives
 * appFlavorCode from the process name, calls onAppInit and hooks foreground tracking. Other
 * processes get onPostInit instead. The companion fields act as global state that the rest of the
 * app reads.
 */
package cn.com.elrotor.composebase

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import android.widget.Toast
import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.foreground.ForegroundListener
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.noforceclose.cockroach.Cockroach
import java.util.ServiceLoader

abstract class ComposeBaseApplication : Application() {
    val logTag = "ComposeBaseApplication"
    /**
     * ServiceLoader instantiates providers lazily on first iteration and caches them, so the
     * repeated loops over this and initHandlers reach the same instances.
     */
    private var foregroundListeners: Iterable<ForegroundListener> =
        ServiceLoader.load(ForegroundListener::class.java)
    private var initHandlers: Iterable<IApplicationInitHandler> =
        ServiceLoader.load(IApplicationInitHandler::class.java)
    abstract fun isTestBuild(): Boolean
    abstract fun isMainProcess(): Boolean
    abstract fun isDarkTheme(): Boolean
    abstract val channelId: String
    abstract val userAgent: String
    abstract fun isLoginRequired(): Boolean
    abstract fun shouldSkipInit(): Boolean
    abstract val baseUrl: String
    abstract val appId: String
    abstract val appPackageName: String
    abstract val defaultImageRes: Int
    abstract val platformId: Int
    abstract val userId: String

    @Composable
    abstract fun getThemeBackgroundDrawable(
        content: @Composable () -> Unit
    )
    companion object {
        @JvmField
        var instance: ComposeBaseApplication? = null
        @JvmField
        var isSpecialBuild = false;
        /** 是否为 ZY 版本（底部导航栏用带凸起的背景） */
        @JvmField
        var isZyAndroid = false
        @JvmField
        var cachedString: String? = null
        @JvmField
        var pendingCount = 0
        @JvmField
        var pendingMessage: String? = null
        @JvmField
        var debugFlag = false;
        @JvmField
        var shouldWatchForeground = false
        /** Whether article pages show their reporter (记者) section (R.bool.isReporterEnabled). */
        @JvmField
        var isReporterEnabled = false
        // foregroundListener updates this field whenever ForegroundManager reports a transition.
        @JvmField
        var isAppInForeground = false
        /** 是否使用测试定位点（TestLocationActivity 中选择后为 true） */
        @JvmField
        var useTestLocation = false
        /** 新湖南融媒体（XhnRmt）版本：收藏与关注走服务端；其他版本收藏存在本机 */
        @JvmField
        var isXhnRmt = false
        /** 专题栏目的稿件是否已是列表条目（viewModels），否则由 dataList 转换 */
        @JvmField
        var useViewModelList = false
    }

    /**
     * 1 when the current process is the main app process, otherwise 0
     */
    var appFlavorCode: Int? = null
    /**
     * 统计事件记录
     * @param event 事件tag值
     */
    abstract fun trackEvent(event: String, props: Map<String, Any>?)

    /**
     * app退出回调
     */
    abstract fun onAppExit()

    /**
     * Matches this process's pid against ActivityManager's running process list, and returns null
     * when the list is null or no entry matches.
     */
    fun getCurrentProcessName(context: Context): String? {
        val pid = Process.myPid()
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses
        if (runningAppProcesses != null) {
            for (entry in runningAppProcesses) {
                if (entry.pid == pid) {
                    (entry.processName)?.also {
                        return it
                    }
                }
            }
        }
        return null
    }
    /**
     * The shared flag is set before the event fans out to every loaded listener, so those
     * listeners already see the new value.
     */
    private val foregroundListener = object : ForegroundListener {
        override fun onForeground() {
            isAppInForeground = true
            foregroundListeners.forEach(ForegroundListener::onForeground)
        }

        override fun onBackground() {
            isAppInForeground = false
            foregroundListeners.forEach(ForegroundListener::onBackground)
        }

        override fun isOneShot(): Boolean = false
    }

    /**
     * Calls onPreInit on each handler in ServiceLoader order, in every process, before either
     * initializeApp or runPostInitHandlers.
     */
    fun runInitHandlers() {
        for (it in initHandlers) {
            val startTime = System.currentTimeMillis()
            it.onPreInit(this)
            val endTime = System.currentTimeMillis()
        }
    }

    fun initializeApp() {
        // Computed at most once. If the process name can't be found, the field stays null and the
        // lookup repeats on the next call; a name equal to the literal gives 1, and any other name
        // gives 0.
        if (appFlavorCode == null) {
            getCurrentProcessName(this)?.also {
                appFlavorCode = if (it == "com.evnedor.xsn") {
                    1
                } else {
                    0
                }
            }
        }
        // The second argument is true only when the flavor code is 1, so it is false while
        // appFlavorCode is still null.
        for (it in initHandlers) {
            val startTime = System.currentTimeMillis()
            it.onAppInit(this, appFlavorCode == 1)
            val endTime = System.currentTimeMillis()
        }
        // Registration needs both shouldWatchForeground, set from !shouldSkipInit in onCreate, and
        // flavor 1. The direct onForeground call tells listeners the current state without waiting
        // for a transition.
        if (shouldWatchForeground && appFlavorCode == 1) {
            ForegroundManager.addListener(foregroundListener)
            foregroundListeners.forEach(ForegroundListener::onForeground)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that install, which passes instance to Cockroach, receives this object
        // rather than null.
        instance = this
        shouldWatchForeground = !shouldSkipInit()
        // This is an exact string comparison, so any other channelId leaves isSpecialBuild false.
        isSpecialBuild = channelId == "9"
        // These resource booleans are read again in each process and replace the companion
        // defaults of false.
        isXhnRmt = resources.getBoolean(R.bool.isXhnRmt)
        isReporterEnabled = resources.getBoolean(R.bool.isReporterEnabled)
        isZyAndroid = resources.getBoolean(R.bool.isZyAndroid)
        // The startup order is crash handling first, then pre-init for all processes, then either
        // the main-process or the other-process branch.
        install()
        runInitHandlers()
        if (isMainProcess()) {
            initializeApp()
            if (appFlavorCode == 1) {
                ForegroundManager.addListener(foregroundListener)
            }
        } else {
            runPostInitHandlers(this)
        }
    }

    /**
     * Calls onPostInit on each handler, and onCreate reaches this only when isMainProcess returns
     * false.
     */
    fun runPostInitHandlers(app: ComposeBaseApplication?) {
        initHandlers.forEach { it.onPostInit(this@ComposeBaseApplication) }
    }

    fun install() {
        // Captured before Cockroach.install runs, so the lambda forwards to the handler that was
        // in place beforehand.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Toast.makeText(
            this@ComposeBaseApplication,
            "",
            Toast.LENGTH_SHORT
        )
        Cockroach.install(
            instance
        ) { thread, throwable ->
            throwable.printStackTrace()
            // When no default handler existed, the throwable is only printed.
            defaultHandler?.uncaughtException(thread, throwable)
        }
    }

    inline fun <reified T : Activity> launchActivity(
        vararg params: Pair<String, Any?>
    ) {
    }

}
