/*
 * Turns colour strings into Compose colours. Every function here goes through parseColor, so all
 * of them accept the same strings and reject the same ones.
 */
package cn.com.elrotor.composebase.composables

import androidx.compose.ui.graphics.Color

/**
 * A colour from "#RRGGBB" / "#AARRGGBB" (android.graphics.Color.parseColor)
 */
fun parseColor(color: String): Color = Color(android.graphics.Color.parseColor(color))

/**
 * Same result as parseColor, under another name.
 */
fun hexColor(color: String): Color = parseColor(color)

fun String.toColor(): Color = parseColor(this)

fun String.toComposeColor(): Color = parseColor(this)
