/*
 * Marks the runner active while a suspend block runs in a child coroutine scope that receives this
 * runner, and dispatches every pointer of a classifier in list order.
 */
package unnamed

import java.lang.invoke.VarHandle
import kotlinx.coroutines.coroutineScope

abstract class ExclusiveRunner(
    private val service: Scope2,
    private val handler: suspend (Any?) -> Any?,
    private var watchForJobCompletion: CompletionWatcher?,
) {
    private var isActive: Boolean = false
    private val pending: Payload =
        Payload(15).apply {
            primary = ItemBuffer(0)
            secondary = ItemBuffer(0)
            // The fence keeps the two buffer stores ordered before any later store that publishes
            // the payload.
            VarHandle.storeStoreFence()
        }

    suspend fun runExclusive(block: suspend (Any?) -> Any?) {
        isActive = true
        coroutineScope { block(this@ExclusiveRunner) }
        isActive = false
    }

    companion object {
        fun dispatchAll(vg: PointerEventClassifier) {
            val list = vg.pointers
            for (i in list.indices) list[i].dispatch()
        }
    }
}
