package unnamed

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.delay

suspend fun BondOwner.awaitConnected() {
            connected.await()
        }

suspend fun BondOwner.awaitServicesDiscovered() = servicesDiscovered.await()

suspend fun BondOwner.awaitMtuChanged() = mtuChanged.await()

suspend fun BondOwner.bondWait(): Boolean {
            val device = bluetoothDevice
            // Polls every 250 ms. The retry count stays in bondRetries between calls; from 0, the
            // ninth BOND_NONE poll gives up.
            while (true) {
                // Waits as long as bonding is in progress; an unbonded device only gets a limited number of retries.
                if (device.bondState != BluetoothDevice.BOND_BONDING && device.bondState != BluetoothDevice.BOND_NONE ||
                    device.bondState == BluetoothDevice.BOND_NONE && bondRetries++ >= 8
                ) {
                    // Only a bonded device counts as success.
                    return device.bondState == BluetoothDevice.BOND_BONDED
                }
                delay(250L)
            }
        }
