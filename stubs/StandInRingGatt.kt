/*
 * STAND-IN, not app code: puts the StandInRing behind Robolectric's Bluetooth shadows, so the
 * app's own GATT code (BluetoothController, GattSession, GattCallback) talks to it. When the app
 * opens a GATT link to the device, the link offers the ring's service (write 98ed0002, notify
 * 98ed0003 with its 0x2902 descriptor), reports itself connected, hands each written command to
 * the ring and delivers the ring's reply chunks as notifications.
 */
package stubs

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothGatt
import unnamed.BleUuids

object StandInRingGatt {
    fun attach(device: BluetoothDevice, ring: StandInRing) {
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            val shadow = shadowOf(gatt)
            val service = BluetoothGattService(BleUuids.PRIMARY_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
            val write = BluetoothGattCharacteristic(
                BleUuids.SECOND_SERVICE, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE,
            )
            val notify = BluetoothGattCharacteristic(
                BleUuids.THIRD_SERVICE, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ,
            )
            notify.addDescriptor(BluetoothGattDescriptor(BleUuids.CLIENT_CONFIG_DESCRIPTOR, BluetoothGattDescriptor.PERMISSION_WRITE))
            service.addCharacteristic(write)
            service.addCharacteristic(notify)
            shadow.addDiscoverableService(service)
            shadow.allowCharacteristicNotification(notify)
            val app = shadow.gattCallback
            shadow.setGattCallback(Bridge(app, ring, notify))
            shadow.notifyConnection(device.address)
        }
    }

    /** Passes every callback to the app's, and answers each write with the ring's replies. */
    private class Bridge(
        val app: BluetoothGattCallback,
        val ring: StandInRing,
        val notify: BluetoothGattCharacteristic,
    ) : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
            app.onConnectionStateChange(gatt, status, newState)

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
            app.onDescriptorWrite(gatt, descriptor, status)

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            app.onCharacteristicWrite(gatt, characteristic, status)
            runBlocking { ring.send(characteristic.value) }
            for (chunk in ring.takeReplies()) app.onCharacteristicChanged(gatt, notify, chunk)
        }
    }
}
