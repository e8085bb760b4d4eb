/*
 * Turns a span function that takes a file path into the index-based form that a lazy grid's span
 * lookup uses, by reading items[i] and passing the scope through unchanged.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.submit

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import kotlin.jvm.internal.Lambda

class FileItemSpanAt(
    private val spanOf: (LazyGridItemSpanScope, String) -> GridItemSpan,
    private val items: List<String>,
) : Lambda<GridItemSpan>(2), (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override operator fun invoke(scope: LazyGridItemSpanScope, i: Int): GridItemSpan = spanOf(scope, items[i])
}
