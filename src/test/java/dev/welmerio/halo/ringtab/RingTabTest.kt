/*
 * Drives the Ring tab's SyncStatusUi.SyncStatusScreen under Robolectric, with a SyncEntry built by
 * hand from SyncHarness's manager, coordinator, store and ring API and handed to the screen
 * through a ViewModelStoreOwner. Each test calls h.setUp with a range of event ids and builds the
 * tab with ringTab. It then waits in settle until the view model has loaded its rings and acts
 * through the screen's texts or the harness: ringAdvertises, the Bluetooth adapter shadow or the
 * companion device manager shadow. The harness is closed after every test.
 */
package dev.welmerio.halo.ringtab

import android.app.PendingIntent
import android.companion.AssociationInfo
import android.companion.BluetoothLeDeviceFilter
import android.companion.CompanionDeviceManager
import android.content.Intent
import android.net.MacAddress
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import dev.welmerio.halo.feature.ring.sync.RingPresenceService
import dev.welmerio.halo.sync.SyncHarness
import dev.welmerio.halo.sync.SyncTestApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.junit.After
import android.os.VibratorManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVibrator
import unnamed.AssociationState
import unnamed.BluetoothController
import unnamed.HaloTheme
import unnamed.HaloRingRepository
import unnamed.PhoneSyncManagerHolder
import unnamed.RingUi
import unnamed.StatefulViewModel
import unnamed.SyncEntry
import unnamed.SyncNotifier
import unnamed.SyncRepository
import unnamed.SyncStatusUi

/**
 * The Ring tab as the bottom bar shows it (view models from LocalViewModelStoreOwner, wired as
 * ScreenProvider cases 7 and 0 wire them) over the sync engine, the stand-in ring and Cove.
 */
@RunWith(RobolectricTestRunner::class)
class RingTabTest {
    @get:Rule val compose = createComposeRule()
    /**
     * JUnit builds a new test instance per test, so each test gets its own harness, closed in
     * close().
     */
    private val h = SyncHarness()

    /**
     * Builds the SyncEntry the screen reads and shows the tab; associations is the companion
     * device manager the notifier uses for background linking, null in tests that don't link.
     * Returns the entry so tests can poll ringUi.
     */
    private fun ringTab(associations: CompanionDeviceManager? = null): SyncEntry {
        val bluetooth = h.manager.bluetooth as BluetoothController
        val entry = SyncEntry().apply {
            ringRepository = HaloRingRepository(h.ringApi)
            syncRepository = h.manager.repo
            syncCoordinator = h.coordinator
            // associationHandler has to be set before the next line, which hands it to
            // presenceWatch as its notifier.
            associationHandler = SyncNotifier().also { it.context = h.app; it.companionDeviceManager = associations }
            presenceWatch = PhoneSyncManagerHolder().also { it.context = h.app; it.notifier = associationHandler; it.eventBus = h.store }
            this.bluetooth = bluetooth
            // The first state has no ring list yet and takes the adapter state read right now, so
            // disabling the adapter before ringTab already shows in the first frame.
            state = MutableStateFlow(RingUi(null, false, bluetooth.checkState(), false, null, AssociationState.UNSUPPORTED, false))
            ringUi = state.asStateFlow()
            // syncState and syncNowResult are the harness's own flows, so the screen sees whatever
            // the store and coordinator report as the harness drives them.
            syncState = h.store.state
            syncNowResult = h.coordinator.syncStats.status
        }
        // Every view model request other than SyncEntry gets this one, with empty state.
        val addRing = StatefulViewModel().apply {
            uiState = MutableStateFlow(null)
            results = MutableStateFlow(false)
        }
        // The factory never constructs anything: SyncEntry requests get entry, every other class
        // gets addRing.
        val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = (if (modelClass == SyncEntry::class.java) entry else addRing) as T
            }
        }
        // Kept so settle's failure message can print the current UI state.
        entryRef = entry
        // Refresh starts before the content is set; tests then wait for its result in settle.
        entry.refresh()
        compose.setContent {
            HaloTheme { CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { SyncStatusUi.SyncStatusScreen(null, null, currentComposer, 0) } }
        }
        return entry
    }

    /**
     * Checks done up to 200 times; each round sleeps 25 ms of real time, moves the main looper 500
     * ms and waits for Compose, so a condition gets about 100 s of looper time before the
     * AssertionError lists uploads, UI, last report and phase.
     */
    private fun settle(what: String, done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            Thread.sleep(25)
            // The sync runs on the main thread: its waits pass as the main looper's clock moves.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            compose.waitForIdle()
        }
        throw AssertionError("not settled: $what: uploads ${h.uploadsTo("R1")}, ui ${h.let { entryRef?.ringUi?.value }}, sync ${h.store.state.value.lastReport}, phase ${h.coordinator.syncStats.status.value}")
    }

    private var entryRef: SyncEntry? = null

    @After fun close() = h.close()

    @Test fun showsTheRingAndSyncNowRunsASync() {
        // Five events, ids 1000 to 1004, so a full upload leaves R1's cursor at 1005, one past the
        // highest id.
        h.setUp(events = 1000..1004)
        val entry = ringTab()
        settle("ring list") { entry.ringUi.value.rings != null }
        // Before the ring advertises, the tab reports no contact yet.
        compose.onNodeWithText("Not heard yet").assertIsDisplayed()

        h.ringAdvertises()
        // Scrolled to first because the button may lie below the visible part of the tab.
        compose.onNodeWithText("Sync now").performScrollTo().performClick()
        // Waits for one upload to R1, syncing cleared and a reloaded first ring that carries a
        // battery value, the state the next assertions read.
        settle("sync and reload") { h.uploadsTo("R1") == 1 && !entry.ringUi.value.syncing && entry.ringUi.value.rings!!.isNotEmpty() &&
            (entry.ringUi.value.rings!!.first() as unnamed.BriefItem).ring.batteryPercent != null }
        assertEquals(1005L, h.cove.rings.getValue("R1").cursor)
        compose.onNodeWithText("Ring battery").assertIsDisplayed()
        compose.onNodeWithText("71").assertIsDisplayed()
        compose.onNodeWithText("Syncing normally").assertIsDisplayed()

        // Bluetooth goes off while the tab stays open: the status line follows.
        shadowOf(h.manager.bluetooth.adapter).setEnabled(false)
        // refresh re-reads the adapter; it is what carries the change into ringUi here.
        entry.refresh()
        compose.onNodeWithText("Bluetooth is off").assertIsDisplayed()
        compose.onNodeWithText("Syncing normally").assertDoesNotExist()
    }

    /**
     * "Keep in sync in the background" asks the system to associate the ring: refused, the tab
     * says so; granted, it shows the background state and the system watches the ring's presence,
     * whose appearance (RingPresenceService) runs a sync pass.
     */
    @Test @Config(application = SyncTestApp::class)
    fun backgroundSyncAssociatesTheRingAndItsPresenceSyncs() {
        // Three events, 1000 to 1002, so the presence-driven pass should leave R1's cursor at
        // 1003.
        h.setUp(events = 1000..1002)
        h.serveWakeUps()
        val address = h.device.address
        // Maps the ring device's address to R1, the address the association request is expected to
        // filter on.
        h.store.update { it.copy(ringAddresses = mapOf(address to "R1")) }
        // Under Robolectric this manager is shadowed, so the test can read back its last request
        // and callback.
        val companion = h.app.getSystemService(CompanionDeviceManager::class.java)
        val entry = ringTab(companion)
        settle("ring list") { entry.ringUi.value.rings?.isNotEmpty() == true }

        compose.onNodeWithText("Keep in sync in the background").performScrollTo().performClick()
        // The request carries exactly one BLE filter, for the ring's address.
        assertEquals(address, (shadowOf(companion).lastAssociationRequest.deviceFilters.single() as BluetoothLeDeviceFilter).scanFilter.deviceAddress)
        shadowOf(companion).lastAssociationCallback.onFailure("refused")
        compose.onNodeWithText("Linking the phone with the ring didn't work", substring = true).assertExists()

        // A second press issues a fresh request, so its callback is captured again.
        compose.onNodeWithText("Keep in sync in the background").performScrollTo().performClick()
        val callback = shadowOf(companion).lastAssociationCallback
        // The sender passed to onAssociationPending must be launched by the tab through its
        // activity.
        val confirmation = PendingIntent.getActivity(h.app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE).intentSender
        callback.onAssociationPending(confirmation)
        // On Robolectric createComposeRule yields an AndroidComposeTestRule, whose activity
        // records intent-sender launches.
        val activity = (compose as AndroidComposeTestRule<*, *>).activity
        assertEquals(confirmation, shadowOf(activity).lastIntentSenderRequest.intentSender)
        // Association 1 for user 0 and this package, carrying the ring's MAC address.
        val association = AssociationInfo.Builder(1, 0, h.app.packageName).setDeviceMacAddress(MacAddress.fromString(address)).build()
        // Added to the shadow before the callback fires, so the manager already lists it when the
        // tab reacts.
        shadowOf(companion).addAssociation(association)
        callback.onAssociationCreated(association)
        compose.onNodeWithText("Kept in sync: Android wakes Halo whenever the ring is near.").performScrollTo().assertIsDisplayed()
        // Uppercased because MacAddress prints its hex digits in lower case.
        assertEquals(address, shadowOf(companion).lastObservingDevicePresenceDeviceAddress.uppercase())

        h.ringAdvertises()
        // Built through Robolectric so the service's create step runs; onDestroy is called once
        // the pass has landed.
        val service = Robolectric.buildService(RingPresenceService::class.java).create().get()
        service.onDeviceAppeared(association)
        settle("presence sync") { h.cove.rings.getValue("R1").cursor == 1003L }
        service.onDestroy()
    }

    /** A sync started by Sync now plays (readings sent) its landing on the phone's vibrator, through the player HaloTheme provides. */
    @Test fun syncNowPlaysTheSyncHaptics() {
        // The default vibrator from VibratorManager, where the theme's player plays the effects
        // checked below.
        val vibrator = org.robolectric.Shadows.shadowOf(h.app.getSystemService(VibratorManager::class.java)!!.defaultVibrator)
        // Marks primitive ids 1 through 8 as supported on the shadow before the tab is built.
        vibrator.setSupportedPrimitives((1..8).toList())
        h.setUp(events = 1000..1004)
        val entry = ringTab()
        settle("ring list") { entry.ringUi.value.rings != null }
        h.ringAdvertises()
        compose.onNodeWithText("Sync now").performScrollTo().performClick()
        // List equality compares each primitive's id, scale and delay, so order and timing both
        // count.
        val landed = listOf(ShadowVibrator.PrimitiveEffect(2, 0.9f, 0), ShadowVibrator.PrimitiveEffect(1, 1.0f, 60))
        // The shadow holds the last effect played: after the start, a thud at 0.9 and a click at 1.0 after 60 ms (sync landed).
        settle("sync landed") { h.store.state.value.lastReport != null && vibrator.primitiveSegmentsInPrimitiveEffects == landed }
    }

    /** Bluetooth's states read in the tab's own order (the app's BluetoothState lists them otherwise). */
    @Test fun bluetoothOffIsToldAsSuch() {
        // One event only; the adapter goes off before ringTab, so the very first state reads
        // Bluetooth off.
        h.setUp(events = 1000..1000)
        org.robolectric.Shadows.shadowOf(h.manager.bluetooth.adapter).setEnabled(false)
        val entry = ringTab()
        settle("ring list") { entry.ringUi.value.rings != null }
        compose.onNodeWithText("Bluetooth is off").assertIsDisplayed()
        // The settings link only has to exist in the tree, not lie within the visible area.
        compose.onNodeWithText("Bluetooth settings").assertExists()
    }
}
