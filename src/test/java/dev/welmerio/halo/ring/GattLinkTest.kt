/*
 * Connects BluetoothController over Robolectric's Bluetooth shadows to a remote device with
 * StandInRingGatt attached. The tests cover the permission and bond checks before connecting,
 * authentication and a battery read through RingClient over the live link, and RingTransport
 * closing the GATT handle when the ring refuses a key. Permissions and bond state are set through
 * shadows inside each test, before any connect call.
 */
package dev.welmerio.halo.ring

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandInRing
import stubs.StandInRingGatt
import unnamed.AuthResult
import unnamed.BluetoothController
import unnamed.BluetoothState
import unnamed.ProcessingException
import unnamed.RingClient
import unnamed.RingDevice
import unnamed.RingSettings
import unnamed.RingTransport
import unnamed.SyncTracker

/** The app's GATT link (BluetoothController, GattSession) to the stand-in ring under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class GattLinkTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
    /**
     * The controller's fields are set directly, and the adapter is shadowed as enabled so that
     * state checks get past the adapter.
     */
    private val controller = BluetoothController().also { it.context = app; it.adapter = adapter; shadowOf(adapter).setEnabled(true) }
    private val key = ByteArray(16) { it.toByte() }
    /**
     * The ring gets its own copy of the key, so later changes on either side do not alter the
     * other.
     */
    private val ring = StandInRing(key = key.copyOf(), battery = 64)
    /**
     * Attaching binds this device to the ring, so GATT traffic to it reaches the ring's logic.
     */
    private val device = adapter.getRemoteDevice("C0:FF:EE:00:00:01").also { StandInRingGatt.attach(it, ring) }

    @Test fun authAndBatteryOverGatt() = runBlocking {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        // use closes the link when the block ends, even if an assertion fails.
        controller.connect(RingDevice(device), false).use { link ->
            val client = RingClient(link, SyncTracker(), RingSettings())
            assertEquals(AuthResult.Ok, client.authenticate(key.copyOf()))
            assertEquals(64, client.readBatteryLevel())
        }
    }

    @Test fun refusesWithoutPermissionOrBond() = runBlocking<Unit> {
        // No permissions have been granted yet, so checkState reports NO_PERMISSION first.
        assertEquals(BluetoothState.NO_PERMISSION, controller.checkState())
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(device).setBondState(BluetoothDevice.BOND_NONE)
        // With permissions granted but no bond, connect throws a ProcessingException with the
        // message checked below.
        val refused = runCatching { controller.connect(RingDevice(device), false) }.exceptionOrNull()
        assertEquals("not bonded with this phone", (refused as ProcessingException).message)
    }

    @Test fun transportClosesTheLinkOnAWrongKey() = runBlocking {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        // A key that is not the ring's makes the connect fail with the ring's refusal status in
        // the message.
        val refused = runCatching { RingTransport(controller).connect(RingDevice(device), ByteArray(16)) }.exceptionOrNull()
        assertEquals("ring refused the key (StatusOne)", refused?.message)
        // The last GATT object the device handed out must be closed after the refusal.
        assertTrue(shadowOf(shadowOf(device).bluetoothGatts.last()).isClosed)
    }
}
