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

/** 设计稿上 1 个单位在当前屏幕上的像素数（R.dimen.xN 为 N 个单位） */
val dimenUnit: Float
    get() = Resources.getSystem().displayMetrics.widthPixels.toFloat() / DESIGN_WIDTH

/** 文字每个单位字号的像素数（同 [dimenUnit]） */
fun dimenScale(): Float = dimenUnit

/** 像素值换成 Compose 的 dp/sp 数值 */
fun Float.toComposeUnit(): Float = this / screenDensity()

fun Int.toComposeUnit(): Float = this / screenDensity()

/*
 * The forms the callers use for a design-draft size scaled to the screen (all the same scaling as
 * [dp] / [sp]): properties (13.scaledDp), extension functions (13.scaledDp()) and functions
 * (scaledDp(13)).
 */

@JvmName("scaledDpOf")
fun Int.scaledDp(): Dp = dp

val Double.scaledDp: Dp
    get() = dp

val Int.scaledSp: TextUnit
    get() = sp

@JvmName("scaledSpOf")
fun Int.scaledSp(): TextUnit = sp

fun scaledSp(value: Int): TextUnit = value.sp

val Double.scaledDecimalDp: Dp
    get() = dp

fun scaledDecimalDp(value: Double): Dp = value.dp

val Int.dimenDp: Dp
    get() = dp

@JvmName("dimenDpOf")
fun Int.dimenDp(): Dp = dp

fun dimenDp(value: Int): Dp = value.dp

val Int.dimenSp: TextUnit
    get() = sp

@JvmName("dimenSpOf")
fun Int.dimenSp(): TextUnit = sp

fun dimenSp(value: Int): TextUnit = value.sp

fun Int.toDimenDp(): Dp = dp

fun Int.toDimenSp(): TextUnit = sp

val Int.adaptiveDp: Dp
    get() = dp

val Int.adaptiveSp: TextUnit
    get() = sp

fun designDp(value: Int): Dp = value.dp

fun designDpDecimal(value: Double): Dp = value.dp

fun designSp(px: Int): TextUnit = px.sp

val Int.dimen: Dp
    get() = dp

val Int.spDimen: TextUnit
    get() = sp

val Int.vocdp: Dp
    get() = dp

val Int.vocsp: TextUnit
    get() = sp

/** A text size given in design units, as [sp]. */
val Int.dpSize: TextUnit
    get() = sp

fun Int.dpToPx(): Dp = dp

fun Int.pxToTextDpOf(): TextUnit = sp

fun Int.fontSizeSp(): TextUnit = sp

/** Java: DimenKt.toDp(n) */
fun Int.toDp(): Dp = dp

/** size of a view (Dp) */
fun qt(value: Int): Dp = value.dp

/** size of a text (TextUnit) */
fun os(value: Int): TextUnit = value.sp
