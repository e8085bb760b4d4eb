/*
 * Draws the single row under a list video, from left to right: an optional topic tag, an optional
 * media account, an optional channel label, the publish time, then the like, comment, share and
 * not-interested controls pushed to the right end. Every value is read from the passed
 * VideoViewModel and its nested router and commonBottomViewModel. Taps on the media account go
 * back to the model through onXhnHaoClicked. Taps on the channel label go to navigateToChannel,
 * which opens the column list only when the hosting Context's class name marks it as the homepage.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.composables.parseColor
import cn.com.elrotor.composebase.dimen.os
import cn.com.elrotor.composebase.dimen.qt
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.DateUtil
import coil.compose.AsyncImage
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNotInterestComposable
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

@Composable
fun ListVideoBottomComposable(
    viewModel: VideoViewModel,
) {
    // The Context is used only for its class name, which decides whether the channel label can
    // navigate.
    val mContext = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //来源、评论、分享
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = qt(7)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 话题标签 若有
            if (viewModel.commonBottomViewModel != null && viewModel.commonBottomViewModel?.tagType!! > 0)
                // The badge appears only when a bottom model exists and its tagType is above zero.
                // For example, tagType 0 hides it, and the source and time shift left to fill the
                // space.
                Box(
                    modifier = Modifier
                        .padding(end = qt(6))
                        .width(qt(25))
                        .height(qt(13))
                        .clip(RoundedCornerShape(qt(1)))
                        .background(parseColor("#FCF1E6")),
                    contentAlignment = Alignment.Center
                ) {
                    // The badge has a fixed width, so the text from getTagText is centred in that
                    // box rather than sizing it.
                    VocText(
                        text = viewModel.commonBottomViewModel?.getTagText()!!,
                        color = parseColor("#BB6E4E"),
                        fontSize = os(10),
                        fontFamily = null
                    )
                }
            if (viewModel.isShowXhnHao) {
                // The whole account row is one click target, so the icon, the name and the arrow
                // all trigger onXhnHaoClicked.
                Row(
                    modifier = Modifier
                        .padding(end = qt(6))
                        .clickable { onXhnHaoClicked(viewModel) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // TextUtils.isEmpty is true for both null and "", so a missing icon leaves out
                    // the image and its right padding together.
                    if (!TextUtils.isEmpty(viewModel.router.mediaIcon)) {
                        AsyncImage(
                            model = viewModel.router.mediaIcon,
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .padding(end = qt(3))
                                .size(qt(13)),
                        )
                    }
                    // The name and the trailing arrow share this check. An account with an icon
                    // but no name shows the icon alone, with no arrow.
                    if (!TextUtils.isEmpty(viewModel.router.mediaName)) {
                        VocText(
                            text = viewModel.router.mediaName,
                            color = Color(0xFF333333),
                            fontSize = os(10)
                        )
                        AsyncImage(
                            model = R.mipmap.ic_xs_channel_arrow,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = qt(2))
                                .width(qt(4))
                                .height(qt(7)),
                        )
                    }
                }
            }
            if (viewModel.isShowClassName) {
                // Computed during composition and captured by the click lambda below. For example,
                // a Context whose class is named com.x.SplashActivity gives true, and any other
                // activity gives false.
                val isHomepage: Boolean = mContext.javaClass.name.contains("SplashActivity")
                // The clip is applied before clickable, so the pressed indication follows the
                // rounded shape.
                Row(
                    modifier = Modifier
                        .padding(end = qt(6))
                        .clip(RoundedCornerShape(qt(18)))
                        .clickable {
                            // The click is registered on every screen, but on non-homepage screens
                            // navigateToChannel does nothing.
                            navigateToChannel(isHomepage, viewModel)
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (!TextUtils.isEmpty(viewModel.ClassIcon)) {
                        AsyncImage(
                            model = viewModel.ClassIcon,
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .padding(end = qt(3))
                                .size(qt(13)),
                        )
                    }
                    // The channel name is drawn whenever the label is shown, even when ClassIcon
                    // is empty.
                    VocText(
                        text = viewModel.channel_name,
                        color = parseColor("#515559"),
                        fontSize = os(11),
                        fontFamily = null,
                        lineHeight = os(16)
                    )
                    // The arrow appears only where a tap actually navigates, so the hint matches
                    // the behaviour.
                    if (isHomepage) {
                        AsyncImage(
                            model = R.mipmap.ic_xs_channel_arrow,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = qt(2))
                                .width(qt(4))
                                .height(qt(7)),
                        )
                    }
                }
            }
            VocText(
                text = DateUtil.formatTime(viewModel.publish_time),
                color = Color(0xFF9EA4A9),
                fontSize = os(10),
                fontFamily = null
            )
            // With weight(1f) the spacer takes all the width left over in the Row, which pushes
            // every control after it to the end edge.
            Spacer(
                modifier = Modifier
                    .height(qt(5))
                    .weight(1f)
            )
            // Live videos leave out the like and comment controls, and the share button still
            // appears. The like control gets the current zanCount and the video's vid.
            if (!viewModel.isLiveVideo){
                ListZanComposable(
                    Modifier.padding(end = qt(13)),
                    viewModel.zanCount,
                    viewModel,
                    viewModel.videoPackage.vid
                )
            }
            if (!viewModel.isLiveVideo)
                VideoCommentComposable(viewModel)
            ShareButtonComposable(
                Modifier.size(qt(14)),
                model = viewModel,
                videoId = viewModel.videoPackage.vid)

            // Applying padding, then size, then padding gives a qt(19) box whose inner qt(4)
            // padding on each side leaves a qt(11) area for the button's content.
            if (viewModel.commonBottomViewModel != null && viewModel.commonBottomViewModel?.showNotInterest!!)
                NewsNotInterestComposable(
                    Modifier
                        .padding(start = qt(13))
                        .size(qt(19))
                        .padding(qt(4)),
                    mModel = viewModel.commonBottomViewModel,
                    model = viewModel)
        }
    }
}

private fun onXhnHaoClicked(
    model: VideoViewModel,
) {
    // A thin wrapper so the clickable lambda above stays a single call.
    model.onXhnHaoClicked()
}

private fun navigateToChannel(isHomepage: Boolean, model: VideoViewModel) {
    // Non-homepage callers return without any effect.
    if (isHomepage) {
        // The column type is -1 for the special build. Otherwise it is router.columnType parsed as
        // an Int: "3" gives 3, while null or "abc" gives null.
        SPIInstance.newsService.startColumnListActivity(
            null,
            model.channel_name,
            model.channel_id.toString(),
            null,
            null,
            null,
            null,
            if (ComposeBaseApplication.isSpecialBuild) -1 else model.router.columnType?.toIntOrNull()
        )
    }
}
