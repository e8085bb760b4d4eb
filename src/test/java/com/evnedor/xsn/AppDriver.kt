package com.evnedor.xsn

import android.app.Activity
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Environment
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import cn.com.elrotor.composebase.splashactivity.BaseSplashActivity
import cn.com.elrotor.loginutil.R
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkInfo
import com.umeng.message.PushAgent
import cn.com.elrotor.mobile.network.environment.EnvironmentDebugTool
import standin.StandInServer
import java.io.File
import java.time.Duration

/**
 * Drives the app as a user would, under Robolectric: starts an activity (by default the launcher
 * activity of the manifest), taps visible texts, goes back, and lets time pass. Activities that the
 * app starts are started in turn and become the current one, the one below pausing and stopping; when
 * one finishes, the one below gets its result (if it asked for one) and resumes. The app's server is the stand-in [server], which the app reaches through
 * its server setting. Used by [AppRunner] and by the tests, as a rule: after the test it closes
 * the activities it started (the app's static state outlives a test under Robolectric) and stops
 * the server.
 */
class AppDriver(val server: StandInServer = StandInServer()) : ExternalResource() {
    private val stack = ArrayList<ActivityController<out Activity>>()
    /** The request that started each activity of the stack, for the result it hands back. */
    private val requests = HashMap<Activity, IntentForResult>()
    /** Requests for a result that the app handed on to another app (a picker, the camera), for [answer]. */
    private val handedOn = ArrayList<Pair<Activity, IntentForResult>>()
    private var shots = 0
    private var serving = false
    /** The keyboard's action key on the field typed into last, for [ime]. */
    private var imeAction: (() -> Unit)? = null

    val activity: Activity get() = stack.last().get()

    override fun after() {
        if (stack.isNotEmpty()) stack.removeAt(stack.size - 1).pause().stop().destroy()
        while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).destroy()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        // the app's database helper is one per process, and each test is a new install: the next test opens its own
        cn.com.elrotor.mobile.common.db.NewsDBHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.let { field ->
            (field.get(null) as android.database.sqlite.SQLiteOpenHelper?)?.close()
            field.set(null, null)
        }
    }

    /** The launcher activity, resolved through the package manager as the launcher does. */
    fun launcherIntent(): Intent {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo
        return launch.setClassName(app, info.name)
    }

    fun start(intent: Intent = launcherIntent()): AppDriver = open(intent, null)

    private fun open(intent: Intent, request: IntentForResult?): AppDriver {
        if (stack.isEmpty() && !serving) EnvironmentDebugTool.setServerUrl(server.start().url).also { serving = true; phone() }
        // a device always has an ANDROID_ID (64 bits in hex); Robolectric's has none
        android.provider.Settings.Secure.putString(ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "3f9a6c21d07be845")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val below = stack.lastOrNull()?.pause()
        stack += Robolectric.buildActivity(cls, intent).setup().visible()
        // Robolectric's ShadowActivity answers getCurrentFocus() from a field of its own: keep it on the window's focus, as the framework does
        activity.let { a -> a.window.decorView.viewTreeObserver.addOnGlobalFocusChangeListener { _, now -> shadowOf(a).setCurrentFocus(now) } }
        // Robolectric's window manager reports an app's window hidden (shown, its frames would draw, which Robolectric's bitmaps can't):
        // a Chronometer, which ticks only while its window shows, hears that it shows
        visit({ if (it is android.widget.Chronometer) it.dispatchWindowVisibilityChanged(View.VISIBLE) })
        request?.let { requests[activity] = it }
        below?.stop()
        idle()
        return this
    }

    /**
     * Runs what is due on the main looper and the next two frames (a new window is laid out and
     * composed on a frame), then starts any activity that the current one started.
     */
    fun idle(): AppDriver {
        repeat(2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17)) }
        // no frame is drawn here: lay Compose out as a device's draw pass would, so lists that fill late show their items
        fun layOut(v: View) {
            if (v is ViewRootForTest) v.measureAndLayoutForTest()
            if (v is ViewGroup) for (i in 0 until v.childCount) layOut(v.getChildAt(i))
        }
        windows().forEach(::layOut)
        shadowOf(Looper.getMainLooper()).idle()
        // in the order they were started (Robolectric hands the last one first), so the last started is on top
        val started = generateSequence { shadowOf(activity).nextStartedActivity?.to(shadowOf(activity).nextStartedActivityForResult) }.toList()
        for ((next, request) in started.asReversed()) {
            val target = next.component ?: next.resolveActivity(activity.packageManager)
            if (target == null || target.packageName != activity.packageName) {
                println("(the app hands on to another app: $next)")
                // the requester: the top activity still running (a permission screen that finishes hands its caller on); a permission request is answered by allow/deny
                if (request != null && request.requestCode >= 0 && next.action != "android.content.pm.action.REQUEST_PERMISSIONS") handedOn += (stack.lastOrNull { !it.get().isFinishing }?.get() ?: activity) to request
                continue
            }
            open(Intent(next).setComponent(target), request)
        }
        stack.dropLast(1).filter { it.get().isFinishing }.forEach { stack.remove(it); it.destroy() }
        while (stack.size > 1 && activity.isFinishing) {
            val top = stack.removeAt(stack.size - 1).pause()
            val request = requests.remove(top.get())
            if (request != null && request.requestCode >= 0) {
                shadowOf(activity).receiveResult(request.intent, shadowOf(top.get()).resultCode, shadowOf(top.get()).resultIntent)
            }
            stack.last().restart().resume()
            top.stop().destroy()
        }
        return this
    }

    /** Answers the last request that the app handed on to another app, as that app would. */
    fun answer(resultCode: Int, data: Intent?): AppDriver {
        val (from, request) = handedOn.removeAt(handedOn.size - 1)
        shadowOf(from).receiveResult(request.intent, resultCode, data)
        return idle()
    }

    /** Logs in as 湘江边的读者 (uid 10001 of stubs/server/data/users.json) through the app's login screen. */
    fun logIn(): AppDriver {
        waitFor(30_000) { AppConfigInstance.appConfigData != null }
        SPIInstance.loginService.startLogin(activity)
        idle()
        activity.findViewById<EditText>(R.id.login_username).setText("13800138000")
        activity.findViewById<EditText>(R.id.login_password).setText("Xw123456")
        activity.findViewById<View>(R.id.login).performClick()
        idle()
        tap("同意并继续")
        waitFor(30_000) { SharedPreferencesTools.isLogin() }
        return idle()
    }

    /** Lets real time pass (for the server's answers) until [done], at most [millis] after the app last asked the stand-in for something (a loaded machine answers late, not never). */
    fun waitFor(millis: Long = 10_000, done: () -> Boolean): AppDriver {
        val start = System.currentTimeMillis()
        var end = start + millis
        var asked = server.requests.size
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
            // an app that keeps asking (a playing video) ends the wait after six bounds
            if (server.requests.size != asked) end = minOf(start + 6 * millis, System.currentTimeMillis() + millis).also { asked = server.requests.size }
        }
        return this
    }

    /** Lets [millis] of time pass (timers, animations, delayed posts). */
    fun wait(millis: Long): AppDriver {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        return idle()
    }

    /** Swipes the top window from right to left (the next page), as a finger does. */
    fun swipe(): AppDriver {
        val root = windows().last()
        val y = root.height / 2f
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, t: Long) {
            val e = MotionEvent.obtain(start, start + t, action, x, y, 0)
            root.dispatchTouchEvent(e)
            e.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        send(MotionEvent.ACTION_DOWN, root.width * 0.9f, 0)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, root.width * (0.9f - 0.08f * i), 16L * i)
        send(MotionEvent.ACTION_UP, root.width * 0.1f, 176)
        return wait(1000)
    }

    /** Leaves the app for the home screen for [millis], then comes back to it. */
    fun home(millis: Long = 1000, away: () -> Unit = {}): AppDriver {
        stack.last().pause().stop()
        away()
        wait(millis)
        stack.last().restart().resume()
        return idle()
    }

    /** Turns the phone to landscape: the current activity is made again from its saved state, as Android does. */
    fun rotate(): AppDriver {
        org.robolectric.RuntimeEnvironment.setQualifiers("+land")
        stack[stack.size - 1] = stack.last().recreate()
        return idle()
    }

    fun back(): AppDriver {
        // the back key goes to the focused window: the topmost dialog or popup that takes focus closes (a dialog's onBackPressed, a popup's dismiss), else the activity's
        val top = windows().last { (it.layoutParams as WindowManager.LayoutParams).flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0 }
        if (top !== activity.window.decorView) {
            for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) top.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
            return idle()
        }
        val wasFinishing = activity.isFinishing
        activity.onBackPressed()
        // the framework's back ends in the activity's own finish(); Robolectric's only marks it finished
        if (!wasFinishing && activity.isFinishing) activity.finish()
        return idle()
    }

    /** The current activity's window and the dialogs and popups over it, bottom first (those it showed from onCreate, before its own window was added, too). */
    fun windows(): List<View> {
        val decor = activity.window.decorView
        val all = WindowManagerGlobal.getInstance().windowViews
        val i = all.indexOf(decor)
        if (i < 0) return listOf(decor)
        val early = all.subList(0, i).filter { it.isAttachedToWindow && owner(it) === activity }
        return listOf(decor) + early + all.subList(i + 1, all.size).filter { it.isAttachedToWindow }
    }

    private fun owner(v: View): Any? = generateSequence(v.context) { (it as? android.content.ContextWrapper)?.baseContext }.firstOrNull { it is Activity }

    /** Moves the splash on past its current task, as the task itself does when it is done. */
    fun skipSplashTask(): AppDriver {
        (activity as BaseSplashActivity).splashViewModel!!.nextTask()
        return idle()
    }

    /** Every visible text: TextViews and Compose semantics (texts and content descriptions). */
    fun texts(): List<String> {
        val out = mutableListOf<String>()
        fun node(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.let { out += it }
            n.children.forEach(::node)
        }
        fun view(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewRootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) view(v.getChildAt(i))
        }
        windows().forEach(::view)
        return out
    }

    /**
     * Taps (or, [long], long-presses) the first visible text equal to [text] (else the first that contains it); a Compose text
     * that no click action holds (a label over a picture) is touched in its middle, as a finger does, and what lies under it takes the touch.
     */
    fun tap(text: String, long: Boolean = false): AppDriver {
        val top = windows().reversed()
        check(top.any { tapIn(it, text, true, long) } || top.any { tapIn(it, text, false, long) } || (!long && top.any { touchText(it, text) })) {
            "no visible text to tap: \"$text\" in ${texts()}"
        }
        return idle()
    }

    private fun tapIn(v: View, text: String, exact: Boolean, long: Boolean): Boolean {
        if (!v.isShown) return false
        fun matches(s: CharSequence) = if (exact) s.toString() == text else s.contains(text)
        if (v is TextView && matches(v.text)) return press(v, long)
        if (v is ViewRootForTest) {
            val action = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
            fun node(n: SemanticsNode, clickable: SemanticsNode?): Boolean {
                val onClick = if (n.config.getOrNull(action) != null) n else clickable
                val own = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                    n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
                if (onClick != null && own.any(::matches)) {
                    if (SemanticsProperties.Disabled in onClick.config) println("(the tap meets a disabled control, which does nothing: $text)") else onClick.config[action].action?.invoke()
                    return true
                }
                return n.children.any { node(it, onClick) }
            }
            if (node(v.semanticsOwner.unmergedRootSemanticsNode, null)) return true
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) if (tapIn(v.getChildAt(i), text, exact, long)) return true
        return false
    }

    /** Presses [v] as a finger does: its clickable ancestor, else the list row it is in; where no click listener takes it, the touch itself. */
    private fun press(v: View, long: Boolean): Boolean {
        var c: View? = v
        while (c != null && !(if (long) c.isLongClickable else c.isClickable)) {
            val list = c.parent as? AdapterView<*>
            if (list != null) {
                val position = list.getPositionForView(c)
                if (long) list.onItemLongClickListener?.onItemLongClick(list, c, position, list.getItemIdAtPosition(position))
                else list.performItemClick(c, position, list.getItemIdAtPosition(position))
                return true
            }
            c = c.parent as? View
        }
        // a disabled view takes the finger's touch and does nothing with it
        if (c?.isEnabled == false) return true.also { println("(the tap meets a disabled view, which does nothing: ${(v as? TextView)?.text ?: idName(v)})") }
        // no click listener reacts (or a list's touch listener watches its rows): the finger's touch down/up goes to the view
        if (!long && (c?.hasOnClickListeners() != true || rowTouchListened(v)) && touch(v)) return true
        if (long) (c ?: v).performLongClick() else (c ?: v).performClick()
        return true
    }

    private fun rowTouchListened(v: View): Boolean = generateSequence(v.parent) { it.parent }.filterIsInstance<androidx.recyclerview.widget.RecyclerView>()
        .any { ReflectionHelpers.getField<List<*>>(it, "mOnItemTouchListeners").isNotEmpty() }

    /** Touches the middle of the Compose text equal to [text] in [v], through its window; false if there is none or it is off the window. */
    private fun touchText(v: View, text: String): Boolean {
        if (!v.isShown) return false
        if (v is ViewRootForTest) {
            fun find(n: SemanticsNode): SemanticsNode? =
                n.takeIf { n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } ?: n.children.firstNotNullOfOrNull(::find)
            find(v.semanticsOwner.unmergedRootSemanticsNode)?.boundsInWindow?.let { return touchAt(v.rootView, it.center.x, it.center.y) }
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) if (touchText(v.getChildAt(i), text)) return true
        return false
    }

    /** Touches the middle of [v] and lifts the finger, through its window; false if that point is off the window. */
    private fun touch(v: View): Boolean {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        return touchAt(v.rootView, at[0] + v.width / 2f, at[1] + v.height / 2f)
    }

    /** Touches the window [root] at ([x], [y]) and lifts the finger; false if that point is off the window. */
    private fun touchAt(root: View, x: Float, y: Float): Boolean {
        if (x < 0 || y < 0 || x >= root.width || y >= root.height) return false
        val start = SystemClock.uptimeMillis()
        for ((action, t) in listOf(MotionEvent.ACTION_DOWN to 0L, MotionEvent.ACTION_UP to 50L)) {
            val e = MotionEvent.obtain(start, start + t, action, x, y, 0)
            root.dispatchTouchEvent(e)
            e.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return true
    }

    /**
     * Answers the permission request on screen as the user does (允许 or 拒绝): the runtime permissions the
     * current activity asked for (Dexter's too), else the overlay permission's settings page the app opened.
     */
    fun answerPermission(allow: Boolean): AppDriver {
        val request = shadowOf(activity).lastRequestedPermission?.takeIf { r -> answered.none { it === r } }
        if (request != null) {
            answered += request
            if (allow) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
            val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
            return idle()
        }
        if (handedOnIntent()?.action != android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION) return idle().also { println("(no permission asked for)") }
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(allow)
        return answer(Activity.RESULT_CANCELED, null)
    }

    private val answered = ArrayList<Any>()

    /** The runtime permissions the current activity asks for and the user has not answered yet. */
    fun askedPermissions(): List<String> = shadowOf(activity).lastRequestedPermission?.takeIf { r -> answered.none { it === r } }?.requestedPermissions?.toList().orEmpty()

    /** The request the app handed on to another app last and that is not answered yet (a picker's), if any. */
    fun handedOnIntent(): Intent? = handedOn.lastOrNull()?.second?.intent

    /** Visits the visible views and Compose semantics nodes of the windows, the top window first. */
    private fun visit(view: (View) -> Unit, node: (SemanticsNode) -> Unit = {}) {
        fun nodes(n: SemanticsNode) {
            node(n)
            n.children.forEach(::nodes)
        }
        fun views(v: View) {
            if (!v.isShown) return
            view(v)
            if (v is ViewRootForTest) nodes(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i))
        }
        windows().reversed().forEach(::views)
    }

    private fun idName(v: View): String =
        if (v.id == View.NO_ID) "" else runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("")

    /**
     * Enters [text], as the keyboard does, into the visible field whose hint, text or id name is [key]
     * (else the first that contains it; the first field if [key] is empty): an EditText, or a Compose
     * text field through its set-text action.
     */
    fun type(key: String, text: String): AppDriver {
        val fields = ArrayList<Pair<List<String>, () -> Unit>>()
        visit({ v ->
            if (v is EditText) fields += listOf(v.hint?.toString().orEmpty(), v.text.toString(), idName(v)) to {
                v.requestFocus()
                v.setText(text)
                v.setSelection(v.length())
                imeAction = { v.onEditorAction(EditorInfo().also { v.onCreateInputConnection(it) }.imeOptions and EditorInfo.IME_MASK_ACTION) }
            }
        }, { n ->
            val setText = n.config.getOrNull(SemanticsActions.SetText)?.action
            if (setText != null) {
                val names = ArrayList<String>()
                fun names(m: SemanticsNode) {
                    m.config.getOrNull(SemanticsProperties.EditableText)?.let { names += it.text }
                    m.config.getOrNull(SemanticsProperties.Text)?.forEach { names += it.text }
                    m.children.forEach(::names)
                }
                names(n)
                fields += names to {
                    n.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
                    setText(AnnotatedString(text))
                    imeAction = { n.config.getOrNull(SemanticsActions.OnImeAction)?.action?.invoke() }
                }
            }
        })
        val field = if (key.isEmpty()) fields.firstOrNull() else
            fields.firstOrNull { (names) -> key in names } ?: fields.firstOrNull { (names) -> names.any { key in it } }
        checkNotNull(field) { "no visible field \"$key\" in ${fields.map { it.first }}" }.second()
        return idle()
    }

    /** Presses the keyboard's action key (search, send, done) on the field typed into last. */
    fun ime(): AppDriver {
        checkNotNull(imeAction) { "no field typed into yet" }()
        return idle()
    }

    /** Taps the visible view whose resource id name is [name] (for two controls that show one text). */
    fun tapId(name: String): AppDriver {
        var found: View? = null
        visit({ v -> if (found == null && idName(v) == name) found = v })
        val v = checkNotNull(found) { "no visible view with the id \"$name\"" }
        press(v, false)
        return idle()
    }

    /** Turns the visible wheel (a NumberPicker) that shows [text] to it, as a finger does: the wheel scrolls, passing each entry on the way, and stops. */
    fun wheel(text: String): AppDriver {
        var found: NumberPicker? = null
        visit({ v -> if (found == null && v is NumberPicker && text in v.displayedValues.orEmpty()) found = v })
        val wheel = checkNotNull(found) { "no visible wheel shows \"$text\"" }
        val to = wheel.minValue + wheel.displayedValues.indexOf(text)
        fun state(s: Int) = ReflectionHelpers.callInstanceMethod<Unit>(NumberPicker::class.java, wheel, "onScrollStateChange", ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, s))
        state(NumberPicker.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
        // Robolectric's NumberPicker keeps its value listener to itself: it hears each entry passed, as from a scroll
        while (wheel.value != to) {
            val from = wheel.value
            wheel.value = from + if (to > from) 1 else -1
            shadowOf(wheel).onValueChangeListener?.onValueChange(wheel, from, wheel.value)
        }
        state(NumberPicker.OnScrollListener.SCROLL_STATE_IDLE)
        return idle()
    }

    /** Scrolls the front list or page (the largest that can go on down, in the top window that has one) down by its height; where none can, nothing moves. */
    fun scroll(): AppDriver {
        for (w in windows().reversed()) {
            val found = ArrayList<Pair<Float, () -> Unit>>()
            fun node(n: SemanticsNode) {
                val range = n.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
                val by = n.config.getOrNull(SemanticsActions.ScrollBy)?.action
                val box = n.boundsInWindow
                if (range != null && by != null && range.value() < range.maxValue()) found += box.width * box.height to { by(0f, box.height) }
                n.children.forEach(::node)
            }
            fun view(v: View) {
                if (!v.isShown) return
                if (v is ViewRootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
                else if (v.canScrollVertically(1)) found += v.width * v.height.toFloat() to { if (v is AbsListView) v.scrollListBy(v.height) else v.scrollBy(0, v.height) }
                if (v is ViewGroup) for (i in 0 until v.childCount) view(v.getChildAt(i))
            }
            view(w)
            found.maxByOrNull { it.first }?.let {
                it.second()
                return wait(1000)
            }
        }
        return idle()
    }

    /** Sets the device up as a phone: external storage mounted, the active network a connected WIFI (Robolectric's has no type name), a back and a front camera, the app's users' time zone. */
    private fun phone(): AppDriver {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        app.getSystemService(android.app.AlarmManager::class.java).setTimeZone("Asia/Shanghai")
        android.icu.util.TimeZone.setICUDefault(null) // ICU's cached zone goes, as the platform's TimeZone.setDefault drops it
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        listOf(CameraCharacteristics.LENS_FACING_BACK to 90, CameraCharacteristics.LENS_FACING_FRONT to 270).forEachIndexed { id, (facing, degrees) ->
            shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("$id", ShadowCameraCharacteristics.newCameraCharacteristics().also {
                shadowOf(it).set(CameraCharacteristics.LENS_FACING, facing)
                shadowOf(it).set(CameraCharacteristics.SENSOR_ORIENTATION, degrees)
            })
        }
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(wifi)
        return this
    }

    /**
     * Closes the app (its screens go, as when it is swiped away) and starts it again from the launcher, its stored data
     * kept: the application starts anew (onCreate, its lifecycle callbacks registered again), as in a new process.
     */
    fun restart(): AppDriver {
        stack.last().pause().stop()
        while (stack.size > 1) stack.removeAt(stack.size - 1).destroy()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        ReflectionHelpers.getField<ArrayList<*>>(app, "mActivityLifecycleCallbacks").clear()
        stack.removeAt(0).destroy()
        shadowOf(Looper.getMainLooper()).idle()
        app.onCreate()
        return start()
    }

    /** A push message (the push service's JSON) arrives through the push stand-in, to the handlers the app registered. */
    fun push(json: String): AppDriver {
        check(PushAgent.getInstance(activity).deliver(json)) { "the app has not registered for push" }
        return idle()
    }

    /** The notifications in the notification bar: title and text. */
    fun notifications(): List<Pair<android.app.Notification, String>> =
        shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.map {
            it to listOfNotNull(it.extras.getCharSequence(android.app.Notification.EXTRA_TITLE), it.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)).joinToString(" — ")
        }

    /** Taps the notification whose title or text holds [text], as the user does in the notification bar. */
    fun tapNotification(text: String): AppDriver {
        val (notification) = checkNotNull(notifications().firstOrNull { text in it.second }) { "no notification \"$text\" in ${notifications().map { it.second }}" }
        notification.contentIntent.send()
        return idle()
    }

    /** The visible WebViews. */
    fun webViews(): List<android.webkit.WebView> = ArrayList<android.webkit.WebView>().also { all -> visit({ if (it is android.webkit.WebView) all += it }) }

    /** Saves a PNG of the current window under [dir] and returns it. */
    fun screenshot(dir: File, name: String = "step-${shots++}"): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        for (w in windows().drop(1)) {
            // where the window manager puts the window on the screen: by its gravity and x/y (a popup's from its anchor)
            val lp = w.layoutParams as WindowManager.LayoutParams
            val at = Rect().also { Gravity.apply(lp.gravity, w.width, w.height, Rect(0, 0, root.width, root.height), lp.x, lp.y, it) }
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            w.draw(canvas)
            canvas.restore()
        }
        val out = File(dir, "$name.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }
}
