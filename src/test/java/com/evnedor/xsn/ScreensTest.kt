package com.evnedor.xsn

import android.content.Intent
import cn.com.elrotor.composebase.tips.NoNetworkActivity
import cn.com.elrotor.mobile.network.environment.EnvironmentActivity
import cn.com.elrotor.mobile.network.environment.EnvironmentDebugTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Screens on the base classes, started as the app starts them. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @get:Rule
    val driver = AppDriver()

    private fun intentFor(cls: Class<*>) = Intent().setClassName("com.evnedor.xsn", cls.name)

    @Test
    fun theNoNetworkScreenSaysSo() {
        assertTrue(driver.start(intentFor(NoNetworkActivity::class.java)).texts().contains("网络无法连接"))
    }

    @Test
    fun theEnvironmentSwitcherSwitchesToTheTestEnvironment() {
        driver.start(intentFor(EnvironmentActivity::class.java)).tap("测试环境")
        assertEquals(EnvironmentDebugTool.ENVIRONMENT_TYPE_ALT_VALUE, EnvironmentDebugTool.getEnvironmentType())
        assertTrue(!EnvironmentDebugTool.isDefaultEnvironment())
    }
}
