/*
 * Checks that the app asks the server for its config and applies it. The scheme list arrives, a
 * gray theme greys the splash, and on a first run the config loads right after the agreement is
 * accepted.
 */
package com.evnedor.xsn

import android.view.View
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app config comes from the server when the app comes to the foreground, and steers the app. */
@RunWith(RobolectricTestRunner::class)
class AppConfigTest {
    @get:Rule
    val driver = AppDriver()

    @Test
    fun theConfigComesFromTheServer() {
        // home() pauses and stops the activity, lets a second pass, then resumes it, so the app
        // comes back to the foreground.
        driver.start().tap("同意").home()
        driver.waitFor { driver.server.requests.any { it.startsWith("config/getAppConfig") } && AppConfigInstance.appConfigData?.allowScheme != null }
        // The first config request carries appid=1 in its query.
        assertTrue(driver.server.requests.first { it.startsWith("config/getAppConfig") }.contains("appid=1"))
        assertEquals(listOf("xhnscheme", "https", "http"), AppConfigInstance.appConfigData!!.allowScheme)
    }

    @Test
    fun aGrayThemeTurnsTheSplashGrey() {
        // Edited before start, so the app's first config answer already has the gray theme.
        driver.server.json("config").asJsonArray[0].asJsonObject.addProperty("theme", "gray")
        driver.start().tap("同意").home()
        driver.waitFor { AppConfigInstance.appConfigData?.theme == "gray" && driver.activity.window.decorView.layerType != View.LAYER_TYPE_NONE }
        // A saturation of 0 is fully grey.
        assertEquals(0f, SplashActivity.currentSaturation)
        assertEquals(View.LAYER_TYPE_HARDWARE, driver.activity.window.decorView.layerType)
    }

    @Test
    fun aFirstRunLoadsTheConfigOnceTheAgreementIsGiven() {
        // No trip to the home screen here: the config and a welcome/ request must follow from the
        // agreement alone.
        driver.start().tap("同意").waitFor { AppConfigInstance.appConfigData?.allowScheme != null && driver.server.requests.any { it.startsWith("welcome/") } }
        assertTrue(driver.server.requests.any { it.startsWith("config/getAppConfig") })
        assertTrue(driver.server.requests.any { it.startsWith("welcome/") })
    }
}
