package unnamed

import android.content.Context
import dev.welmerio.halo.feature.ring.sync.PhoneSyncStore

/**
 * Keeps the system watching for the stored rings (DI case 27). Read through ScanHelper, which
 * ScreenProvider case 8 reads as AppController and starts as `monitor`.
 */
class PhoneSyncManagerHolder {
    lateinit var context: Context
    lateinit var notifier: SyncNotifier

    /** The PhoneSyncStore. */
    lateinit var eventBus: EventBus

    /** Starts the presence watch on the associated rings the store knows; returns their addresses. */
    fun start(): Set<String> = notifier.observePresence((eventBus as PhoneSyncStore).state.value.ringAddresses.keys)
}
