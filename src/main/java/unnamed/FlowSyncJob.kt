/*
 * Wraps one call to FlowSyncs.sync as a coroutine body that receives a SequenceProducer. create
 * stores the producer in value, and invoke builds a fresh job and runs it at once. The first run
 * marks state and then hands the captured scope, source, transform, collector and sink to the sync
 * call. A resumed run only rethrows a failure and finishes.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FlowSyncJob(
    @JvmField val scope: TaskScope,
    @JvmField val source: SyncSource,
    @JvmField val transform: Callable1,
    @JvmField val collector: SyncTarget,
    @JvmField val sink: Callable1,
    continuation: SuspendContinuation?
) : RestrictedSuspendBlock(2, continuation), Callable2 {
    @JvmField
    var state = false

    @JvmField
    var value: Any? = null

    override fun create(value: Any?, continuation: SuspendContinuation): SuspendContinuation {
        val job = FlowSyncJob(scope, source, transform, collector, sink, continuation)
        job.value = value
        return job
    }

    override fun invoke(producer: Any?, continuation: Any?): Any? =
        (create(producer as SequenceProducer, continuation as SuspendContinuation) as FlowSyncJob).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val started = this.state
        if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultSupport.throwOnFailure(result)
        } else {
            ResultSupport.throwOnFailure(result)
            val producer = this.value as SequenceProducer
            // Set before the call so that a resume after suspension takes the first branch.
            this.state = true
            if (FlowSyncs.sync(producer, scope, source, transform, collector, sink, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
