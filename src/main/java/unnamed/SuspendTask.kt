/*
 * Runs as a coroutine body that suspends on block, either by awaiting its signal or by running its
 * pending work, depending on kind. state is set before either suspending call, so a resumed
 * invokeSuspend only checks the result for failure and returns Unit.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Waits on [block]: kinds 0 and 1 await its signal, any other kind runs its pending work. */
class SuspendTask(
    @JvmField val block: TaskController,
    continuation: SuspendContinuation?,
    @JvmField val kind: Byte,
) : LambdaContinuation(2, continuation), Callable2 {
    @JvmField
    var state = false

    override fun create(value: Any?, continuation: SuspendContinuation): SuspendContinuation =
        when (kind.toInt()) {
            0 -> SuspendTask(block, continuation, 0)
            1 -> SuspendTask(block, continuation, 1)
            else -> SuspendTask(block, continuation, 2)
        }

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope as TaskScope, continuation as SuspendContinuation) as SuspendTask).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val started = this.state
        if (started) {
            if (started) {
                ResultSupport.throwOnFailure(result)
            } else {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            return Unit
        }
        ResultSupport.throwOnFailure(result)
        val outcome = when (kind.toInt()) {
            0, 1 -> {
                val signal = block.signal
                this.state = true
                signal.await(this)
            }
            else -> {
                this.state = true
                block.runPending(this)
            }
        }
        // Any outcome that is not a suspension is reported as Unit.
        return if (outcome === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
    }
}
