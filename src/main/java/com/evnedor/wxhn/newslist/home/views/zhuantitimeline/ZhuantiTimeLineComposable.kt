/*
 * Renders a topic timeline card in Compose: a banner image, the topic title, up to ten news rows
 * joined by a vertical timeline drawn on a narrow canvas, and a closing "查看全部" row.
 * ZhuantiTimeLineComposable builds the card and passes each of the first ten entries of
 * item.topic.news to ZhuantiTextComposable, together with whether it is the first entry. That flag
 * decides whether a line is drawn above the entry's dot. Each row puts a TimeLineNode left of its
 * content inside a Row of intrinsic minimum height, so the canvas spans exactly the row and the
 * lines of neighbouring rows meet. Tapping the card or a news row navigates to the model's router
 * and then saves read history, while the "查看全部" row only navigates.
 */
package com.evnedor.wxhn.newslist.home.views.zhuantitimeline

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import cn.com.elrotor.composebase.composables.AppText
import cn.com.elrotor.composebase.composables.clickableModifier
import cn.com.elrotor.composebase.composables.coloredShadow
import cn.com.elrotor.composebase.dimen.designDp
import cn.com.elrotor.composebase.dimen.designDpDecimal
import cn.com.elrotor.composebase.dimen.designSp
import cn.com.elrotor.mobile.common.services.IntentUtil
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.common.views.NetworkImage
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsTitleAndBottom
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel
import java.util.Date

/**
 * Two stacked rows carry one continuous line. The date row draws a dot, the line below it and,
 * unless first, the line above. The title row draws no dot, only a line from top to bottom, so the
 * timeline runs past the title down to the next entry.
 */
@Composable
fun ZhuantiTextComposable(item: ZhuantiTextViewModel, isFirst: Boolean) {
    val context = LocalContext.current
    Column(
        Modifier.clickable {
            openZhuantiTextAndMarkRead(context, item)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // IntrinsicSize.Min makes the row as tall as its content's minimum intrinsic height. The
        // fillMaxHeight canvas in TimeLineNode then stretches to the text height rather than
        // taking an unbounded one.
        Row(
            Modifier.height(IntrinsicSize.Min)
        ) {
            TimeLineNode(true, !isFirst, true)
            // Date takes milliseconds, so publish_time is read as seconds and scaled by 1000
            // before formatting.
            AppText(
                text = DateUtil.formatForTimeLineView(Date(1000*item.publish_time)),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = designDp(6)),
                color = Color(0xFF999999),
                fontSize = designSp(px = 10),
                fontWeight = FontWeight.Normal,
                fontSizePx = designSp(px = 13)
            )
        }
        Row(
            Modifier.height(IntrinsicSize.Min)
        ) {
            TimeLineNode(false, true, true)
            NewsTitleAndBottom(
                news = item,
                titleColor = Color(0xFF000000),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = designDp(6), top = designDp(3), bottom = designDp(12)),
                titleFontSize = 13,
                titleMaxLines = 2,
                titleLineSpace = 21,
                rowScope = this,
                showBottom = false,
            )
        }
    }
}

/**
 * A canvas 8 design-dp wide that fills its parent's height, so it relies on the parent Row
 * bounding that height. The three flags go unchanged to drawTimeLineCanvas.
 */
@Composable
fun TimeLineNode(crircle: Boolean, lineTop: Boolean, lineBottom: Boolean) {
    Canvas(
        modifier = Modifier
            .fillMaxHeight()
            .width(designDp(8)),
        onDraw = {
            drawTimeLineCanvas(crircle, lineTop, lineBottom, this)
        }
    )
}

/**
 * Modifier order matters for the inner card: clip comes before background and clickable, so the
 * white fill and the touch ripple both follow the rounded corners.
 */
@Composable
fun ZhuantiTimeLineComposable(item: ZhuantiTimeLineViewModel) {
    val context = LocalContext.current
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //专题内容
        Column(
            Modifier
                .padding(start = designDp(13), top = designDp(13), end = designDp(13))
                .coloredShadow(Color(0x14000000), designDp(0), designDp(2), designDp(8), designDp(3))
                .clip(RoundedCornerShape(designDp(3)))
                .background(Color.White)
                .clickable { openTimeLineAndMarkRead(context, item) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //banner图
                NetworkImage(
                    imageUrl = item.picture_url,
                    "",
                    Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                    crossfade = true,
                )
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = designDp(10), end = designDp(10), top = designDp(10), bottom = designDp(9)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    NewsTitleAndBottom(
                        news = item,
                        titleColor = Color.Black,
                        titleFontSize = 15,
                        titleMaxLines = 1,
                        titleLineSpace = 23,
                        columnScope = this,
                        showBottom = false,
                    )
                    Spacer(
                        Modifier.size(designDp(10))
                    )
                    // take(10) caps the timeline at ten rows and accepts shorter lists. With an
                    // empty list no news rows appear, and TitleAndMore gets false, so its dot has
                    // no line above because nothing precedes it.
                    item.topic.news.take(10).let {
                        it.forEachIndexed { index, model ->
                            ZhuantiTextComposable(model, index == 0)
                        }
                        TitleAndMore(item, it.isNotEmpty())
                    }
                }
            }
        }
        // A grey bar 9 design-dp tall below 13 design-dp of padding separates this card from
        // whatever follows it in the list.
        Spacer(
            Modifier
                .padding(top = designDp(13))
                .fillMaxWidth()
                .height(designDp(9))
                .background(Color(0xFFF8F8F8))
        )
    }
}

/**
 * Closes the timeline: the dot gets a line above only when showTop is true and never a line below,
 * so the line ends at this row. Tapping it only navigates; unlike the card, it does not save read
 * history.
 */
@Composable
fun TitleAndMore(item: ZhuantiTimeLineViewModel, showTop: Boolean) {
    val context = LocalContext.current
    //查看全部
    Row(
        clickableModifier(Modifier.fillMaxWidth()) {
            openTimeLineRoute(context, item)
        }.height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TimeLineNode(true, showTop, false)
        AppText(
            "查看全部",
            Modifier
                .padding(start = designDp(6), end = designDp(3))
                .align(Alignment.CenterVertically),
            color = Color(0xFF666666),
            fontSize = designSp(px = 12),
            fontSizePx = designSp(px = 15)
        )
        Image(
            painterResource(id = R.mipmap.zhuanti_right_more),
            null,
            modifier = Modifier
                .size(width = designDp(8), height = designDp(9))
                .align(Alignment.CenterVertically)
        )
    }
}

/**
 * Declared as a DrawScope extension but draws through the canvas parameter; the only caller passes
 * its own DrawScope, so both refer to the same surface.
 */
private fun DrawScope.drawTimeLineCanvas(
    crircle: Boolean,
    lineTop: Boolean,
    lineBottom: Boolean,
    canvas: DrawScope
) {
    // The dot sits at the centre of the canvas: the middle of its 8 design-dp width and of the row
    // height.
    val cx = canvas.size.width / 2f
    val cy = canvas.size.height / 2f
    val lineColor = Color(0xFFDADADA)
    val dotColor = Color(0xFFE32416)
    val haloColor = dotColor.copy(alpha = 0.18f)
    // The stroke width is clamped to at least one pixel so the line stays visible on low-density
    // screens; a value converting to 0.6 px is drawn at 1 px.
    val lineWidth = with(canvas) { designDpDecimal(0.8).toPx() }.coerceAtLeast(1f)
    val dotRadius = with(canvas) { designDpDecimal(2.5).toPx() }
    val innerRadius = with(canvas) { designDp(1).toPx() }
    val gap = with(canvas) { designDp(2).toPx() }
    // With a dot, the lines stop a gap short of the halo: for cy 20 px, radius 5 and gap 4, the
    // top line ends at 11 and the bottom line starts at 29. Without a dot both meet at cy and form
    // one unbroken line.
    val topEnd = if (crircle) cy - dotRadius - gap else cy
    val bottomStart = if (crircle) cy + dotRadius + gap else cy
    if (lineTop) {
        // coerceAtLeast keeps the end inside the canvas when the row is shorter than halo plus
        // gap.
        canvas.drawLine(
            color = lineColor,
            start = Offset(cx, 0f),
            end = Offset(cx, topEnd.coerceAtLeast(0f)),
            strokeWidth = lineWidth,
        )
    }
    if (lineBottom) {
        // coerceAtMost does the same at the bottom edge, so the start never goes past the canvas
        // height.
        canvas.drawLine(
            color = lineColor,
            start = Offset(cx, bottomStart.coerceAtMost(canvas.size.height)),
            end = Offset(cx, canvas.size.height),
            strokeWidth = lineWidth,
        )
    }
    // The translucent halo, 2.5 design-dp at 18% alpha, is drawn first. The opaque 1 design-dp
    // core is drawn after it so that it sits on top.
    if (crircle) {
        // 外圈浅色光晕 + 内圈实心
        canvas.drawCircle(
            color = haloColor,
            radius = dotRadius,
            center = Offset(cx, cy),
        )
        canvas.drawCircle(
            color = dotColor,
            radius = innerRadius,
            center = Offset(cx, cy),
        )
    }
}

private fun openTimeLineRoute(context: Context, model: ZhuantiTimeLineViewModel) =
    IntentUtil.navigate(context, model.router)

/**
 * Navigation comes first and read history is saved afterwards, through the view model's own
 * saveReadHistory.
 */
private fun openTimeLineAndMarkRead(context: Context, model: ZhuantiTimeLineViewModel) {
    IntentUtil.navigate(context, model.router)
    model.saveReadHistory()
}

/**
 * Same order as the card click, but for one news entry, so each entry records its own read state.
 */
private fun openZhuantiTextAndMarkRead(context: Context, model: ZhuantiTextViewModel) {
    IntentUtil.navigate(context, model.router)
    model.saveReadHistory()
}
