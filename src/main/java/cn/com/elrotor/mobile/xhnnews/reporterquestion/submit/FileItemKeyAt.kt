/*
 * Turns a key function that takes a file path into one that takes an index, by reading items[i].
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.submit

import kotlin.jvm.internal.Lambda

class FileItemKeyAt(
    private val keyOf: (String) -> Any,
    private val items: List<String>,
) : Lambda<Any>(1), (Int) -> Any {
    override operator fun invoke(i: Int): Any = keyOf(items[i])
}
