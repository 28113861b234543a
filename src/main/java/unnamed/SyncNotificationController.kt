package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import dev.welmerio.halo.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The progress notification of a sync the user started (DI case 25; SyncCoordinator calls
 * [follow] before a manual sync): notification 23057 on channel "sync_live" shows the sync's
 * phase while it runs and goes when the sync ends, or after ten minutes without an end.
 */
class SyncNotificationController {
    lateinit var context: Context
    /** The running sync's phase (StateBucket.status); null when none runs. */
    lateinit var state: StateFlow<SyncPhase?>
    lateinit var scope: CoroutineScope
    var notificationManager: NotificationManager? = null
    var job: Job? = null

    fun follow() {
        val manager = notificationManager ?: return
        // One follower at a time, and only with the permission to notify (0 is PERMISSION_GRANTED).
        if (job?.isActive == true || context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) return
        if (manager.getNotificationChannel(CHANNEL) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "Sync progress", NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = "Shows a sync you started while it runs"
                setSound(null, null)
                enableVibration(false)
            })
        }
        job = scope.launch {
            try {
                withTimeoutOrNull(600_000L) {
                    // The sync may not have set its phase yet: wait for it, then show each phase.
                    state.first { it != null }
                    state.takeWhile { it != null }.collect { phase -> manager.notify(ID, build(phase!!)) }
                }
            } finally {
                manager.cancel(ID)
            }
        }
    }

    private fun build(phase: SyncPhase): Notification = Notification.Builder(context, CHANNEL)
        .setSmallIcon(R.drawable.ic_stat_halo)
        .setContentTitle("Syncing with your ring")
        .setContentText(if (phase == RingUploading) "Sending readings to Cove" else "Looking for your ring")
        .setOngoing(true)
        .setOnlyAlertOnce(true)
        .build()

    companion object {
        const val CHANNEL = "sync_live"
        const val ID = 23057
    }
}
