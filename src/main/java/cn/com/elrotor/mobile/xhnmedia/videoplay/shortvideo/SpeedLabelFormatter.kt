/*
 * Exposes formatSpeedLabel as a function object taking a Float speed.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

internal object SpeedLabelFormatter : (Float) -> String {
    override fun invoke(speed: Float): String = formatSpeedLabel(speed)
}
