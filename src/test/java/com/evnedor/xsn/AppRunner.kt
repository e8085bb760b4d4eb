package com.evnedor.xsn

import android.content.Intent
import android.net.Uri
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start, run by hand (README): starts the launcher activity, or the one named, then
 * takes the steps given, printing the visible texts and saving a PNG after each.
 *
 *   -Drun.activity=CLASS        start this activity instead of the launcher's
 *   -Drun.data=URI              the intent's data;  -Drun.extras=k=v,k=v  string extras
 *   -Drun.steps="A;back;wait:3000;swipe;B"   tap the text A, go back, let 3 s pass, swipe to the
 *   next page, tap B; a step "home" leaves the app for the home screen and comes back
 *   a step "skip" moves the splash past its current task: where a check stops the app under
 *   Robolectric (the signature check), the run begins behind it; the check itself still fails.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {
    @get:Rule
    val driver = AppDriver()

    @Test
    fun run() {
        var intent = driver.launcherIntent()
        System.getProperty("run.activity")?.takeIf { it.isNotBlank() }?.let {
            intent = Intent().setClassName(intent.component!!.packageName, it)
        }
        System.getProperty("run.data")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        System.getProperty("run.extras").orEmpty().split(',').filter { '=' in it }.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        val dir = File(System.getProperty("run.dir", "target/run"))
        dir.deleteRecursively()
        fun report(step: String) {
            val png = driver.screenshot(dir)
            println("== $step -> ${driver.activity.javaClass.name}  [${png.path}]")
            driver.texts().forEach { println("   $it") }
        }
        driver.start(intent)
        report("start")
        System.getProperty("run.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach {
            when {
                it == "back" -> driver.back()
                it == "skip" -> driver.skipSplashTask()
                it == "swipe" -> driver.swipe()
                it == "home" -> driver.home()
                // real time passes too: the stand-in answers on its own threads (a looper-only wait printed lists before their pages came)
                it.startsWith("wait:") -> driver.waitFor(it.removePrefix("wait:").toLong()) { false }
                else -> driver.tap(it)
            }
            report(it)
        }
        driver.waitFor(2000) { false }
        println("== the stand-in server (${driver.server.url}) answered:")
        driver.server.requests.forEach { println("   $it") }
    }
}
