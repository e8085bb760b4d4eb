package com.evnedor.xsn

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.os.SystemClock
import cn.com.elrotor.mobile.wxhn.ad.BackgroundAdInstance
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import standin.smsCodes
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.Serializable
import java.net.URLConnection
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.king.zxing.util.CodeUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

/**
 * The app's start, run by hand (README): starts the launcher activity, or the one named, then
 * takes the steps given, printing the visible texts and saving a PNG after each.
 *
 *   -Drun.activity=CLASS        start this activity instead of the launcher's (where the steps hold
 *                               "open", the run starts at the launcher and that step starts it)
 *   -Drun.data=URI              the intent's data;  -Drun.extras=k=v,k=v  extras (k:int=2, k:long=…, k:boolean=…,
 *                               k:CLASS=JSON a Serializable; a value may hold commas)
 *   -Drun.pick=PATH[,PATH]      the files the next picker answers with (qr:TEXT: a QR picture of TEXT)
 *   -Drun.location=LAT,LON      the device's location fix (granted), as the location stand-in reports it
 *   -Drun.video=PATH,MS         a recorded video at PATH, MS long: Robolectric's metadata retriever and
 *                               media player report its length and its first frame (a solid picture); the
 *                               phone's camera films it (ShadowCamcorder)
 *   -Drun.steps="A;back;wait:3000;swipe;B"   tap the text A, go back, let 3 s pass, swipe to the
 *   next page, tap B; a step "home" leaves the app for the home screen and comes back ("home:MS"
 *   after MS of the app's clock); "type:KEY=TEXT" types TEXT into the field KEY (hint, text or id
 *   name; empty: the first field), "ime" presses the keyboard's action key on it, "long:A"
 *   long-presses the text A, "id:NAME" taps the view of that id name, "wheel:A" turns the wheel showing A to it, "scroll" scrolls down a screen,
 *   "allow"/"deny" answers the permission request on screen, "pick:PATH[,PATH]" as -Drun.pick, for the next picker;
 *   a step "restart" closes the app and starts it again from the launcher, its stored data kept; "rotate" turns the
 *   phone to landscape (the activity is made again); "push:JSON" a push
 *   message arrives (the notification, or what the app does with one it intercepts); "notification:TEXT" taps the
 *   notification holding TEXT;
 *   a step "skip" moves the splash past its current task: where a check stops the app under
 *   Robolectric (the signature check), the run begins behind it; the check itself still fails.
 * The device is a phone: external storage mounted, the network a connected WIFI.
 * Beside the texts it prints the toasts shown since the last step, each WebView's address, the
 * SMS codes that the stand-in server sent and the sound that the players have played (the device's audio output).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {
    @get:Rule
    val driver = AppDriver()

    @Test
    fun run() {
        val launcher = driver.launcherIntent()
        var intent = launcher
        System.getProperty("run.activity")?.takeIf { it.isNotBlank() }?.let {
            intent = Intent().setClassName(launcher.component!!.packageName, it)
        }
        System.getProperty("run.data")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        putExtras(intent, System.getProperty("run.extras").orEmpty())
        System.getProperty("run.pick")?.takeIf { it.isNotBlank() }?.let(::pick)
        System.getProperty("run.location")?.takeIf { it.isNotBlank() }?.split(',')?.let { (lat, lon) ->
            LocationClient.setTestFix(BDLocation().apply { locType = BDLocation.TypeGpsLocation; latitude = lat.toDouble(); longitude = lon.toDouble() })
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        System.getProperty("run.video")?.takeIf { it.isNotBlank() }?.split(',')?.let { (path, ms) ->
            ShadowCamcorder.video(path, ms.toLong())
            ShadowCamcorder.scene = path // what the phone's camera films
        }
        val dir = File(System.getProperty("run.dir", "target/run"))
        dir.deleteRecursively()
        var toastsSeen = 0
        var smsSeen = mapOf<String, String>()
        // the device's audio output: the milliseconds of sound the app's players have handed it
        val soundMs = java.util.concurrent.atomic.AtomicLong()
        var soundSeen = 0L
        ShadowAudioTrack.addAudioDataListener { _, bytes, format -> soundMs.addAndGet(1000L * bytes.size / format.frameSizeInBytes / format.sampleRate) }
        var notificationsSeen = setOf<android.app.Notification>()
        fun report(step: String) {
            // the server answers on its own threads: let real time pass until it has been quiet a while
            var requests = -1
            var quiet = 0
            driver.waitFor(10_000) {
                if (driver.server.requests.size != requests) { requests = driver.server.requests.size; quiet = 0 }
                ++quiet >= 10
            }
            val png = driver.screenshot(dir)
            println("== $step -> ${driver.activity.javaClass.name}  [${png.path}]")
            driver.texts().forEach { println("   $it") }
            val toasts = shadowOf(driver.activity.application).shownToasts
            toasts.drop(toastsSeen).forEach { println("   toast: ${ReflectionHelpers.getField<String?>(Shadow.extract(it), "text") ?: "(a picture)"}") }
            toastsSeen = toasts.size
            driver.webViews().forEach { println("   web page: ${it.url}") }
            driver.windows().filter(::spinning).forEach { println("   (a spinner turns${if (it === driver.activity.window.decorView) "" else " in a window over the screen"})") }
            driver.askedPermissions().takeIf { it.isNotEmpty() }?.let { println("   permission asked: ${it.joinToString()} (allow / deny)") }
            driver.handedOnIntent()?.takeIf { it.action == android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION }?.let { println("   permission asked: draw over other apps (allow / deny)") }
            smsCodes.filter { (phone, code) -> smsSeen[phone] != code }.forEach { (phone, code) -> println("   SMS to $phone: $code") }
            smsSeen = HashMap(smsCodes)
            if (soundMs.get() != soundSeen) println("   sound played: ${soundMs.get()} ms")
            soundSeen = soundMs.get()
            driver.notifications().filter { it.first !in notificationsSeen }.forEach { println("   notification: ${it.second}") }
            notificationsSeen = driver.notifications().map { it.first }.toSet()
        }
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()) // the device's calendar: today, as the app's own clock reads it
        val steps = System.getProperty("run.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        driver.start(if ("open" in steps) launcher else intent)
        report("start")
        steps.forEach {
            when {
                it == "open" -> { driver.activity.startActivity(intent); driver.idle() }
                it == "back" -> driver.back()
                it == "skip" -> driver.skipSplashTask()
                it == "swipe" -> driver.swipe()
                it == "home" -> driver.home()
                it == "ime" -> driver.ime()
                it == "scroll" -> driver.scroll()
                it == "allow" || it == "deny" -> driver.answerPermission(it == "allow")
                it.startsWith("pick:") -> pick(it.removePrefix("pick:"))
                it == "restart" -> driver.restart()
                it == "rotate" -> driver.rotate()
                it.startsWith("push:") -> driver.push(it.removePrefix("push:"))
                it.startsWith("notification:") -> driver.tapNotification(it.removePrefix("notification:"))
                // the app times an absence by the wall clock (Robolectric moves only the framework's): its record of leaving moves back instead, as in SplashTest
                it.startsWith("home:") -> it.removePrefix("home:").toLong().let { ms -> driver.home(ms) { BackgroundAdInstance.lastBackgroundTime -= ms } }
                // real time passes too: the stand-in answers on its own threads (a looper-only wait printed lists before their pages came)
                it.startsWith("wait:") -> driver.waitFor(it.removePrefix("wait:").toLong()) { false }
                it.startsWith("type:") -> driver.type(it.removePrefix("type:").substringBefore('='), it.substringAfter('='))
                it.startsWith("long:") -> driver.tap(it.removePrefix("long:"), long = true)
                it.startsWith("id:") -> driver.tapId(it.removePrefix("id:"))
                it.startsWith("wheel:") -> driver.wheel(it.removePrefix("wheel:"))
                else -> driver.tap(it)
            }
            answerGallery()
            report(it)
        }
        driver.waitFor(2000) { false }
        driver.server.data["device_tokens"]?.let { println("== device tokens the stand-in holds: $it") }
        println("== the stand-in server (${driver.server.url}) answered:")
        driver.server.requests.forEach { println("   $it") }
    }

    private fun spinning(v: View): Boolean = v.isShown && (v is ProgressBar && v.isIndeterminate || v is ViewGroup && (0 until v.childCount).any { spinning(v.getChildAt(it)) })

    /** `-Drun.extras`: `k=v` pairs, split at the commas before the next key (a value may hold commas, JSON); `k:int=2`, `k:long=…`, `k:boolean=true`, and `k:CLASS=JSON` a Serializable of that class (a JSON array: an ArrayList of them). */
    private fun putExtras(intent: Intent, spec: String) {
        spec.split(Regex(",(?=[\\w.]+(:[\\w.$]+)?=)")).filter { '=' in it }.forEach {
            val key = it.substringBefore('=').substringBefore(':')
            val value = it.substringAfter('=')
            when (val type = it.substringBefore('=').substringAfter(':', "")) {
                "" -> intent.putExtra(key, value)
                "int" -> intent.putExtra(key, value.toInt())
                "long" -> intent.putExtra(key, value.toLong())
                "boolean" -> intent.putExtra(key, value.toBoolean())
                else -> {
                    val json = JsonParser.parseString(value)
                    val cls = Class.forName(type)
                    intent.putExtra(key, (if (json.isJsonArray) ArrayList(json.asJsonArray.map { e -> Gson().fromJson(e, cls) }) else Gson().fromJson(json, cls)) as Serializable)
                }
            }
        }
    }

    /** `-Drun.pick=PATH[,PATH]`: the files the next picker (the PictureSelector or the system gallery) answers with; `qr:TEXT` a QR picture of TEXT, made here. */
    private fun pick(spec: String) {
        val files = (if (spec.startsWith("qr:")) listOf(spec) else spec.split(',')).map { p ->
            if (!p.startsWith("qr:")) File(p).absoluteFile
            else File(RuntimeEnvironment.getApplication().cacheDir, "qr.png").also { f ->
                f.parentFile.mkdirs()
                f.outputStream().use { CodeUtils.createQRCode(p.removePrefix("qr:"), 400, null, 0f, mapOf(com.google.zxing.EncodeHintType.CHARACTER_SET to "UTF-8"), Color.BLACK).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        PictureSelector.nextResult = ArrayList(files.map { f -> LocalMedia().apply { path = f.path; realPath = f.path; mimeType = URLConnection.guessContentTypeFromName(f.name) } })
    }

    /** The system gallery the app opened gets the picked files, if the PictureSelector hasn't taken them. */
    private fun answerGallery() {
        val picked = PictureSelector.nextResult ?: return
        val asked = driver.handedOnIntent() ?: return
        if (asked.action !in listOf(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT)) return
        PictureSelector.nextResult = null
        val uris = picked.map { Uri.fromFile(File(it.path)) }
        driver.answer(Activity.RESULT_OK, Intent().setData(uris.first()).apply {
            if (uris.size > 1) clipData = ClipData.newRawUri(null, uris.first()).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        })
    }
}
