package com.evnedor.xsn

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launcherShowsThePrivacyAgreement() {
        val texts = AppDriver().start().texts()
        assertTrue(texts.toString(), texts.any { "隐私" in it })
    }
}
