/*
 * Draws the article detail page's bottom bar as one fixed-height horizontal row: a comment input
 * pill that stretches to fill the spare width, then a like button, a comment or back-to-top
 * button, a share icon and an optional reporter icon. The parameters only carry state and
 * callbacks, so the caller owns all counts and flags and must pass new values for the bar to
 * change. The comment/back-to-top slot animates between its two forms whenever commentToggled
 * flips, and each tap simply calls the matching callback.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.TextView
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.mobile.common.R
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * 文章详情底部栏。
 */
@Composable
fun NewsDetailBottomBar(
    commentEnabled: Boolean,
    commentCount: Int,
    likeCount: Int,
    liked: Boolean,
    likeIconUrl: String? = null,
    likedIconUrl: String? = null,
    commentToggled: Boolean = false,
    showReporter: Boolean = false,
    onCommentInputClick: () -> Unit,
    onCommentIconClick: () -> Unit,
    onBackToTop: () -> Unit = {},
    onLikeClick: () -> Unit,
    onShareClick: () -> Unit,
    onReporterClick: () -> Unit = {},
    onEmojiClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // The context is needed only to build Coil image requests for remote like icons.
    val context = androidx.compose.ui.platform.LocalContext.current
    // 有远程点赞图标时加载远程图片，否则使用本地资源
    val likeImageModel: Any = if (liked && !likedIconUrl.isNullOrEmpty()) {
        // Only the URL that matches the current state is used. For example, liked=true with
        // likedIconUrl=null but likeIconUrl set falls back to the local btn_liked image rather
        // than the unliked URL. The placeholder and error images are the same local images, so a
        // slow or failed load still shows the right state.
        ImageRequest.Builder(context)
            .data(likedIconUrl)
            .crossfade(true)
            .placeholder(R.mipmap.btn_liked)
            .error(R.mipmap.btn_liked)
            .build()
    } else if (!liked && !likeIconUrl.isNullOrEmpty()) {
        ImageRequest.Builder(context)
            .data(likeIconUrl)
            .crossfade(true)
            .placeholder(R.mipmap.btn_like)
            .error(R.mipmap.btn_like)
            .build()
    } else {
        // Both branches leave likeImageModel as either an ImageRequest or an Int resource id,
        // which is why it is typed Any. AsyncImage accepts either one as its model.
        if (liked) R.mipmap.btn_liked else R.mipmap.btn_like
    }

    // The outer row has a fixed 45-unit height, and every child is centred vertically inside it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(45.dimenDp)
            .background(Color.White),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this pill whatever width the fixed-size icons leave over. clip comes
        // before background and clickable, so both the grey fill and the press ripple keep the
        // rounded corners. When commentEnabled is false the pill stays visible but ignores taps.
        Row(
            modifier = Modifier
                .weight(1f)
                .height(28.dimenDp)
                .padding(start = 10.dimenDp, end = 9.dimenDp)
                .clip(RoundedCornerShape(3.dimenDp))
                .background(color = Color(0xFFF5F5F5))
                .clickable(enabled = commentEnabled, role = Role.Button, onClick = onCommentInputClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label's own weight lets it ellipsize on one line while still leaving room for
            // the emoji icon on its right.
            TextView(
                text = if (commentEnabled) "发表评论" else "评论已关闭",
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 9.dimenDp),
                color = Color(0xFF8C9095),
                size = 13.dimenSp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The emoji icon appears only when this build flag is true. Because clickable follows
            // size(24) and padding(4), only the inner 16-unit area responds to taps.
            if (ComposeBaseApplication.isSpecialBuild) {
                Image(
                    painter = painterResource(id = R.mipmap.icon_biaoqing),
                    contentDescription = "表情",
                    modifier = Modifier
                        .size(24.dimenDp)
                        .padding(4.dimenDp)
                        .clickable(role = Role.Button, onClick = onEmojiClick)
                )
            }
        }

        // clickable comes before padding, so the tappable area includes the 5-unit horizontal
        // padding on both sides of the icon.
        Box(
            modifier = Modifier
                .clickable(role = Role.Button, onClick = onLikeClick)
                .padding(horizontal = 5.dimenDp)
        ) {
            // FillBounds stretches any remote icon to exactly 18 by 18, whatever its aspect ratio.
            AsyncImage(
                model = likeImageModel,
                contentDescription = "点赞",
                modifier = Modifier
                    .size(18.dimenDp)
                    .align(Alignment.CenterStart),
                contentScale = ContentScale.FillBounds
            )

            // The count shows only when it is positive, so zero or negative values hide the badge.
            // The 12-unit start padding moves the number right of the icon's edge. The 16-unit
            // bottom padding makes the Box taller than the text, which pushes the CenterStart icon
            // down so the number sits above it like a badge.
            if (likeCount > 0) {
                TextView(
                    text = likeCount.toString(),
                    modifier = Modifier
                        .padding(start = 12.dimenDp, bottom = 16.dimenDp)
                        .defaultMinSize(minWidth = 16.dimenDp),
                    color = Color(0xFFF6261E),
                    size = 9.dimenSp
                )
            }
        }

        // commentToggled 为 true 时显示回到顶部按钮，否则显示评论按钮
        AnimatedContent(
            targetState = commentToggled,
            transitionSpec = {
                ContentTransform(
                    targetContentEnter = fadeIn() + scaleIn(initialScale = 0.5f),
                    initialContentExit = fadeOut() + scaleOut(targetScale = 0.5f),
                    sizeTransform = SizeTransform(clip = false)
                )
            },
            label = "CommentButtonToggle"
        ) { showBackToTop ->
            Box(
                modifier = Modifier
                    .padding(start = 4.dimenDp)
                    .defaultMinSize(minWidth = 28.dimenDp, minHeight = 28.dimenDp)
                    .clickable(
                        role = Role.Button,
                        onClick = if (showBackToTop) onBackToTop else onCommentIconClick
                    ),
                contentAlignment = Alignment.CenterStart
            ) {
                // This branch reads the lambda's showBackToTop, not commentToggled. That way,
                // during a transition the outgoing content keeps its old icon and click callback
                // while it fades and scales out.
                if (showBackToTop) {
                    Image(
                        painter = painterResource(id = R.mipmap.btn_back_to_news),
                        contentDescription = "回到顶部",
                        modifier = Modifier.size(18.dimenDp)
                    )
                } else {
                    // The comment icon and its count badge overlap inside a Box, just like the
                    // like button.
                    Box {
                        Image(
                            painter = painterResource(
                                id = if (commentCount > 0) {
                                    // The alternate icon is chosen under the same commentCount > 0
                                    // condition that shows the badge, so the two always change
                                    // together.
                                    R.mipmap.btn_pinglun_gap
                                } else {
                                    R.mipmap.btn_pinglun
                                }
                            ),
                            contentDescription = "评论",
                            modifier = Modifier
                                .size(18.dimenDp)
                                .align(Alignment.CenterStart)
                        )

                        // This badge uses an 8-unit start offset, compared with 12 units on the
                        // like badge.
                        if (commentCount > 0) {
                            TextView(
                                text = commentCount.toString(),
                                modifier = Modifier
                                    .padding(start = 8.dimenDp, bottom = 16.dimenDp)
                                    .defaultMinSize(minWidth = 16.dimenDp),
                                color = Color(0xFFF6261E),
                                size = 9.dimenSp
                            )
                        }
                    }
                }
            }
        }

        // The modifier order sets the touch and drawing areas. The 2/8 outer padding sits outside
        // the 28-unit tappable square, and the inner 5-unit padding shrinks the drawn icon to 28 −
        // 2×5 = 18 units.
        Image(
            painter = painterResource(id = R.mipmap.icon_share),
            contentDescription = "分享",
            modifier = Modifier
                .padding(start = 2.dimenDp, end = 8.dimenDp)
                .size(28.dimenDp)
                .clickable(role = Role.Button, onClick = onShareClick)
                .padding(5.dimenDp)
        )

        // The reporter icon is added at the far end of the row only when showReporter is true. Its
        // inner padding draws it at 20 by 18 units inside the 28-unit tap target, and the 2-unit
        // top padding shifts it slightly down.
        if (showReporter) {
            Image(
                painter = painterResource(id = R.mipmap.ic_news_reporter),
                contentDescription = "问记者",
                modifier = Modifier
                    .padding(top = 2.dimenDp, end = 11.dimenDp)
                    .size(28.dimenDp)
                    .clickable(role = Role.Button, onClick = onReporterClick)
                    .padding(horizontal = 4.dimenDp, vertical = 5.dimenDp)
            )
        }
    }
}
