/*
 * Closes the welcome screen on background by moving the shared flag from 0 to 1.
 */
package cn.com.elrotor.mobile.wxhn.ad.view

import androidx.compose.runtime.MutableState

import cn.com.elrotor.composebase.foreground.ForegroundListener

class WelcomeForegroundListener(private val state: MutableState<Int>) : ForegroundListener {
    override fun hasForegroundTask(): Boolean {
        return false
    }

    override fun onBackground() {
        // Changes only 0, so an already-set flag stays unchanged.
        if (state.value==0) {
            state.value = 1
        }
    }

    override fun onRelease() {

    }
}
