/*
 * Waits storeDelay, sends worker into value, and then records the worker on stage: as owner when
 * kind is 0, and as sink otherwise.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedStoreFlow(
    private val value: ItemSink,
    private val worker: Worker2,
    private val stage: SessionCallback,
    private val kind: Byte,
) {
    suspend fun invokeSuspend() {
        if (kind.toInt() == 0) {
            delay(storeDelay)
            value.send(worker)
            // This is set only after send returns, so a failed send leaves stage unchanged.
            stage.owner = worker
        } else {
            delay(storeDelay)
            value.send(worker)
            stage.sink = worker
        }
    }
}
