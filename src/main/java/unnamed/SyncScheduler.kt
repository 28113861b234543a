/*
 * Decides whether a sync is due and, when it is, runs it either in this process on a shared scope
 * or through a foreground service. Every path that starts no work clears the repository's syncing
 * flag at once. The in-process path holds the tracker for the whole sync, bounds the sync with a
 * timeout, and clears the flag and releases the tracker in a finally block.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.PowerManager
import dagger.hilt.android.EntryPointAccessors
import dev.welmerio.halo.feature.ring.sync.AlarmSyncService
import dev.welmerio.halo.feature.ring.sync.SyncReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

object SyncScheduler {
  /**
   * The SupervisorJob keeps one failed sync from cancelling the scope's other syncs.
   */
  @JvmField
  val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  fun scheduleSync(context: Context, trigger: SyncTrigger) {
    val component = syncComponent(context)
    val state = component.phoneSyncRepository.state.value
    val now = System.currentTimeMillis()
    
    val delayMinutes = SmartSyncPolicy.getRecommendedSyncDelayMinutes(state, now, trigger)
    // A positive delay skips this sync; nothing here schedules a later one.
    val shouldSync = delayMinutes <= 0L
    
    if (shouldSync) {
      val l1Enabled = component.layer1Repository.l1Enabled.value
      
      // With l1 enabled, no sync is started and only the flag is cleared.
      if (l1Enabled) {
        component.repository.setSyncing(false)
        return
      }
      val app = context.applicationContext
      val tracker = MutationPolicy.KIND_0
      tracker.acquire(app)
      val powerManager = app.getSystemService(PowerManager::class.java)
      if (powerManager != null && powerManager.isIgnoringBatteryOptimizations(app.packageName)) {
        // Not restricted by battery optimizations: sync in process
        scope.launch {
          runSyncWithTimeout(app, trigger)
        }
        return
      }
      // runCatching covers platform refusals, such as a foreground start from the background.
      val startResult = runCatching {
        app.startForegroundService(Intent(app, AlarmSyncService::class.java).putExtra("trigger", trigger.name))
      }
      // After a successful start, the service runs the sync and the in-process path is not used.
      if (startResult.exceptionOrNull() != null) {
        // The service could not be started: sync in process instead
        scope.launch {
          runSyncWithTimeout(app, trigger)
        }
      }
    } else {
      component.repository.setSyncing(false)
    }
  }

  suspend fun runSyncWithTimeout(context: Context, trigger: SyncTrigger) {
    val tracker = MutationPolicy.KIND_0
    val component = syncComponent(context)
    tracker.acquire(context)
    try {
      val timeout = 465000L // 7.75 minutes
      // On timeout the sync block is cancelled and null is returned instead of an exception being
      // thrown.
      val report: SyncReport? = withTimeoutOrNull(timeout) {
        component.sync(trigger)
      }
    } finally {
      // Runs after success, timeout, failure or cancellation alike.
      component.repository.setSyncing(false)
      tracker.release()
    }
  }

  fun syncComponent(context: Context): SyncComponent {
    // Using the application context lets any context, such as a receiver's or a service's, reach
    // the same entry point.
    val applicationContext = context.applicationContext
    return EntryPointAccessors.fromApplication(applicationContext, SyncComponent::class.java)
  }

  /** The callers' name for [scheduleSync]: a wake-up asks for a sync, which runs only when due. */
  @JvmStatic
  fun requestSync(context: Context, trigger: SyncTrigger) = scheduleSync(context, trigger)

  /** The app's component as the wake-ups see it. */
  @JvmStatic
  fun graph(context: Context): SyncComponent = syncComponent(context)
}
