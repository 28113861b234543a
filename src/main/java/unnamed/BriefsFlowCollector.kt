/*
 * Mirrors sync data into binder.state: collectHost refreshes hostStatus on each hostFlow emission,
 * while syncRingState records transport and link status, then loads paired rings off the main
 * thread and merges them in.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class BriefsFlowCollector(
    private val binder: SyncEntry,
) {
    suspend fun collectHost() {
        val state = binder.sync
        state.hostFlow.collect {
            // The emitted value is ignored; each emission only triggers a fresh read of
            // selectedSessionHost.
            binder.state.update { it.copy(hostStatus = state.selectedSessionHost) }
        }
    }

    suspend fun syncRingState() {
        binder.state.update {
            it.copy(transport = binder.transports.status(), backgroundLink = binder.links.status())
        }
        // getOrNull turns a failed load into null, so the update below keeps the old rings and
        // sets loadFailed.
        val rings = withContext(Dispatchers.IO) { binder.pairRings().getOrNull() }
        binder.state.update {
            // Keep the selected ring while it is still listed, otherwise fall back to the first one.
            it.copy(
                rings = rings ?: it.rings,
                loadFailed = rings == null,
                selected = it.selected.takeIf { id -> rings.orEmpty().any { ring -> ring.ring.serial == id } }
                    ?: rings?.firstOrNull()?.ring?.serial,
            )
        }
    }
}
