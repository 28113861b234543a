package dev.welmerio.halo.ring

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import androidx.test.core.app.ApplicationProvider
import dev.welmerio.halo.feature.ring.sync.PhoneSyncState
import dev.welmerio.halo.feature.ring.sync.PhoneSyncStore
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.test.runTest
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.AndroidKeyStoreStandIn
import stubs.StandInRing
import stubs.StandInRingGatt
import unnamed.BluetoothController
import unnamed.KeyRegistry
import unnamed.LayoutNodeHolder
import unnamed.LinkState
import unnamed.LiveState
import unnamed.LiveSummary
import unnamed.LiveUpdate
import unnamed.RingLive
import unnamed.RingLiveViewModel
import unnamed.RingSettings
import unnamed.RingTransport
import unnamed.SyncCoordinator
import unnamed.SyncMutex
import unnamed.SyncTracker

/** Live heart rate: RingLive streams the stand-in ring's beats over GATT and puts its mode back. */
@RunWith(RobolectricTestRunner::class)
class RingLiveTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
    /**
     * The ring and the phone's key store each get a copy of these bytes, so the stored key matches
     * the ring's without the two sharing one array.
     */
    private val key = ByteArray(16) { (it * 5 + 1).toByte() }
    private val ring = StandInRing(key = key.copyOf()).apply { settings[2] = 1 }
    private val device = adapter.getRemoteDevice("C0:FF:EE:00:00:03").also { StandInRingGatt.attach(it, ring) }
    private val store = PhoneSyncStore().apply {
        prefs = app.getSharedPreferences("halo_ring_sync_v1", 0)
        json = Json { ignoreUnknownKeys = true }
        stateFlow = MutableStateFlow(PhoneSyncState(ringAddresses = mapOf(device.address to "R1")))
        stateHolder = stateFlow.asStateFlow()
    }
    private val coordinator = SyncCoordinator().apply { mutex = Mutex(); restartPending = AtomicBoolean(false) }
    /**
     * Counts calls of the finish callback passed to RingLive; a stopped session is expected to
     * make exactly one.
     */
    private var finished = 0

    private fun live(scope: CoroutineScope): RingLive {
        AndroidKeyStoreStandIn.install()
        shadowOf(adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        @Suppress("DEPRECATION")
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, null, -60, 0L))
        val keys = KeyRegistry().apply { storage = LayoutNodeHolder(app, "halo_ring_keys_v1", "dev.example.halo.ringkey.v1") }
        keys.writeKey("R1", key.copyOf())
        val bluetooth = BluetoothController().also { it.context = app; it.adapter = adapter }
        // Each call of the clock below adds 800 to this captured value, so it returns 800, then
        // 1600, and so on; each live() call starts its own count at 0.
        var now = 0L
        return RingLive(
            bluetooth, keys, store, SyncMutex(), { onBusy, block -> coordinator.runLocked(onBusy, block) },
            { finished++ }, { now += 800; now }, scope, SyncTracker(), RingTransport(bluetooth),
            MutableStateFlow<LiveState>(LiveState.Idle), RingSettings(),
        )
    }

    @Test fun streamsBeatsAndPutsTheModeBackOnStop() = runBlocking {
        ring.liveBeats += listOf(800, 810, 790, 800, 805)
        // Unconfined runs coroutines launched in this scope on the calling thread without
        // dispatching them, so no looper has to be idled before the state is read.
        val model = RingLiveViewModel(live(CoroutineScope(Dispatchers.Unconfined)))
        model.start()
        val shown = model.state.value as LiveSummary
        assertEquals(75, shown.bpm)
        // The expected readings match 60000 divided by each interval, rounded down: 810 gives
        // 74.07 and 790 gives 75.9, shown as 74 and 75.
        assertEquals(listOf(75, 74, 75, 75, 74), shown.samples.map { it.bpm })
        assertEquals(3, ring.settings[2])
        assertEquals(mapOf("R1" to 1), store.state.value.liveRestore)
        model.stop()
        assertEquals(LiveUpdate(LinkState.CLOSED, showSummary = false), model.state.value)
        assertEquals(1, ring.settings[2])
        assertEquals(emptyMap<String, Int>(), store.state.value.liveRestore)
        assertEquals(1, finished)
        assertTrue(shadowOf(shadowOf(device).bluetoothGatts.last()).isClosed)
    }

    @Test fun noPulseForTwoMinutesEndsLiveAndRestoresTheModeAnEarlierSessionSaved() = runTest {
        // The store already holds 0 for R1, as if an earlier session had saved it, while the ring
        // is at 1; the session must keep that 0 and write it back at the end.
        store.update { it.copy(liveRestore = mapOf("R1" to 0)) }
        val ringLive = live(backgroundScope)
        // No beats are queued, so runSession runs until two minutes have passed in runTest's
        // virtual time and then returns.
        ringLive.runSession()
        assertEquals(LiveUpdate(LinkState.NO_READINGS, showSummary = false), ringLive.readings.value)
        assertEquals(0, ring.settings[2])
        assertEquals(emptyMap<String, Int>(), store.state.value.liveRestore)
        assertTrue(testScheduler.currentTime >= 120_000L)
    }
}
