package unnamed

import android.app.Service
import dev.welmerio.halo.feature.ring.sync.AlarmSyncService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The work of AlarmSyncService: one background sync under the wake lock and its time limit
 * (SyncScheduler.runSyncWithTimeout), then the service leaves the foreground and stops.
 */
class SyncAction(
    private val service: Service,
    private val trigger: SyncTrigger,
    /** Whether the service got into the foreground for this pass. */
    private val foregrounded: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) {
    fun launchIn(scope: CoroutineScope): Job = scope.launch {
        try {
            SyncScheduler.runSyncWithTimeout(service, trigger)
        } finally {
            // The pass is over: the next start runs one again.
            AlarmSyncService.started = false
            if (foregrounded) service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
            service.stopSelf()
        }
    }
}

/** AlarmSyncService's companion (its static parts live on the service). */
class AlarmSyncServiceCompanion
