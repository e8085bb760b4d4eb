/*
 * Passes to the wrapped collector only the values equal to true and drops false, null and every
 * other value.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose

import kotlinx.coroutines.flow.FlowCollector

internal class NewsDetailFilterCollector<T>(
    private val flowCollector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value == true) {
            flowCollector.emit(value)
        }
    }
}
