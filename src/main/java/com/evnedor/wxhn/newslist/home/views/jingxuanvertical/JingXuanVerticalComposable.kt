/*
 * Renders one feed section as a header row (title plus a "更多" button), then a horizontal strip of
 * image cards, then a divider. JingXuanVerticalComposable is the entry point. It hands its view
 * model to JingXuanHeader, whose button calls onItemClick, and it fills a LazyRow through
 * addVerticalItems with one JingXuanScaleItem per entry in items. Every card in the strip gets its
 * box size from the section's scaleType, and tapping a card opens that card's own router. Header
 * title sizes follow the font scale observed from FontSizeUtil.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuanvertical

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cn.com.elrotor.composebase.composables.VocAnnotatedText
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.composables.hexColor
import cn.com.elrotor.composebase.dimen.baseFontScale
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.mobile.common.services.IntentUtil
import cn.com.elrotor.mobile.common.utils.FontSizeUtil
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.common.webview.SchemeUtil
import coil.compose.AsyncImage
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel
import com.evnedor.wxhn.newslist.home.views.video.VideoColletionUtil

/**
 * Draws a 20dp circle in a faint translucent black with the arrow icon centred inside it. The
 * caller's modifier is applied before the size, so padding passed in offsets the badge within its
 * parent.
 */
@Composable
private fun PlayIconOverlay(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(dimenDp(20))
            .background(Color(0x18000000), CircleShape)
    ) {
        VocAsyncImage(
            data = R.mipmap.ic_time_arrow,
            modifier = Modifier
                .size(dimenDp(9), dimenDp(10))
                .align(Alignment.Center),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * The title box takes weight(1f), so it fills the width the button leaves and the button stays at
 * the row's end. The title is drawn only when composeTitle is non-null, and a null inline-content
 * map falls back to an empty one.
 */
@Composable
private fun JingXuanHeader(viewModel: JingXuanVerticalViewModel, weight: FontWeight = FontWeight.Medium, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = dimenDp(13), end = dimenDp(13), bottom = dimenDp(10)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {

        Box(modifier = Modifier.weight(1f)) {
            viewModel.composeTitle?.let {
                JingXuanHeaderTitleComposable(
                    title = it,
                    inlineContent = viewModel.composeTagInlineTextContent ?: mapOf(),
                    fontSize = 15,
                    maxLines = 2,
                    weight = weight,
                    color = Color.Black,
                    singleLine = false
                )
            }
        }
        // The button keeps its own intrinsic width. Tapping it runs the onClick passed in, which
        // JingXuanVerticalComposable wires to onItemClick.
        Row(
            modifier = Modifier
                .border(0.5.dp, Color.LightGray)
                .padding(horizontal = dimenDp(5), vertical = dimenDp(2))
                .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            VocText(
                text = "更多",
                color = Color(0xFF333333),
                fontSize = dimenSp(10)
            )
            AsyncImage(model = R.mipmap.icon_live_arrow, contentDescription = null, modifier = Modifier.padding(start = dimenDp(3)).width(dimenDp(4)).height(dimenDp(7)))
        }
    }
}

/**
 * Text sizes grow by a whole-sp step taken from the user's font scale. The ratio fontScale /
 * baseFontScale() is truncated by toInt: a ratio of 1.9 adds 1 sp, and any ratio below 1 adds 0.
 * The observed fontScale must already hold a value, because the !! does not accept null.
 */
@Composable
private fun JingXuanHeaderTitleComposable(
    title: AnnotatedString,
    inlineContent: Map<String, InlineTextContent>,
    fontSize: Int = 15,
    maxLines: Int = 3,
    weight: FontWeight = FontWeight.Medium,
    minLines: Int = 1,
    color: Color = Color(0xFF222222),
    singleLine: Boolean = false,
) {
    val fontScale by FontSizeUtil.fontScale.observeAsState()
    val scale = (fontScale!! / baseFontScale()).toInt()
    // IntrinsicSize.Max sizes the Box to the title's widest line. The underline Spacers'
    // fillMaxWidth then spans the text instead of the whole row, and BottomStart pins them under
    // it.
    Box(modifier = Modifier.width(IntrinsicSize.Max), contentAlignment = Alignment.BottomStart) {
        // The bars are drawn only when singleLine is true. JingXuanHeader passes false, so the
        // header in this file shows no bars.
        if (singleLine) {
            // Gradient underline drawn behind the bottom of the title
            Spacer(
                modifier = Modifier
                    .padding(bottom = dimenDp(4))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color(0xFFE32416),
                                Color(0x8AE32416),
                                Color(0x5AE32416),
                                Color(0x1AE32416)
                            )
                        )
                    )
                    .height(dimenDp(5))
                    .fillMaxWidth()
            )
            // This second bar is 2dp tall and sits flush at the bottom, below the 5dp bar, which
            // is raised by 4dp. Its last colour stop differs from the first bar's.
            Spacer(
                modifier = Modifier
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color(0xFFE32416),
                                Color(0x8AE32416),
                                Color(0x5AE32416),
                                Color(0x1A803E39)
                            )
                        )
                    )
                    .height(dimenDp(2))
                    .fillMaxWidth()
            )
        }

        // Line height is the font size plus 7 sp, and both are shifted by scale. For example, 15
        // with scale 0 gives 15sp text on a 22sp line, and scale 1 gives 16 on 23. When singleLine
        // is true, 3dp of bottom padding lifts the text above the bars.
        VocAnnotatedText(
            text = title,
            fontSize = dimenSp(fontSize + scale),
            lineHeight = dimenSp(fontSize + 7 + scale),
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            minLines = minLines,
            modifier = Modifier.padding(bottom = if (singleLine) dimenDp(3) else dimenDp(0)),
            color = color,
            fontWeight = weight,
            inlineContent = inlineContent,
        )
    }

}

/**
 * Section entry point. 13dp spacers frame the content above and below, and the header title is
 * forced to ExtraBold.
 */
@Composable
fun JingXuanVerticalComposable(item: JingXuanVerticalViewModel) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(dimenDp(13)))
        JingXuanHeader(item, FontWeight.ExtraBold) { onItemClick(context, item) }
        // With no items the strip is skipped entirely, but the header, spacing and divider are
        // still drawn.
        if (item.items.isNotEmpty()) {
            LazyRow(
                contentPadding = PaddingValues(horizontal = dimenDp(13)),
                horizontalArrangement = Arrangement.spacedBy(dimenDp(4)),
            ) {
                // The LazyRow's own scope is passed in, so the cards become lazily composed row
                // items.
                addVerticalItems(item, context, this)
            }
        }

        Spacer(modifier = Modifier.height(dimenDp(13)))

        Divider(
            color = Color(0xFFECECEC),
            thickness = 0.8.dp,
            modifier = Modifier
                .padding(horizontal = dimenDp(13))
                .fillMaxWidth()
        )
    }
}

/**
 * Each card is a fixed 124dp-wide column. A tap navigates only when router is non-null; otherwise
 * it does nothing.
 */
@Composable
private fun JingXuanScaleItem(
    model: JingXuanViewModel.JingXuanItemViewModel,
    type: JingXuanScaleType,
    context: Context
) {
    Column(
        modifier = Modifier
            .width(dimenDp(124))
            .clickable {
                model.router?.let { IntentUtil.navigate(context, it) }
            }
    ) {
        // SCALE_9_16 gives a tall 124×220dp box. Every other type gets 130×173dp.
        Box(
            modifier = if (type == JingXuanScaleType.SCALE_9_16) {
                Modifier.size(dimenDp(124), dimenDp(220))
            } else {
                Modifier.size(dimenDp(130), dimenDp(173))
            }
        ) {
            // ContentScale.Fit keeps the whole image visible inside the box, leaving empty bands
            // when its aspect differs. The placeholder shows while the image loads.
            VocAsyncImage(
                data = model.imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
                usePlaceholder = true
            )
            // Declared after the image, so the badge draws on top, inset 9dp from the top-start
            // corner.
            PlayIconOverlay(Modifier.padding(dimenDp(9)))
        }
        // minLines = 2 together with maxLines = 2 gives every shown title the same two-line
        // height, so cards with one-line titles line up with the rest. Longer titles end in an
        // ellipsis.
        if (model.showTitle) {
            VocText(
                text = model.title.toString(),
                modifier = Modifier
                    .padding(top = dimenDp(9))
                    .fillMaxWidth(),
                color = hexColor("#131516"),
                fontSize = scaledSp(13),
                lineHeight = dimenSp(19),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2
            )
        }
    }
}

/**
 * Adds one card per entry in viewModel.items, keyed by position. All cards share the section-level
 * scaleType, not a per-item value.
 */
private fun addVerticalItems(
    viewModel: JingXuanVerticalViewModel,
    context: Context,
    scope: LazyListScope
) {
    scope.items(viewModel.items) { item ->
        JingXuanScaleItem(
            model = item,
            type = viewModel.scaleType,
            context = context
        )
    }
}

/**
 * Chooses one target in priority order: a non-empty url is parsed and opened as a scheme;
 * otherwise a non-empty collection_id opens that video collection with its title and url;
 * otherwise navigation falls back to router. TextUtils.isEmpty treats both null and "" as empty,
 * so either one moves on to the next branch.
 */
fun onItemClick(context: Context, viewModel: JingXuanVerticalViewModel) {
    if (!TextUtils.isEmpty(viewModel.url)) {
        SchemeUtil.openScheme(
            context,
            Uri.parse(viewModel.url)
        )
    } else if (!TextUtils.isEmpty(viewModel.collection_id)) {
        VideoColletionUtil.openCollection(
            viewModel.collection_id,
            viewModel.collection_title,
            viewModel.collection_url
        )
    } else {
        IntentUtil.navigate(
            context,
            viewModel.router
        )
    }

}
