/*
 * Draws a chat bubble as a vertically centered Row of white text and a small arrow image. The Row
 * is filled with a left-to-right blue gradient and clipped to ChatBubbleShape.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.composables.toColor
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.mobile.common.views.VocImage
import cn.com.elrotor.mobile.xhnnews.R

@Composable
fun ChatBubbleComposable(modifier: Modifier, content: String) {
    // Bottom padding is 12 against a top of 6. The extra 6 equals ChatBubbleShape's default
    // arrowHeight, which is cut from the bottom of the rounded body, so the content sits 6 from
    // both the body's top and its bottom edge.
    Row(
        modifier = modifier
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        "#1A8DF2".toColor(),
                        "#1CC1F8".toColor(),
                    )
                ),
                shape = ChatBubbleShape(),
            )
            .padding(horizontal = 11.dimenDp())
            .padding(top = 6.dimenDp(), bottom = 12.dimenDp()),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        VocText(
            text = content,
            color = Color.White,
            fontSize = 12.dimenSp(),
            fontFamily = null,
        )
        // The arrow image is 6 wide and 9 tall, with a 3 gap after the text.
        VocImage(
            modifier = Modifier
                .padding(start = 3.dimenDp())
                .size(width = 6.dimenDp(), height = 9.dimenDp()),
            resId = R.mipmap.ic_chat_pop_arrow
        )
    }
}
