package unnamed

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import dev.welmerio.halo.feature.ring.sync.PhoneSyncStore
import dev.welmerio.halo.feature.ring.sync.RingHeardReceiver

/**
 * The background scan for the phone's rings: a scan delivered by PendingIntent to
 * RingHeardReceiver, filtered on the rings' addresses, that runs while the app sleeps.
 */
@SuppressLint("MissingPermission")
class RingScanWatcher(
    private val context: Context,
    private val adapter: BluetoothAdapter?,
    @JvmField val store: PhoneSyncStore,
) {
    private var watching: Set<String> = emptySet()

    /** The addresses the running scan listens for. */
    fun knownAddresses(): Set<String> = watching

    /** Starts (or renews) the scan on the addresses of the stored rings; false when it can't run. */
    fun start(): Boolean {
        val scanner = adapter?.takeIf { it.isEnabled }?.bluetoothLeScanner ?: return false
        val addresses = RingScanWatcherCompanion.watchedAddresses(store.state.value.ringAddresses.keys, emptySet())
        if (addresses.isEmpty()) return false
        val filters = addresses.map { ScanFilter.Builder().setDeviceAddress(it).build() }
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED).build()
        val started = runCatching { scanner.startScan(filters, settings, pendingIntent()) }.getOrNull() == 0
        if (started) watching = addresses
        return started
    }

    fun stop() {
        watching = emptySet()
        runCatching { adapter?.bluetoothLeScanner?.stopScan(pendingIntent()) }
    }

    private fun pendingIntent(): PendingIntent = PendingIntent.getBroadcast(
        context, 1, Intent(context, RingHeardReceiver::class.java),
        // Mutable: the system adds the scan results to it.
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
    )
}

object RingScanWatcherCompanion {
    /** The stored rings' addresses and the scan's, upper case as Bluetooth prints them. */
    @JvmStatic
    fun watchedAddresses(stored: Collection<String>, known: Collection<String>): Set<String> =
        (stored + known).map { it.uppercase(java.util.Locale.ROOT) }.toSet()
}

