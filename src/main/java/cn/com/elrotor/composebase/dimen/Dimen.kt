package cn.com.elrotor.composebase.dimen

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** 设计稿宽度（px） */
private const val DESIGN_WIDTH = 320

/** 设计稿高度（px） */
private const val DESIGN_HEIGHT = 480

/**
 * 把设计稿上的宽度换算成当前屏幕的像素宽度
 */
fun scaleWidth(width: Int): Int =
    width * Resources.getSystem().displayMetrics.widthPixels / DESIGN_WIDTH

/**
 * 把设计稿上的高度换算成当前屏幕的像素高度
 */
fun scaleHeight(height: Int): Int =
    height * Resources.getSystem().displayMetrics.heightPixels / DESIGN_HEIGHT

/**
 * A design-draft size scaled to the screen width: the draft is DESIGN_WIDTH dp wide, so on a
 * 360 dp wide screen 80.dp is 90 dp.
 */
private fun scaledDpValue(value: Float): Float {
    val metrics = Resources.getSystem().displayMetrics
    return value * (metrics.widthPixels / metrics.density) / DESIGN_WIDTH
}

val Int.dp: Dp
    get() = Dp(scaledDpValue(toFloat()))

val Double.dp: Dp
    get() = Dp(scaledDpValue(toFloat()))

val Float.dp: Dp
    get() = Dp(scaledDpValue(this))

/** A design-draft text size, scaled like [dp]. */
val Int.sp: TextUnit
    get() = scaledDpValue(toFloat()).sp

val Double.sp: TextUnit
    get() = scaledDpValue(toFloat()).sp

/** A design-draft size scaled to the screen, as [dp]. */
val Int.scaledDp: Dp
    get() = dp

fun scaledDp(value: Int): Dp = value.dp

/** A design-draft size scaled to the screen, as [dp]. */
fun adaptiveDp(value: Int): Dp = value.dp

/** 屏幕密度（每 dp 的像素数） */
fun screenDensity(): Float = Resources.getSystem().displayMetrics.density
