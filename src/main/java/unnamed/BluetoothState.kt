package unnamed

import android.bluetooth.BluetoothDevice

/** What [BluetoothController.checkState] finds, in the order it checks. */
enum class BluetoothState { READY, UNSUPPORTED, NO_PERMISSION, BLUETOOTH_OFF }

/** A ring heard in a scan (or known by address): the device to open a [GattSession] to. */
data class RingDevice(val device: BluetoothDevice) {
    val address: String get() = device.address
}
