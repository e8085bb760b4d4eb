/*
 * Draws a vertical strip of actions over a witness detail item: the author avatar, then like,
 * comment and share buttons. Each button hands the same item back through its own callback. The
 * overlay composable picks icons and texts from the model. It passes the drawing to the avatar and
 * action-item composables, which share one centred, top-aligned column layout. Nothing is drawn
 * while the model is null.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.composables.click
import cn.com.elrotor.composebase.dimen.dpToPx
import cn.com.elrotor.composebase.dimen.pxToTextDpOf
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.wxhn.splash.mainpagepopuptasks.localnews.VerticalSpacer
import cn.com.elrotor.mobile.xhnmedia.R

@Composable
fun WitnessDetailActionOverlayComposable(
    model: WitnessDetailItemUiModel?,
    modifier: Modifier = Modifier,
    onAvatarClick: (WitnessDetailItemUiModel) -> Unit,
    onLikeClick: (WitnessDetailItemUiModel) -> Unit,
    onCommentClick: (WitnessDetailItemUiModel) -> Unit,
    onShareClick: (WitnessDetailItemUiModel) -> Unit,
) {
    // Returning early emits no column and no spacers, so a null model takes up no space.
    if (model == null) return

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        WitnessDetailAvatarActionComposable(model, onAvatarClick)
        VerticalSpacer(23, Modifier)

        // The icon depends only on isLiked; likeCount has no effect on it.
        val likeIcon = if (model.isLiked) {
            R.mipmap.ic_witness_detail_like
        } else {
            R.mipmap.ic_witness_detail_unlike
        }
        // A whitespace-only count such as "  " becomes empty text, so no stray spaces are shown
        // under the like icon.
        val likeText = model.likeCount.takeIf { it.isNotBlank() } ?: ""
        WitnessDetailActionItemComposable(likeIcon, likeText, { onLikeClick(model) })
        VerticalSpacer(20, Modifier)

        // Falls back to the label when there is no comment yet
        val commentText = model.commentCount.takeIf { it.isNotBlank() && it != "0" } ?: "\u8bc4\u8bba"
        // For example, commentCount "12" shows "12", while "0" or a blank value shows the fallback
        // label.
        WitnessDetailActionItemComposable(R.mipmap.icon_witness_comment, commentText, { onCommentClick(model) })
        VerticalSpacer(18, Modifier)

        // The share caption is fixed and never comes from the model.
        WitnessDetailActionItemComposable(R.mipmap.ic_witness_detail_share, "\u5206\u4eab", { onShareClick(model) })
    }
}

@Composable
fun WitnessDetailAvatarActionComposable(
    model: WitnessDetailItemUiModel,
    onAvatarClick: (WitnessDetailItemUiModel) -> Unit,
) {
    // When showNewsTag is true the avatar gets a plain Modifier, so taps on it do nothing and
    // onAvatarClick is never called.
    val clickableModifier = if (model.showNewsTag) {
        Modifier
    } else {
        Modifier.click {
            onAvatarClick(model)
        }
    }

    Column(
        modifier = clickableModifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The clip comes before the border, so the 1dp white ring follows the round edge. If
        // loading fails, icon_witness_head is shown instead.
        VocAsyncImage(
            data = model.authorAvatar,
            contentDescription = model.authorName,
            modifier = Modifier
                .size(40.dpToPx())
                .clip(CircleShape)
                .border(1.dp, Color.White, CircleShape),
            contentScale = ContentScale.Crop,
            errorDrawableRes = R.drawable.icon_witness_head,
        )
    }
}

/**
 * Draws one icon with a caption under it; the whole column, icon and text together, is the click
 * target.
 */
@Composable
fun WitnessDetailActionItemComposable(
    @DrawableRes icon: Int,
    text: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.click(onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The drawable resource id is passed as the image data, so the same loader draws local
        // icons as well as remote avatars.
        VocAsyncImage(icon, modifier = Modifier.size(30.dpToPx()), contentScale = ContentScale.Fit)
        VocText(
            text = text,
            color = Color.White,
            fontSize = 11.pxToTextDpOf(),
            textAlign = TextAlign.Center,
        )
    }
}
