/*
 * Collects flow values in one of two modes picked by mode: nonzero passes each value to
 * emitInContext, and zero drops values while the predicate holds; the untyped fields must match
 * the chosen mode before emit.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FilterCollector(private val mode: Byte) : FlowCollector<Any?> {

    var gate: Any? = null
    var downstream: Any? = null
    var predicate: Any? = null

    override suspend fun emit(value: Any?) {
        if (mode.toInt() != 0) {
            val context = gate as ModifierChain
            val downFlow = downstream
            val predicateFn = predicate as ValueBlock
            emitInContext(context, value, downFlow, predicateFn)
            return
        }

        val gateState = gate as GateFlag
        val downstreamFlow = downstream as FlowCollector<Any?>
        var passed = gateState.open
        // The gate opens on the first false result and stays open; predicate x < 3 over 1, 2, 5, 1
        // emits 5 and then 1.
        if (!passed) {
            val predicateFn = predicate as suspend (Any?) -> Boolean
            passed = predicateFn.invoke(value)
            if (passed) return
            gateState.open = true
        }
        downstreamFlow.emit(value)
    }
}
