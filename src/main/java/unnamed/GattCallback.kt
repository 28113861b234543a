/*
 * Turns Android GATT callbacks for one ring link into completions of a GattSession's one-shot
 * signals and into frames on its channel. Each callback completes the deferred the session awaits
 * for that step. A disconnect fails the pending signals, closes the channel and ends the
 * bond-state receiver registered for an unbonded device.
 */
package unnamed

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel

/** The inbound frames of one link, as the notify characteristic delivers them. */
typealias FrameChannel = Channel<ByteArray>

/** The one-shot signals of a [GattSession]. */
object Completions {
    // Each step gets a fresh deferred; later complete calls on one that is already done return
    // false and change nothing.
    fun <T> create(): CompletableDeferred<T> = CompletableDeferred()
}

/**
 * The GATT callbacks of one [GattSession]: each completes the signal the session awaits, and
 * notifications from the ring's notify characteristic go to the session's frame channel.
 * While a bond is under way, bond broadcasts for this device complete the session's setup signal.
 */
@SuppressLint("MissingPermission")
class GattCallback(private val session: GattSession) : BluetoothGattCallback() {
    private var bondWatch: BroadcastReceiver? = null

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            // For an unbonded device, setupSignal can also be settled by the bond result, so the
            // receiver is registered before connectSignal completes.
            if (session.device.bondState != BluetoothDevice.BOND_BONDED) watchBond()
            session.connectSignal.complete(Unit)
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // One exception fails every step still waiting. subscribeSignal and writeSignal may be
            // null when no such step is in flight, while setupSignal resolves to false instead of
            // failing.
            val lost = ProcessingException("link lost ($status)", null)
            session.connectSignal.completeExceptionally(lost)
            session.discoverySignal.completeExceptionally(lost)
            session.subscribeSignal?.completeExceptionally(lost)
            session.writeSignal?.completeExceptionally(lost)
            session.setupSignal.complete(false)
            session.source.close(null)
            stopBondWatch()
            session.disconnectLatch.countDown()
        }
    }

    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
        // The MTU is kept only on success, yet setupSignal completes true either way; whichever of
        // this or the bond result comes first wins.
        if (status == BluetoothGatt.GATT_SUCCESS) session.mtu = mtu
        session.setupSignal.complete(true)
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        session.discoverySignal.complete(status)
    }

    override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
        session.subscribeSignal?.complete(status)
    }

    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        session.writeSignal?.complete(status)
    }

    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        // Only this characteristic's frames are queued, each as its own copy; trySend never blocks
        // the callback and drops a frame on a full or closed channel.
        if (characteristic.uuid == BleUuids.THIRD_SERVICE) session.source.trySend(value.copyOf())
    }

    private fun watchBond() {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
                // Bond broadcasts are system-wide, so those for other devices are ignored; states
                // other than bonded or none leave setupSignal pending.
                if (device?.address != session.device.address) return
                when (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)) {
                    BluetoothDevice.BOND_BONDED -> session.setupSignal.complete(true)
                    BluetoothDevice.BOND_NONE -> session.setupSignal.complete(false)
                }
            }
        }
        bondWatch = receiver
        session.context.registerReceiver(
            receiver, IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED), Context.RECEIVER_NOT_EXPORTED,
        )
    }

    private fun stopBondWatch() {
        val receiver = bondWatch ?: return
        bondWatch = null
        runCatching { session.context.unregisterReceiver(receiver) }
    }
}
