/*
 * Pads each side of every grid cell by half the spacing, so two neighbours end up a full spacing
 * apart and the outer edges get half. At density 2.75, 8dp is 22 px, or 11 px per side.
 * GifEmojiDecoration's 12dp gives 33 px, which truncates to 16 px per side.
 */
package cn.com.elrotor.mobile.common.views.emojicomment

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 表情格子之间的间距（默认表情 8dp）
 */
open class EmojiDecoration @JvmOverloads constructor(context: Context, spaceDp: Int = 8) : RecyclerView.ItemDecoration() {
    private val space = (spaceDp * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space / 2, space / 2, space / 2, space / 2)
    }
}

/** 动图格子之间的间距（12dp） */
class GifEmojiDecoration(context: Context) : EmojiDecoration(context, 12)
