package unnamed

import dev.welmerio.halo.feature.ring.sync.RingPresenceService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The sync loop RingPresenceService keeps while the system keeps the service bound (the ring is
 * present): each time a presence sync falls due it syncs, then waits until the next is due.
 */
object PresenceSyncLoop {
    /** The loop never checks more often than this. */
    const val MIN_WAIT_MS = 60_000L

    @JvmStatic
    fun launch(scope: CoroutineScope, service: RingPresenceService): Job = scope.launch {
        while (isActive) {
            val wait = service.millisUntilDue(SyncTrigger.PRESENCE)
            if (wait <= 0L) service.graph.value.syncCoordinator().sync(SyncTrigger.PRESENCE)
            delay(maxOf(service.millisUntilDue(SyncTrigger.PRESENCE), MIN_WAIT_MS))
        }
    }
}
