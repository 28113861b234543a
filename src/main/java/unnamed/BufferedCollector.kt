package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Forwards each value, tagged with [bufferSize], to [buffer] and then yields. */
class BufferedCollector(private val buffer: ObserverFlowSource, private val bufferSize: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every value is handed over before the yield, so emit returns only after awaitResume.
        buffer.collect(BufferedValue(bufferSize, value))
        ValueChartUtils.awaitResume()
    }
}
