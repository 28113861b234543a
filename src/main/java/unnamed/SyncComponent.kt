package unnamed

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dev.welmerio.halo.feature.ring.sync.HealScheduler
import dev.welmerio.halo.feature.ring.sync.PhoneSyncStore
import dev.welmerio.halo.feature.ring.sync.SyncReport
import kotlinx.coroutines.flow.StateFlow

/**
 * What the wake-ups (SyncScheduler, RingHeardReceiver, AlarmSyncService) take from the app's
 * singleton component; the component implements it.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SyncComponent {
    /** The sync state (DI case 19). */
    val phoneSyncRepository: PhoneSyncStore

    /** Holds background syncs off while set (SyncScheduler gives the wake-up up). */
    val layer1Repository: SyncHold

    /** Re-arms the wake-ups after a wake-up was handled. */
    val repository: HealScheduler

    fun syncCoordinator(): SyncCoordinator

    fun ringWatcher(): RingScanWatcher
}

/** A flag that holds background syncs off (e.g. while a live heart-rate session holds the ring). */
interface SyncHold {
    val l1Enabled: StateFlow<Boolean>
}

/** One sync for [trigger] through the coordinator; null when another sync runs. */
suspend fun SyncComponent.sync(trigger: SyncTrigger): SyncReport? = syncCoordinator().sync(trigger)
