/*
 * Runs input under the runner's mutex after claiming the runner with a ticket that holds this
 * call's priority and Job. The claim is dropped before the mutex is released, even when input
 * throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ScopedInvocation(
    private val priority: Priority,
    private val runner: ExclusiveRunner,
    private val input: suspend (Any?) -> Any?,
    private val heldSlot: Any?,
) {
    suspend fun invokeSuspend(scope: CoroutineScope): Any? {
        // Throws if the scope has no Job.
        val job = scope.coroutineContext[Job]!!
        val ticket = RunnerTicket(priority, job)
        runner.claim(ticket)
        val mutex = runner.mutex
        mutex.lock()
        try {
            try {
                return input(heldSlot)
            } finally {
                // release the claim only if no other ticket has replaced it
                runner.current.compareAndSet(ticket, null)
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
