@file:JvmName("NewsNormalComposableKt")

package com.evnedor.wxhn.newslist.home.views.newsnormal

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.composables.VocAnnotatedText
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import com.evnedor.wxhn.newslist.home.utils.ReadNewsUtil
import com.evnedor.wxhn.newslist.home.views.multiplepictures.MultiplePicturesViewModel

private val READ_TITLE_COLOR = Color(0xFF999999)
private val TITLE_COLOR = Color(0xFF222222)
private val BOTTOM_COLOR = Color(0xFF999999)

/** Reads whether the item was opened before (its title shows grey then). */
fun refreshModel(model: NewsNormalViewModel) {
    val read = ReadNewsUtil.isRead(model.newsId)
    if (model.isRead.value != read) model.isRead.value = read
}

/** The item's title (with its tag, composeTitle, when it has one), grey once read. */
@Composable
fun NewsTitle(item: NewsNormalViewModel, maxLines: Int = 3, modifier: Modifier = Modifier) {
    VocAnnotatedText(
        text = item.composeTitle ?: AnnotatedString(item.title ?: ""),
        inlineContent = item.composeTagInlineTextContent ?: mapOf(),
        modifier = modifier,
        color = if (item.isRead.value) READ_TITLE_COLOR else TITLE_COLOR,
        fontSize = 17.sp,
        lineHeight = 24.sp,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis
    )
}

/** Source, time and comment count under the title. */
@Composable
fun NewsBottomLine(item: NewsNormalViewModel) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (!TextUtils.isEmpty(item.classCn)) {
            VocText(text = item.classCn, color = BOTTOM_COLOR, fontSize = 12.sp, maxLines = 1)
        }
        if (item.publishTime > 0) {
            VocText(text = DateUtil.formatTime(item.publishTime), color = BOTTOM_COLOR, fontSize = 12.sp, maxLines = 1)
        }
        if (!TextUtils.isEmpty(item.commentCount) && item.commentCount != "0") {
            VocText(text = "${item.commentCount}评", color = BOTTOM_COLOR, fontSize = 12.sp, maxLines = 1)
        }
    }
}

/**
 * The item's title (with its tag, grey once read) in the given size, lines and line height, with the source, time
 * and comment count under it when showBottom. In a row (rowScope) it takes the rest of the row.
 */
@Composable
fun NewsTitleAndBottom(
    news: NewsNormalViewModel,
    titleColor: Color,
    modifier: Modifier = Modifier,
    titleFontSize: Int,
    titleMaxLines: Int,
    titleLineSpace: Int,
    rowScope: RowScope? = null,
    columnScope: ColumnScope? = null,
    showBottom: Boolean = true
) {
    refreshModel(news)
    val rowModifier = if (rowScope != null) with(rowScope) { modifier.weight(1f) } else modifier
    Column(rowModifier) {
        VocAnnotatedText(
            text = news.composeTitle ?: AnnotatedString(news.title ?: ""),
            inlineContent = news.composeTagInlineTextContent ?: mapOf(),
            color = if (news.isRead.value) READ_TITLE_COLOR else titleColor,
            fontSize = titleFontSize.sp,
            lineHeight = titleLineSpace.sp,
            maxLines = titleMaxLines,
            overflow = TextOverflow.Ellipsis
        )
        if (showBottom) {
            Spacer(Modifier.height(8.dp))
            NewsBottomLine(news)
        }
    }
}

/** Records the item as read and opens it. */
@Composable
private fun Modifier.openOnClick(item: NewsNormalViewModel): Modifier {
    val context = LocalContext.current
    return clickable {
        ReadNewsUtil.open(context, item.newsId, item)
        refreshModel(item)
    }
}

/** A news item: title with the picture beside it (picType 1), or the title alone. */
@Composable
fun NewsNormalComposable(item: NewsNormalViewModel) {
    refreshModel(item)
    Column(Modifier.fillMaxWidth().openOnClick(item).padding(horizontal = 13.dp, vertical = 12.dp)) {
        Row(Modifier.fillMaxWidth()) {
            if (item.picType == 1 && item.picLeft) NewsPicture(item.picUrl, Modifier.padding(end = 10.dp))
            Column(Modifier.weight(1f)) {
                NewsTitle(item)
                Spacer(Modifier.height(8.dp))
                NewsBottomLine(item)
            }
            if (item.picType == 1 && !item.picLeft) NewsPicture(item.picUrl, Modifier.padding(start = 10.dp))
        }
        Divider()
    }
}

/** A news item with a full-width picture under the title. */
@Composable
fun BigPictureComposable(item: NewsNormalViewModel) {
    refreshModel(item)
    Column(Modifier.fillMaxWidth().openOnClick(item).padding(horizontal = 13.dp, vertical = 12.dp)) {
        NewsTitle(item, maxLines = 2)
        Spacer(Modifier.height(8.dp))
        VocAsyncImage(
            data = item.picUrl,
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.height(8.dp))
        NewsBottomLine(item)
        Divider()
    }
}

/** A picture set: title, then three pictures in a row. */
@Composable
fun MultiplePicturesComposable(item: MultiplePicturesViewModel) {
    refreshModel(item)
    Column(Modifier.fillMaxWidth().openOnClick(item).padding(horizontal = 13.dp, vertical = 12.dp)) {
        NewsTitle(item, maxLines = 2)
        Spacer(Modifier.height(8.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            item.picUrls.take(3).forEach { url ->
                VocAsyncImage(
                    data = url,
                    modifier = Modifier.weight(1f).aspectRatio(4f / 3f).clip(RoundedCornerShape(4.dp)),
                    contentScale = ContentScale.Crop
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        NewsBottomLine(item)
        Divider()
    }
}

@Composable
private fun NewsPicture(url: String?, modifier: Modifier) {
    VocAsyncImage(
        data = url,
        modifier = modifier.width(114.dp).height(76.dp).clip(RoundedCornerShape(4.dp)),
        contentScale = ContentScale.Crop
    )
}

@Composable
private fun Divider() {
    Spacer(Modifier.padding(top = 12.dp).fillMaxWidth().height(0.5.dp).background(Color(0xFFEEEEEE)))
}

/** A live item's state at the top left of its picture: "直播中", "预告" or "回看". */
@Composable
fun LiveStatusComposable(liveStatus: String, boxScope: BoxScope) {
    val text = when (liveStatus) {
        "0" -> "预告"
        "1" -> "直播中"
        "2" -> "回看"
        else -> return
    }
    VocText(
        text = text,
        modifier = with(boxScope) {
            Modifier.align(Alignment.TopStart).padding(8.dp)
                .background(Color(0xFFE53935), RoundedCornerShape(2.dp)).padding(horizontal = 4.dp)
        },
        color = Color.White,
        fontSize = 10.sp
    )
}

/**
 * An item's title (with its tag, composeTitle, when TagUtil.showTag built one) drawn over a picture
 * (inside boxScope), and the source, time and comment count under it when showBottomInfo.
 */
@Composable
fun NewsCommonBottomComposable(
    data: BaseViewModel,
    titleMaxLines: Int,
    titleSize: Int,
    textColor: Color,
    modifier: Modifier,
    boxScope: BoxScope,
    fontWeight: FontWeight? = null,
    showBottomInfo: Boolean = true,
    lineHeight: TextUnit = TextUnit.Unspecified,
) {
    val router = data.router ?: (data as? News_ad)?.getRouter()
    Column(modifier) {
        VocAnnotatedText(
            text = data.composeTitle ?: AnnotatedString(router?.title ?: ""),
            color = textColor,
            fontSize = titleSize.sp,
            fontWeight = fontWeight,
            lineHeight = lineHeight,
            maxLines = titleMaxLines,
            overflow = TextOverflow.Ellipsis,
            inlineContent = data.composeTagInlineTextContent ?: mapOf()
        )
        val time = router?.publishTime ?: 0L
        if (showBottomInfo && time > 0) {
            VocText(text = DateUtil.formatTime(time), color = textColor, fontSize = 12.sp, maxLines = 1)
        }
    }
}

/** A group's title in its header row, taking the rest of the row; type 2 draws it bold. */
@Composable
fun NewsCommonBottomComposable(item: BaseViewModel, type: Int, textColor: Color, rowScope: RowScope) {
    Box(with(rowScope) { Modifier.weight(1f) }) {
        NewsCommonBottomComposable(item, 1, 15, textColor, Modifier, this, if (type == 2) FontWeight.Bold else null, showBottomInfo = false)
    }
}

/** An item's title under its picture, in the given size, lines and line height (plus lineSpacingDp). */
@Composable
fun NewsCommonBottomComposable(
    item: BaseViewModel,
    fontSize: Int,
    lineSpacingDp: Int,
    lineHeight: Int,
    fontColor: Color,
    modifier: Modifier,
    columnScope: ColumnScope,
    maxLines: Int,
) = Box(modifier) {
    NewsCommonBottomComposable(item, maxLines, fontSize, fontColor, Modifier, this, showBottomInfo = false, lineHeight = (lineHeight + lineSpacingDp).sp)
}

/** A group's title, bold, on one line. */
@Composable
fun TitleText(text: String, fontSize: Int, color: Color) {
    VocText(text = text, color = color, fontSize = fontSize.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
