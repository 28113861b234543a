/*
 * Reports whether Bluetooth can be used, opens a GattSession to a device, and scans for the first
 * advertising device that a caller's filter accepts. Both connect and scan call checkState first
 * and go no further unless it returns READY. The context and adapter fields must be set before any
 * call. checkState dereferences context whenever adapter is non-null, and connect needs context to
 * build the session.
 */
package unnamed

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.BluetoothLeScanner
import android.content.Context
import java.util.concurrent.CountDownLatch
import android.annotation.SuppressLint
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import unnamed.ProcessingException as BluetoothException
import unnamed.RingDevice as DeviceHandle

@SuppressLint("MissingPermission")
class BluetoothController {
    var context: Context? = null
    var adapter: BluetoothAdapter? = null

    /**
     * Throws unless checkState returns READY. With checkBond false, the device must already be
     * bonded (bondState 12 is BluetoothDevice.BOND_BONDED). With checkBond true, that requirement
     * is skipped and the flag is passed on to connectAndSubscribe.
     */
    suspend fun connect(options: DeviceHandle?, checkBond: Boolean = false): GattSession {
        val state = checkState()
        if (state != BluetoothState.READY) {
            throw BluetoothException("Bluetooth not ready", null)
        }

        val device: BluetoothDevice
        device = if (options != null) {
            options.device
        } else {
            val adapter = adapter ?: throw BluetoothException("no adapter", null)
            adapter.getRemoteDevice(options!!.address) ?: throw BluetoothException("no adapter", null)
        }

        if (device.bondState != 12 && !checkBond) {
            throw BluetoothException("not bonded with this phone", null)
        }

        val ctx = context!!
        // Its channel takes every notification; its signals and callback are its own.
        val conn = GattSession(ctx, device, Channel(Channel.UNLIMITED), Mutex())

        // If connecting or subscribing throws, the session is closed before the error is rethrown,
        // so the caller never gets a half-open connection.
        try {
            conn.connectAndSubscribe(checkBond)
        } catch (e: Throwable) {
            conn.close()
            throw e
        }
        return conn
    }

    /**
     * Returns null in four cases: Bluetooth is not ready, there is no adapter, there is no LE
     * scanner, or no device matches within duration milliseconds. On timeout, withTimeoutOrNull
     * cancels firstMatch, and its cancellation handler stops the scan.
     */
    suspend fun scan(duration: Long, callback: (DeviceHandle) -> Boolean): DeviceHandle? {
        if (checkState() != BluetoothState.READY) return null

        val adapter = this.adapter ?: return null
        val scanner: BluetoothLeScanner = adapter.bluetoothLeScanner ?: return null

        return withTimeoutOrNull(duration) { firstMatch(scanner, callback) }
    }

    /**
     * The checks run in a fixed order. For example, with an adapter present and both permissions
     * granted (0 is PERMISSION_GRANTED) but the radio disabled, the result is BLUETOOTH_OFF.
     */
    fun checkState(): BluetoothState {
        val ctx = context
        if (adapter == null) {
            return BluetoothState.UNSUPPORTED
        }

        val scanPerm = ctx!!.checkSelfPermission("android.permission.BLUETOOTH_SCAN")
        val hasScan = scanPerm == 0
        if (!hasScan) return BluetoothState.NO_PERMISSION

        val connectPerm = ctx.checkSelfPermission("android.permission.BLUETOOTH_CONNECT")
        val hasConnect = connectPerm == 0
        if (!hasConnect) return BluetoothState.NO_PERMISSION

        val isEnabled = adapter!!.isEnabled
        if (isEnabled) {
            return BluetoothState.READY
        }
        return BluetoothState.BLUETOOTH_OFF
    }

    /** Scans until a device the filter accepts is heard; the scan stops on return or cancel. */
    private suspend fun firstMatch(scanner: BluetoothLeScanner, filter: (DeviceHandle) -> Boolean): DeviceHandle =
        suspendCancellableCoroutine { cont ->
            val callback = object : ScanCallback() {
                override fun onScanResult(callbackType: Int, result: ScanResult) {
                    val found = DeviceHandle(result.device)
                    // Results can keep arriving after the first match, until stopScan takes
                    // effect. The isActive check ensures the continuation is resumed only once.
                    if (cont.isActive && filter(found)) {
                        // A stopScan failure is swallowed so that it cannot stop the match from
                        // being delivered.
                        runCatching { scanner.stopScan(this) }
                        cont.resume(found)
                    }
                }

                override fun onScanFailed(errorCode: Int) {
                    if (cont.isActive) cont.cancel(BluetoothException("scan failed ($errorCode)", null))
                }
            }
            // Passing null filters to startScan below sends every advertisement to onScanResult;
            // selection is done only by the caller's filter.
            val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
            scanner.startScan(null, settings, callback)
            cont.invokeOnCancellation { runCatching { scanner.stopScan(callback) } }
        }
}
