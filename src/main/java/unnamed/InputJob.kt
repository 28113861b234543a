package unnamed

import android.content.Context
import dev.welmerio.halo.feature.ring.sync.PhoneSyncStore
import dev.welmerio.halo.feature.ring.sync.SyncOutcome

/**
 * Takes the outcome of each background sync (DI case 26; DI case 14 hands it to SyncCoordinator
 * as its outcome callback). A sync may have learnt a ring's address, so the system's presence
 * watch is renewed on the rings the store now knows.
 */
class InputJob : (SyncOutcome) -> Unit {
    lateinit var context: Context
    lateinit var notifier: SyncNotifier

    /** The PhoneSyncStore. */
    lateinit var eventBus: EventBus

    override fun invoke(outcome: SyncOutcome) {
        notifier.observePresence((eventBus as PhoneSyncStore).state.value.ringAddresses.keys)
    }
}
