/*
 * Checks the companion-device side of sync against Robolectric's shadow CompanionDeviceManager,
 * whose recorded associations the tests add by address. The store is seeded with a single ring,
 * AA:BB:CC:DD:EE:01 as R1, and the tests read three things after adding associations: the
 * notifier's AssociationState, the set that PhoneSyncManagerHolder.start returns, and the address
 * last handed to presence observation. The notifier, holder and job get context, notifier and
 * store assigned as fields after construction, so each must be wired before use.
 */
package dev.welmerio.halo.sync

import android.app.Application
import android.companion.CompanionDeviceManager
import androidx.test.core.app.ApplicationProvider
import dev.welmerio.halo.feature.ring.sync.PhoneSyncState
import dev.welmerio.halo.feature.ring.sync.PhoneSyncStore
import dev.welmerio.halo.feature.ring.sync.SyncOutcome
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AssociationState
import unnamed.InputJob
import unnamed.PhoneSyncManagerHolder
import unnamed.SyncNotifier

/** The companion-device association: its state, and the presence watch on the stored rings. */
@RunWith(RobolectricTestRunner::class)
class AssociationTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val manager = app.getSystemService(CompanionDeviceManager::class.java)
    private val notifier = SyncNotifier().also { it.context = app; it.companionDeviceManager = manager }
    private val store = PhoneSyncStore().apply {
        stateFlow = MutableStateFlow(PhoneSyncState(ringAddresses = mapOf("AA:BB:CC:DD:EE:01" to "R1")))
        stateHolder = stateFlow.asStateFlow()
    }

    @Test
    fun stateFollowsTheAssociation() {
        assertEquals(AssociationState.OFF, notifier.b())
        shadowOf(manager).addAssociation("aa:bb:cc:dd:ee:01")
        assertEquals(AssociationState.ON, notifier.b())
        assertEquals(AssociationState.UNSUPPORTED, SyncNotifier().b())
    }

    @Test
    fun startWatchesOnlyAssociatedStoredRings() {
        // Both rings are associated, but only 01 is in the store, so 02 must be left out of the
        // returned set and out of the watch.
        shadowOf(manager).addAssociation("AA:BB:CC:DD:EE:01")
        shadowOf(manager).addAssociation("AA:BB:CC:DD:EE:02")
        val holder = PhoneSyncManagerHolder().also { it.context = app; it.notifier = notifier; it.eventBus = store }
        assertEquals(setOf("AA:BB:CC:DD:EE:01"), holder.start())
        assertEquals("AA:BB:CC:DD:EE:01", shadowOf(manager).lastObservingDevicePresenceDeviceAddress)
    }

    @Test
    fun outcomeRenewsTheWatchOnANewlyStoredRing() {
        shadowOf(manager).addAssociation("AA:BB:CC:DD:EE:02")
        val job = InputJob().also { it.context = app; it.notifier = notifier; it.eventBus = store }
        // The stored ring is replaced after the job is built, so the outcome call has to read the
        // store's current state to move the watch to 02.
        store.stateFlow.value = PhoneSyncState(ringAddresses = mapOf("AA:BB:CC:DD:EE:02" to "R2"))
        job(SyncOutcome.SYNCED)
        assertEquals("AA:BB:CC:DD:EE:02", shadowOf(manager).lastObservingDevicePresenceDeviceAddress)
    }
}
