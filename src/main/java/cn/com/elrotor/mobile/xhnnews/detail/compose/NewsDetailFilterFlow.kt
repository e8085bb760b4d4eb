/*
 * A Boolean flow that re-emits only the true values of its source. Each collect call starts a new
 * collection of the source through NewsDetailFilterCollector.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NewsDetailFilterFlow(
    private val sourceFlow: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        sourceFlow.collect(NewsDetailFilterCollector(collector))
    }
}
