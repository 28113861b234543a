/*
 * Runs one of seven coroutine bodies as a single suspend function, choosing the body by kind and
 * casting receiver and argument to the types that body expects. A kind paired with the wrong types
 * fails with a ClassCastException at the cast. The bodies keep state on the objects passed in:
 * kind 0 creates the holder's event flow on first use, and kind 3 clears the job's active
 * reference when it exits.
 */
package unnamed

import androidx.compose.runtime.withFrameMillis
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive

/** Coroutine bodies chosen by [kind], run with the captured [receiver] and [argument]. */
class SuspendBlock(
    private val kind: Int,
    private val receiver: Any?,
    private val argument: Any?,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The erased generic casts in kinds 2 and 4 need this suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> {
            // Wait for the first frame before listening
            withFrameMillis { }
            val holder = receiver as SharedFlowHolder
            var events = holder.events
            if (events == null) {
                // No replay and an extra buffer of two, so a third pending event is dropped
                // instead of suspending the emitter; storing the flow on the holder lets later
                // runs reuse it.
                events = MutableSharedFlow(0, 2, BufferOverflow.DROP_LATEST)
                holder.events = events
            }
            val payload = argument as Payload
            // Collecting a shared flow never completes normally, so this branch runs until it is
            // cancelled.
            events.collect { payload.accept(it) }
        }
        1 -> {
            val animator = argument as Animator
            (receiver as Job?)?.cancelAndJoin()
            try {
                animator.opacity.set(1f)
                if (!animator.blinking) {
                    // When not blinking, opacity stays at 1 until cancellation, and the finally
                    // block then hides it.
                    awaitCancellation()
                }
                // Toggle every 500 ms until cancelled
                while (true) {
                    delay(500L)
                    animator.opacity.set(0f)
                    delay(500L)
                    animator.opacity.set(1f)
                }
            } finally {
                // Runs on cancellation as well, so opacity ends at 0 whenever the job stops.
                animator.opacity.set(0f)
            }
        }
        2 -> {
            val target = argument as UpdateTarget
            (receiver as Flow<Any?>).collect { target.update(it) }
            Unit
        }
        3 -> {
            val clipboardJob = argument as ClipboardJob
            try {
                // A cancelled or closed channel also ends the loop, by an exception from receive.
                while (scope.coroutineContext.isActive) {
                    val request = clipboardJob.requests.receive()
                    // Pixel sizes are converted again for each request.
                    val outer = clipboardJob.metrics.toPx(6f)
                    val inner = clipboardJob.metrics.toPx(1f)
                    clipboardJob.render(clipboardJob.target, request, outer, inner)
                }
            } finally {
                // Runs on every exit, including cancellation, so the owner never keeps a reference
                // to a stopped job.
                clipboardJob.activeJob = null
            }
            Unit
        }
        4 -> {
            val ring = receiver as RingClient
            val predicate = argument as (BatteryReading) -> Boolean
            var latest: BatteryReading
            // Reads at least once, with no pause between reads, and returns the first reading the
            // predicate accepts.
            do { latest = ring.readBatteryLevel() } while (!predicate(latest))
            latest
        }
        5 -> {
            val entry = argument as SyncEntry
            // Cancellation propagates; any other failure yields null
            val result = try {
                val items = entry.store.loadAll()
                val states = entry.lookup.fetch(items)
                // An item with no entry in the states map is paired with a null state.
                Result.success(items.map { item -> EntryWithState(item, states[item.id]) })
            } catch (e: CancellationException) {
                // Rethrown so that cancellation is not turned into a null result.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.getOrNull()
        }
        else -> {
            (receiver as Job).join()
            (argument as BoundRing).burst()
            // Burst runs only after the joined job has finished, whether normally or by
            // cancellation.
            Unit
        }
    }
}
