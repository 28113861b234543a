/*
 * Collects one of the owner's two event streams, chosen by the case index, and hands each event to
 * a collector that captures the owner.
 */
package unnamed

class FlowCollectLambda(private val caseIndex: Byte, private val owner: TrendsViewModel) {

    // Both sources never complete, so collecting them never returns.
    suspend fun run(): Nothing =
        when (caseIndex.toInt()) {
            0 -> owner.scope.source.events.collect(OwnerCollector(0).apply { captured1 = owner })
            else -> owner.cache.updates.events.collect(OwnerCollector(1).apply { captured1 = owner })
        }
}
