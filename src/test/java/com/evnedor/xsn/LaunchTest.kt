/*
 * Checks that a fresh start shows the privacy agreement: some visible text after driver.start()
 * contains 隐私.
 */
package com.evnedor.xsn

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @get:Rule
    val driver = AppDriver()

    @Test
    fun launcherShowsThePrivacyAgreement() {
        val texts = driver.start().texts()
        assertTrue(texts.toString(), texts.any { "隐私" in it })
    }
}
