package dev.welmerio.halo.ringadd

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import dev.welmerio.halo.HaloApplication
import dev.welmerio.halo.feature.ring.add.AddRingProgress
import dev.welmerio.halo.feature.ring.add.AddRingProgressStore
import dev.welmerio.halo.ringproto.RingGeneration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.AndroidKeyStoreStandIn
import stubs.StandInRing
import stubs.StandInRingGatt
import stubs.cove.CoveServer
import unnamed.AppComponent
import unnamed.AppStateHolder
import unnamed.AuthRepository
import unnamed.KeyRegistry
import unnamed.LinkResult
import unnamed.RingListResult
import unnamed.RingSyncState
import unnamed.ScreenViewModelFactory
import unnamed.StatefulViewModel

/**
 * The wizard as the app runs it: the add-ring view model from the view-model factory over
 * HaloApplication's component, its step actions against the stand-in ring and the Cove stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HaloApplication::class)
class AddRingAppTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val serial = "HR4-0042"
    private val ring = StandInRing(key = null, battery = 64)
    private val cove = CoveServer().start()

    /** The component as HaloApplication builds it, with the app's base URL on the Cove stand-in. */
    private fun graph(): AppComponent {
        System.setProperty("halo.baseUrl", cove.url.toString())
        return AppStateHolder(2.toByte()).also { it.delegate = app }.buildGraph()
    }

    @After fun stop() {
        System.clearProperty("halo.baseUrl")
        cove.close()
    }

    private fun run(vm: StatefulViewModel, step: StatefulViewModel.() -> Unit) {
        vm.step()
        val deadline = System.currentTimeMillis() + 20_000
        while (vm.loadJob?.isActive == true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun addsTheRingStepByStepAndResumesAtTheSavedStep() {
        AndroidKeyStoreStandIn.install()
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        val device = adapter.getRemoteDevice("C0:FF:EE:00:00:42").also { StandInRingGatt.attach(it, ring) }
        shadowOf(adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(device).setName(serial)
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(adapter).setBondedDevices(setOf(device))
        cove.googleAccounts["ring-id-token"] = "wearer@example.org"
        val component = graph()
        runBlocking { (component.authRepositoryProvider.get() as AuthRepository).signInWithGoogle("ring-id-token") }

        val vm = ScreenViewModelFactory(component).create(StatefulViewModel::class.java)
        val store = component.networkCacheProvider.get() as AddRingProgressStore
        val progress = { store.progress.value }
        // Opening asks Cove which rings it holds: none yet.
        run(vm) { open() }
        assertEquals(RingListResult.RingNone, vm.state.value.let { (it as unnamed.RingState).serial })
        assertEquals(RingSyncState.INTRO, progress().step)
        // The intro's ring choice (the screen's own callback).
        store.updateProgress { (it as AddRingProgress).copy(generation = RingGeneration.RING_4) }
        run(vm) { finishIntro() }
        run(vm) { confirmReset() }
        run(vm) { pair() }
        assertEquals(LinkResult.NewRing(serial), (vm.state.value as unnamed.RingState).result)
        assertEquals(RingSyncState.KEY, progress().step)

        // A restart: a new component and view model read the saved step and carry on from it.
        val again = graph()
        val resumed = ScreenViewModelFactory(again).create(StatefulViewModel::class.java)
        val resumedStore = again.networkCacheProvider.get() as AddRingProgressStore
        assertEquals(RingSyncState.KEY, resumedStore.progress.value.step)
        run(resumed) { installKey() }
        assertEquals(cove.ringKeys[serial], ring.key!!.toHexString())
        assertArrayEquals(ring.key, (again.keyRegistryProvider.get() as KeyRegistry).readKey(serial))
        run(resumed) { turnOnMeasurements() }
        assertEquals(RingSyncState.FIRST_SYNC, resumedStore.progress.value.step)
        // The first sync is the sync engine's: it finds the ring in a scan.
        @Suppress("DEPRECATION")
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, null, -60, 0L))
        run(resumed) { firstSync() }
        assertEquals(RingSyncState.DONE, resumedStore.progress.value.step)
        assertEquals(64, resumedStore.progress.value.firstSync?.battery)
        run(resumed) { finish() }
        assertEquals(false, resumedStore.progress.value.active)
    }
}
