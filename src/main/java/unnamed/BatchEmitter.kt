/*
 * Runs as a suspendable walk over items and keeps its resumable state in a BatchEmitFrame. The
 * label picks the entry point, and the frame keeps the list, item, index and count across
 * suspensions. Label 0 starts at index 0, label 1 handles a result for a saved item, and label 2
 * continues after a yield. Every exit, normal or by exception, first passes through the local
 * publish, which clears finished and reports stateFlow's value together with the coroutine's
 * active flag.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Walks the batch items and always publishes the resulting state through [callback]. */
class BatchEmitter : ValueHolder {
    lateinit var items: List<*>

    lateinit var config: BatchConfig

    lateinit var callback: Callable1

    lateinit var stateFlow: ObservableState

    @JvmField
    var finished = false

    fun emitBatch(continuation: ContinuationFrame): Any? {
        val callback = this.callback
        val stateFlow = this.stateFlow
        // A resumed frame carries the sign bit in its label.
        val frame: BatchEmitFrame =
            if (continuation is BatchEmitFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                // Clearing the bit restores the plain label, so a later resume is again recognized
                // by the bit alone.
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                BatchEmitFrame(this, continuation)
            }
        val result = frame.result
        val label = frame.label

        // Sends the current state together with whether the coroutine is still active.
        fun publish() {
            val active = CoroutineContexts.isActive(frame.context)
            finished = false
            callback.invoke(BatchUpdate(stateFlow.value, active))
        }

        if (label == 0) {
            ResultSupport.throwOnFailure(result)
        } else if (label != 1 && label != 2) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            run loop@{
                val list: List<*>
                val count: Int
                var index: Int
                when (label) {
                    0 -> {
                        list = items
                        count = list.size
                        index = 0
                    }
                    1 -> {
                        count = frame.count
                        val resumedIndex = frame.index
                        val item = frame.item
                        list = frame.list
                        ResultSupport.throwOnFailure(result)
                        // A non-null result is merged into the state with the config's base and
                        // bounds and ends the walk early; a null result yields and moves on to the
                        // next index.
                        if (result != null) {
                            val cfg = config
                            stateFlow.value = BatchMerger.merge(cfg.mergeBase, result, item, cfg.mergeStart, cfg.mergeEnd)
                            return@loop
                        }
                        // Saved before yielding so that a resume under label 2 continues at
                        // resumedIndex + 1.
                        frame.list = list
                        frame.item = null
                        frame.index = resumedIndex
                        frame.count = count
                        frame.label = 2
                        if (Yields.yieldNow(frame) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        index = resumedIndex + 1
                    }
                    else -> {
                        count = frame.count
                        val resumedIndex = frame.index
                        list = frame.list
                        ResultSupport.throwOnFailure(result)
                        index = resumedIndex + 1
                    }
                }
                while (index < count) {
                    // An item that is not a TextBatchItem throws here, and the catch below still
                    // publishes before rethrowing.
                    list[index] as TextBatchItem
                    index++
                }
            }
        } catch (e: Throwable) {
            publish()
            throw e
        }
        publish()
        return Unit
    }

    override fun getValue(): Any? = stateFlow.value
}
