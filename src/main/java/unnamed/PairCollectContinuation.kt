package unnamed

/** Passes a source and a sink on to [SyncCoordinator.run]. */
class PairCollectContinuation(private val owner: SyncCoordinator) : suspend (SyncSource, SyncSink) -> Unit {

    override suspend fun invoke(source: SyncSource, sink: SyncSink) {
        // Adds no behaviour; source and sink are passed on in the order received.
        owner.run(source, sink)
    }
}
