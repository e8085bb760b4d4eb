/*
 * Text composables for the app, all built on Material 3 Text. VocText passes every argument
 * through unchanged. AppText and TextView are narrower forms over VocText that rename parameters.
 * VocAnnotatedText takes an AnnotatedString with inline content and calls Text directly. The three
 * empty functions at the end do nothing with the layout result; onTextLayout is the default
 * callback of VocAnnotatedText.
 */
package cn.com.elrotor.composebase.composables

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * 应用内统一的文本组件
 */
@Composable
fun VocText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = TextStyle.Default
) {
    // style defaults to TextStyle.Default rather than the theme's LocalTextStyle, so a bare call
    // does not pick up a text style provided higher up. The direct arguments override style
    // wherever they are set.
    Text(
        text = text, modifier = modifier, color = color, fontSize = fontSize, fontStyle = fontStyle,
        fontWeight = fontWeight, fontFamily = fontFamily, letterSpacing = letterSpacing,
        textDecoration = textDecoration, textAlign = textAlign, lineHeight = lineHeight, overflow = overflow,
        softWrap = softWrap, maxLines = maxLines, minLines = minLines, onTextLayout = onTextLayout, style = style
    )
}

/**
 * Text with a font size and a line height (fontSizePx)
 */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontSizePx: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // fontSizePx becomes the line height, not the font size. For example, fontSize 14.sp with
    // fontSizePx 20.sp gives 14sp text on 20sp lines. All other VocText parameters keep their
    // defaults, including TextStyle.Default.
    VocText(
        text = text, modifier = modifier, color = color, fontSize = fontSize, fontWeight = fontWeight,
        lineHeight = fontSizePx, maxLines = maxLines, overflow = overflow
    )
}

/**
 * Text of size size
 */
@Composable
fun TextView(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    size: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    // size becomes the font size; line height, style and the rest take VocText's defaults.
    VocText(
        text = text, modifier = modifier, color = color, fontSize = size, fontWeight = fontWeight,
        overflow = overflow, maxLines = maxLines
    )
}

/**
 * [VocText] for an AnnotatedString, with its inline content (e.g. a tag before the title)
 */
@Composable
fun VocAnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    onTextLayout: (TextLayoutResult) -> Unit = ::onTextLayout,
) {
    // VocText takes only a String, so this calls Text directly. style is not passed, so the
    // theme's LocalTextStyle applies here, unlike in VocText. Each inlineContent key must match an
    // inline content annotation in text for that content to appear.
    Text(
        text = text, modifier = modifier, color = color, fontSize = fontSize, fontWeight = fontWeight,
        lineHeight = lineHeight, overflow = overflow, maxLines = maxLines, minLines = minLines,
        inlineContent = inlineContent, onTextLayout = onTextLayout
    )
}

/** The default text layout callbacks: nothing to do with the layout. */
fun onTextLayout(result: TextLayoutResult) {}

/**
 * Empty like onTextLayout: any callback wired to this or the next function does nothing with the
 * layout.
 */
fun onTextLayoutChanged(result: TextLayoutResult) {}

fun onTextLayoutMeasured(result: TextLayoutResult) {}
