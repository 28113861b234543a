/*
 * Emits refresh signals to a flow collector: one right away, then one more once the upstream value
 * is seen to change or, when no starting value could be fetched, after a fixed grace period.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private const val COLD_START_GRACE_MS = 12000L
private const val MAX_POLLS = 15
private const val POLL_INTERVAL_MS = 3000L

class DebouncedEmitter(private val upstream: OuraRepository) {

    /**
     * Failures become null so polling keeps going, but cancellation is rethrown so the collecting
     * coroutine still stops.
     */
    private suspend fun fetchValue(): String? =
        try {
            upstream.fetchSummaryTime()
        } catch (c: CancellationException) {
            throw c
        } catch (t: Throwable) {
            null
        }

    // Emits once right away. Without a starting value it emits again after a fixed wait;
    // otherwise it polls and emits as soon as the fetched value differs from the starting one.
    suspend operator fun invoke(collector: FlowCollector<Unit>, tick: Long) {
        val start = fetchValue()
        collector.emit(Unit)
        if (start == null) {
            delay(COLD_START_GRACE_MS)
            collector.emit(Unit)
            return
        }
        // At most 15 polls 3 s apart, about 45 s in all; if the value never changes, no second
        // emission happens.
        repeat(MAX_POLLS) {
            delay(POLL_INTERVAL_MS)
            val fresh = fetchValue()
            if (fresh != null && fresh != start) {
                collector.emit(Unit)
                return
            }
        }
    }
}
