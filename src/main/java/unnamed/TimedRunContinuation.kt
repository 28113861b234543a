package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import java.util.concurrent.CancellationException

/**
 * Runs a [TimedRunStep] under the owner's mutex with [RunPriority.Default], then resumes the
 * pending requests. On cancellation the pending requests are cancelled with that exception.
 */
class TimedRunContinuation(
    private val owner: SlideAnimationController,
    private val task: WorkTask,
    private val action: OffsetClamper,
    private val delayMillis: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val requests = owner.pendingRequests
        val job = scope.coroutineContext.job
        var cancellation: CancellationException? = null
        try {
            // Set before waiting on the mutex and cleared in finally, so a failed or cancelled run
            // never leaves it true.
            owner.isRunning = true
            owner.mutex.runExclusive(
                RunPriority.Default,
                TimedRunStep(task, owner, action, delayMillis, job),
            )
            // Only reached when the step completes without throwing.
            requests.resumeAll()
        } catch (e: CancellationException) {
            cancellation = e
            throw e
        } finally {
            owner.isRunning = false
            // Receives the caught cancellation, or null when none was caught.
            requests.cancelAll(cancellation)
            owner.isScheduled = false
        }
    }
}
