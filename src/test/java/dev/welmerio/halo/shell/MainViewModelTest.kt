/*
 * Builds view models through ScreenViewModelFactory over an AppComponent whose providers are
 * filled by hand, and checks what they expose. The first test covers the main view model: its tab
 * order, and that creating it starts the scan helper and enqueues the unique periodic phone-sync
 * work. It also checks that the startup state moves from Loading to SignedOut, then to SignedIn
 * once a session is saved. The second builds SyncEntry over a SyncHarness and checks the ring
 * list, the key delivery states and a sync by hand.
 */
package dev.welmerio.halo.shell

import android.app.Application
import android.companion.CompanionDeviceManager
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.NetworkType
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import dev.welmerio.halo.core.auth.AuthApi
import dev.welmerio.halo.feature.ring.sync.PhoneSyncState
import dev.welmerio.halo.feature.ring.sync.PhoneSyncStore
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubs.AndroidKeyStoreStandIn
import dev.welmerio.halo.feature.ring.cove.HaloRingDto
import dev.welmerio.halo.sync.SyncHarness
import unnamed.AnimationJob
import unnamed.BluetoothState
import unnamed.BriefItem
import unnamed.DeliveryState
import unnamed.HaloRingRepository
import unnamed.SyncEntry
import unnamed.AppComponent
import unnamed.AuthRepository
import unnamed.CacheEntry
import unnamed.LayoutNodeHolder
import unnamed.PhoneSyncManagerHolder
import unnamed.ScanHelper
import unnamed.ScreenViewModelFactory
import unnamed.StartupState
import unnamed.SyncNotifier
import unnamed.TokenStore

/** The main view model as the screens get it: through the view-model factory over the component. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Idles the main looper and sleeps 5 ms until done holds or 5 s of real time pass; it returns
     * either way, leaving the next assertion to report a timeout.
     */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test fun tabsInOrderPhoneSyncEnqueuedAndStartFromTheSession() {
        // Installed before any token storage is built in this test.
        AndroidKeyStoreStandIn.install()
        // The test WorkManager must exist before the view model is created, since creating it
        // enqueues the phone-sync work checked below.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val tokens = TokenStore().apply { storage = LayoutNodeHolder(app, "halo_auth_v1", "dev.example.halo.auth.v1") }
        // This test saves its session through tokens directly rather than signing in over this
        // API.
        val authApi = Retrofit.Builder().baseUrl("http://localhost/").build().create(AuthApi::class.java)
        val notifier = SyncNotifier().also { it.context = app; it.companionDeviceManager = app.getSystemService(CompanionDeviceManager::class.java) }
        val store = PhoneSyncStore().apply { stateFlow = MutableStateFlow(PhoneSyncState()); stateHolder = stateFlow.asStateFlow() }
        val scanHelper = ScanHelper().apply {
            context = app
            this.notifier = notifier
            phoneSyncManager = PhoneSyncManagerHolder().also { it.context = app; it.notifier = notifier; it.eventBus = store }
            running = AtomicBoolean(false)
        }
        // Only these two providers are set for the main view model.
        val component = AppComponent().apply {
            authRepositoryProvider = Provider { AuthRepository(authApi, tokens, { "client" }, { "server" }, Dispatchers.IO, { 1000L }) }
            appControllerProvider = Provider { scanHelper }
        }
        val vm = ScreenViewModelFactory(component).create(AnimationJob::class.java)
        assertEquals(listOf("Today", "Sleep", "Trends", "Insights", "Check-in", "Ring"), vm.destinations.map { it.label })
        // Creating the view model started the scan helper, flipping its running flag.
        assertTrue(scanHelper.running.get())
        // Exactly one work item under the unique name: connected network, a 15-minute period and a
        // 5-minute flex window.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("halo-phone-sync").get().single()
        assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)
        assertEquals(TimeUnit.MINUTES.toMillis(15), work.periodicityInfo!!.repeatIntervalMillis)
        assertEquals(TimeUnit.MINUTES.toMillis(5), work.periodicityInfo!!.flexIntervalMillis)

        // Nothing stored: once the session is read, sign-in; a saved session opens the tabs.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.startupState.collect {} }
        // The collector launched above keeps a subscriber on startupState while until polls its
        // value.
        until { vm.startupState.value != StartupState.Loading }
        assertEquals(StartupState.SignedOut, vm.startupState.value)
        // Saving through the same TokenStore the repository holds moves the state on to SignedIn
        // with no new view model.
        tokens.saveSession(CacheEntry(5000L, "access", "refresh"))
        until { vm.startupState.value == StartupState.SignedIn }
        assertEquals(StartupState.SignedIn, vm.startupState.value)
    }

    /**
     * use closes the harness when the test ends, whether or not it passes.
     */
    @Test fun ringTabListsCoveRingsWithTheirKeysAndSyncsByHand() = SyncHarness().use { h ->
        h.setUp(1..3)
        // A second server ring without a key, next to R1 from setUp.
        h.cove.rings["R2"] = HaloRingDto("R2", hasKey = false)
        val notifier = SyncNotifier().also { it.context = h.app }
        val component = AppComponent().apply {
            ringRepositoryProvider = Provider { HaloRingRepository(h.ringApi) }
            syncRepositoryProvider = Provider { h.manager.repo }
            syncCoordinatorProvider = Provider { h.coordinator }
            syncNotifierProvider = Provider { notifier }
            bluetoothGateProvider = Provider { h.manager.bluetooth }
            // Each provider call makes a new holder, all sharing the one notifier and the harness
            // store.
            phoneSyncManagerProvider = Provider { PhoneSyncManagerHolder().also { it.context = h.app; it.notifier = notifier; it.eventBus = h.store } }
            eventBusProvider = Provider { h.store }
        }
        val vm = ScreenViewModelFactory(component).create(SyncEntry::class.java)
        // Waits for the first load of the ring list.
        until { vm.ringUi.value.rings != null }
        val ui = vm.ringUi.value
        assertEquals(BluetoothState.READY, ui.transport)
        // R1's key came from Cove onto the phone; R2 has a key nowhere yet.
        assertEquals(listOf("R1" to DeliveryState.SAVED, "R2" to null),
            (ui.rings as List<BriefItem>).map { it.ring.serial to it.deliveryState })
        // R1, first in the list, is the selected ring.
        assertEquals("R1", ui.selectedSerial)

        // A sync by hand (with R2 gone from the account) delivers R1's readings.
        h.cove.rings.remove("R2")
        h.ringAdvertises()
        vm.syncNow()
        until { h.uploadsTo("R1") == 1 && !vm.ringUi.value.syncing }
        assertEquals(1, h.uploadsTo("R1"))
        // setUp's events 1 to 3: all three readings sent.
        assertEquals(3, h.store.state.value.lastEventsSent)
    }
}
