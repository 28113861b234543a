/*
 * Builds a flow that emits the value of block, then suspends on a change channel and re-reads the
 * value each time a signal arrives. The aggregator owns a flow manager that is wired both ways to
 * a callback and holds the registration of an observer. When the flow ends or is cancelled, the
 * finally block detaches the channel and disposes that manager.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the value of [block], then waits for change signals and emits again whenever
 * the recomputed value differs from the last emitted one.
 */
fun <T> observedValues(block: () -> T): Flow<T> = flow {
    val aggregator = Aggregator(18, false)
    val flowManager = SingleSubscriptionFlowManager(1)
    val callback = ManagerCallback(3)
    callback.manager = flowManager
    flowManager.callback = callback
    val observer = ManagerObserver(8)
    observer.manager = flowManager
    flowManager.registration = ObserverRegistry.register(observer)
    aggregator.flowManager = flowManager

    val changes = Channel<Unit>(1)

    try {
        var lastValue = aggregator.readObserved(changes, block)
        emit(lastValue)

        while (true) {
            changes.receive()
            val nextValue = aggregator.readObserved(changes, block)
            // Equal recomputations are skipped, so collectors see only values that differ from the
            // previous one.
            if (nextValue != lastValue) {
                emit(nextValue)
                lastValue = nextValue
            }
        }
    } finally {
        aggregator.flowManager?.removeChannel(changes)
        val current = aggregator.flowManager
        // Throws if the manager is already gone; clearing it afterward marks it as disposed.
        if (current == null) {
            throwIllegalState("Called dispose on a manager that has been disposed of")
        }
        current.dispose()
        aggregator.flowManager = null
    }
}
