package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

/**
 * Two polling loops selected by [kind]:
 * 0 publishes the current time to a [Sink2] every 30 seconds after an initial 30-second delay;
 * any other value waits for ticks while the receiving scope is active.
 */
class PollingContinuation(private val kind: Byte) : suspend (Any?) -> Unit {

    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            0.toByte() -> {
                val sink = receiver as Sink2
                // The first value is published 30 seconds after start; the loop ends only by
                // cancellation inside delay.
                delay(30000L)
                while (true) {
                    sink.value = System.currentTimeMillis()
                    delay(30000L)
                }
            }
            else -> {
                val scope = receiver as CoroutineScope
                // The receiving scope's activity is checked, while awaitTick runs with the calling
                // coroutine's context.
                while (scope.coroutineContext.isActive) {
                    tickSourceOf(coroutineContext).awaitTick(TickCallback(1))
                }
            }
        }
    }
}
