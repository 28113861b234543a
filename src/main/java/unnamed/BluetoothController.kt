package unnamed

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.BluetoothLeScanner
import android.content.Context
import java.util.concurrent.CountDownLatch

class BluetoothController {
    var context: Context? = null
    var adapter: BluetoothAdapter? = null

    suspend fun connect(options: DeviceHandle?, checkBond: Boolean): Any? {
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

        // 12 is BluetoothDevice.BOND_BONDED; passing checkBond true skips this requirement.
        if (device.bondState != 12 && !checkBond) {
            throw BluetoothException("not bonded with this phone", null)
        }

        val ctx = context!!
        val conn = BluetoothConnection()
        conn.context = ctx
        conn.device = device
        conn.incoming = CloseSuppressor.b(Int.MAX_VALUE, 6, null)
        conn.lock = s02()
        conn.firstSignal = CloseSuppressor.c()
        conn.secondSignal = CloseSuppressor.c()
        conn.thirdSignal = CloseSuppressor.c()
        conn.latch = CountDownLatch(1)
        conn.callback = ConnectionCallback(conn)

        try {
            conn.connect(checkBond)
        } catch (e: Throwable) {
            // Release the partly opened connection before rethrowing, so a failed connect leaves
            // nothing open.
            conn.close()
            throw e
        }
        return conn
    }

    suspend fun scan(duration: Long, callback: yy0): Any? {
        // Unlike connect, scan reports an adapter that is not ready by returning null instead of
        // throwing.
        if (checkState() != BluetoothState.READY) return null

        val adapter = this.adapter ?: return null
        val scanner: BluetoothLeScanner = adapter.bluetoothLeScanner ?: return null

        return yo3.g(duration, TimeoutBlock(scanner, callback, null, 1))
    }

    /**
     * The checks run in order: no adapter, then a missing permission, then adapter off. The first
     * failure wins.
     */
    fun checkState(): BluetoothState {
        val ctx = context
        if (adapter == null) {
            return BluetoothState.UNSUPPORTED
        }

        // Both scan and connect permissions are required, and 0 is PERMISSION_GRANTED. context
        // must be set whenever adapter is, or this throws.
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
}
