/*
 * Builds a title with an optional coloured tag in front, in two forms: a View-system
 * SpannableStringBuilder made from SimplifySpanBuild label units, and a Compose AnnotatedString
 * that holds an inline placeholder. The Compose path pairs buildAnnotatedTitle with
 * buildInlineTextContentMap. Both use the placeholder id "TitleTag", so the text and the map must
 * be built together. applyTagToViewModel does this and stores both results on the view model. In
 * the span path, keyword highlighting goes through SearchKeywordUtil. The Compose path colours the
 * first match red instead.
 */
package cn.com.elrotor.mobile.common.utils

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import cn.com.elrotor.composebase.dimen.dimenDp
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.dimenScale
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.composebase.dimen.dimenUnit
import cn.com.elrotor.composebase.dimen.toComposeUnit
import cn.com.elrotor.composebase.composables.toComposeColor
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.services.search.SearchKeywordUtil
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit

object TagUtil {

    // 默认配置常量
    const val DEFAULT_HORIZONTAL_OFFSET = 6
    /**
     * These offsets equal the default parameters of buildInlineTextContentMap, so
     * applyTagToViewModel's defaults size the placeholder the same way a direct call would.
     */
    const val DEFAULT_VERTICAL_OFFSET = 5
    const val DEFAULT_LABEL_SPACING = 2
    const val DEFAULT_TITLE_FONT_SIZE = 10
    const val DEFAULT_ZERO_OFFSET = 0



    fun buildTagText(tag: String?, title: String?,
                     colour: String?, colours: List<String>?,keyword:String? =null): SpannableStringBuilder{
        // Color.parseColor throws on a null or malformed hex string. runCatching turns that into
        // null, which sends the call to the title-only branch.
        val tagTextColour = runCatching { Color.parseColor(colour) }.getOrNull()
        val tagBackgroundColour = runCatching { Color.parseColor(colours?.firstOrNull()) }.getOrNull()
        // The tag label is drawn only when the tag is non-empty and both colours parse. Only the
        // first entry of colours is used as the background.
        if (!TextUtils.isEmpty(tag) && tagTextColour != null && tagBackgroundColour != null) {
                val specialLabelUnit = SpecialLabelUnit(
                    tag,
                    tagTextColour,
                    measureTagFontSize(),
                    tagBackgroundColour
                )
                specialLabelUnit.setLabelBgRadius(5f)
                specialLabelUnit.setPadding(7)
                specialLabelUnit.setPaddingLeft(5)
                specialLabelUnit.setPaddingRight(5)
                specialLabelUnit.setGravity(2)
                // 使用 SimplifySpanBuild 添加标签
                val simplifySpanBuild = SimplifySpanBuild(null)
                simplifySpanBuild.append(specialLabelUnit)

                // A second label with text "  ", colour 0 and size 5f adds a small gap between the
                // tag and the title. Colour 0 is fully transparent in Android's ARGB ints.
                val emptyLabelUnit = SpecialLabelUnit("  ", 0, 5f, 0)
                emptyLabelUnit.setLabelBgRadius(1f)
                emptyLabelUnit.setPadding(1)
                emptyLabelUnit.setPaddingLeft(1)
                emptyLabelUnit.setPaddingRight(2)
                emptyLabelUnit.setGravity(3)
                simplifySpanBuild.append(emptyLabelUnit)

                // The label spans come first. The title, with the keyword highlighted, is appended
                // after them on the returned builder.
                return simplifySpanBuild.build()
                    .append(SearchKeywordUtil.highlightKeyword(keyword, title))
            } else {
                if(!TextUtils.isEmpty(title)){
                    return SpannableStringBuilder()
                        .append(SearchKeywordUtil.highlightKeyword(keyword, title))
                }else{
                    // A missing or empty title gives an empty builder, not null.
                    return SpannableStringBuilder()
                        .append("")
                }
            }


    }

    /**
     * The size is the pixel value of R.dimen.x9 plus FontSizeUtil.fontScale. If x9 resolved to 27
     * px and the scale were 2, the size would be 29f. Both `!!` throw if the application instance
     * or the scale value is unset.
     */
    fun measureTagFontSize(): Float =
        ComposeBaseApplication.instance!!.resources.getDimensionPixelSize(R.dimen.x9)
            .toFloat() + FontSizeUtil.fontScale.value!!.toFloat()

    /**
     * 显示标签（使用 Compose inlineContent）
     * @param viewModel 承载标题与标签内容的 [BaseViewModel]
     * @param tag 标签文本
     * @param tagTextColor hex 字符串, 例如"#ffffff"
     * @param tagBackgroundColors hex 字符串列表, 第一个为背景色
     * @param paddingVertical 标签字号，同时参与标签占位宽高的计算
     * @param title 文章标题
     * @param keyword 需要高亮的关键词
     */
    fun showTag(
        viewModel: BaseViewModel,
        tag: String?,
        tagTextColor: String?,
        tagBackgroundColors: List<String>?,
        paddingVertical: Int = 8,
        title: String?,
        keyword:String? = null
    ) {
        // This delegates with the DEFAULT_* offsets and the default title font size.
        applyTagToViewModel(
            viewModel,
            tag,
            tagTextColor,
            tagBackgroundColors,
            paddingVertical,
            title,
            keyword
        )
    }

    /**
     * 将标签状态设置到 ViewModel（使用 Compose 模式）。
     */
    fun applyTagToViewModel(
        viewModel: BaseViewModel,
        tag: String?,
        tagTextColor: String?,
        tagBackgroundColors: List<String>?,
        paddingVertical: Int = 8,
        title: String?,
        keyword:String? =  null,
        horizontalOffset: Int = DEFAULT_HORIZONTAL_OFFSET,
        verticalOffset: Int = DEFAULT_VERTICAL_OFFSET,
        labelSpacing: Int = DEFAULT_LABEL_SPACING,
        titleFontSize: Int = DEFAULT_TITLE_FONT_SIZE
    ) {
        // The map is null when the tag or either colour is missing or empty.
        val inlineContent = buildInlineTextContentMap(
            tag, tagTextColor, tagBackgroundColors,
            paddingVertical, horizontalOffset, verticalOffset, labelSpacing
        )
        // The tag goes to the title only when a map exists. Without this, the title would hold a
        // "TitleTag" placeholder that nothing renders.
        viewModel.composeTitle = buildAnnotatedTitle(title, if (inlineContent != null) tag else null, keyword, titleFontSize)
        viewModel.composeTagInlineTextContent = inlineContent
    }

    fun buildTitleAnnotatedString(
        title: String?,
        tag: String?,
        keyword:String? = null
    ): AnnotatedString = buildAnnotatedTitle(title, tag,keyword, DEFAULT_TITLE_FONT_SIZE)

    /**
     * 构建带标签内联占位的 AnnotatedString（公共核心函数）。
     * 使用 [appendInlineContent] 声明占位，实际渲染由 [buildInlineTextContentMap] 处理。
     */
    fun buildAnnotatedTitle(
        title: String?,
        tag: String?,
        keyword:String? =null,
        titleFontSize: Int
    ): AnnotatedString = buildAnnotatedString {
        // The id "TitleTag" must match the key used in buildInlineTextContentMap, or the
        // placeholder stays blank.
        if (!TextUtils.isEmpty(tag)) {
            // 用特殊占位符占位，渲染由 inlineContent 处理
            appendInlineContent(id = "TitleTag", alternateText = "[title_tag]")
            // The space is styled at titleFontSize, so the gap after the tag does not depend on
            // the surrounding text size.
            withStyle(style = SpanStyle(fontSize = titleFontSize.sp)) {
                append(" ")
            }
        }
        append(title.orEmpty())
        // 关键词标红
        if (!TextUtils.isEmpty(keyword)){
            // indexOf is case-sensitive and finds only the first match. Later occurrences are not
            // coloured.
            val index = title?.indexOf(keyword!!)
            if (index != null && index >= 0) {
                // 若 tag 存在，占位符 "[title_tag]" alternateText 长度 + 空格
                val offset = if (!TextUtils.isEmpty(tag)) "[title_tag]".length + 1 else 0
                val realIndex = index + offset
                if (realIndex >= 0) {
                    addStyle(
                        SpanStyle(color = androidx.compose.ui.graphics.Color.Red),
                        start = realIndex,
                        end = realIndex + keyword!!.length
                    )
                }
            }
        }
    }

    /**
     * 构建 inlineTextContent Map（公共核心函数）。
     * 颜色全部采用 hex 字符串入参（例如 "#ffffff", "#000000"）。
     */
    fun buildInlineTextContentMap(
        tag: String?,
        tagTextColorHex: String?,
        tagBackgroundColorHexList: List<String>?,
        paddingVertical: Int,
        paddingHorizontal: Int = 6,
        paddingVerticalTag: Int = 5,
        paddingLabelSpacing: Int = 2
    ): Map<String, InlineTextContent>? {
        // A missing tag, text colour or background list means no map. Callers then build the title
        // without a placeholder.
        if (tag == null ||
            tag.isEmpty() ||
            tagTextColorHex.isNullOrEmpty() ||
            tagBackgroundColorHexList.isNullOrEmpty()
        ) {
            return null
        }

        // Width grows with tag length times the font size, plus horizontal padding. For a
        // 2-character tag with paddingVertical 8 and paddingHorizontal 6, that is dimenScale()×16
        // + 6×dimenUnit, converted to sp. Height is (5 + 8)×dimenUnit with the defaults.
        var width = (dimenScale() * tag.length * paddingVertical + paddingHorizontal * dimenUnit).toComposeUnit().sp
        val height = (paddingVerticalTag * dimenUnit + paddingVertical * dimenUnit).toComposeUnit().sp
        return mapOf(
            "TitleTag" to InlineTextContent(
                placeholder = Placeholder(
                    width = width,
                    height = height,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                )
            ) {
                // clip comes before background in the modifier chain, so the fill is cut to the
                // rounded corners. fillMaxWidth stretches the box to the placeholder width.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .applyCornerRadius(paddingLabelSpacing)
                        .background(tagBackgroundColorHexList[0].toComposeColor())
                ) {
                    // paddingVertical also sets the tag's font size, so the text scales together
                    // with the placeholder that was sized from the same number.
                    VocText(
                        text = tag,
                        modifier = Modifier.align(Alignment.Center),
                        color = tagTextColorHex.toComposeColor(),
                        style = TextStyle(
                            platformStyle = PlatformTextStyle(
                                includeFontPadding = false
                            )
                        ),
                        fontSize = paddingVertical.dimenSp
                    )
                }
            }
        )
    }
}

/** Rounds the corners of the tag background by radius (in dimen units). */
private fun Modifier.applyCornerRadius(radius: Int): Modifier = clip(RoundedCornerShape(radius.dimenDp))
