/*
 * Collects the flow at one index into a shared collector and tags its items with that index. The
 * counter is shared by all such collectors and is decremented on completion, failure or
 * cancellation.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow

class FlowMergeCollector(
    private val flows: Array<Flow<Any>>,
    private val index: Int,
    private val active: AtomicInteger,
    private val collector: ObserverFlowSource,
) {
    suspend fun collectFlow() {
        try {
            flows[index].collect(BufferedCollector(collector, index))
        } finally {
            // the last finished flow closes the shared sink
            if (active.decrementAndGet() == 0) collector.close(null)
        }
    }
}
