/*
 * Collects the operator's flow into any collector by casting it to FlowCollector<Any?> and calling
 * flowCollect.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ChannelFlowOperator<*, *>.collectWithContextUndispatched(
    collector: FlowCollector<*>
) {
    flowCollect(collector as FlowCollector<Any?>)
}
