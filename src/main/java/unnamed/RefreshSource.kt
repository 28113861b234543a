package unnamed

/** A data source that [RefreshContinuation] refreshes. */
interface RefreshSource {
    suspend fun refresh()
}
