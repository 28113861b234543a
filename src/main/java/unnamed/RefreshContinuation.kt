/*
 * Invoked as a suspend lambda, it refreshes the source and ignores the coroutine scope it
 * receives.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Calls [RefreshSource.refresh]; both kinds do the same. */
class RefreshContinuation(private val source: RefreshSource, private val kind: Byte) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0.toByte() -> source.refresh()
            else -> source.refresh()
        }
    }
}
