package cn.com.elrotor.composebase.newslist.composablemanager

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * How a news list shows one kind of item: an implementation (registered with @AutoService) draws
 * the items whose class name is getType().
 */
interface INewsListComposableService<T> {
    /** Draws one item. */
    val content: @Composable (T) -> Unit

    /** The class name of the items this draws. */
    fun getType(): String

    /** Called when the list gets the item anew (e.g. after a refresh). */
    fun bindItem(item: T) {}

    /** Whether the item plays on its own when it comes into view. */
    fun isAutoPlay(): Boolean = false

    /** The background of the item's row. */
    fun getColor(): Color = Color.Unspecified
}
