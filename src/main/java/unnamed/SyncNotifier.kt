package unnamed

import android.bluetooth.le.ScanFilter
import android.companion.AssociationInfo
import android.companion.AssociationRequest
import android.companion.BluetoothLeDeviceFilter
import android.companion.CompanionDeviceManager
import android.content.Context
import android.content.IntentSender
import java.util.Locale

/** Where the app's companion-device association with its rings stands (TaskRunner kind 13 reads it as `ul`). */
enum class AssociationState {
    /** The device lacks the companion-device-setup feature. */
    UNSUPPORTED,

    /** No ring is associated. */
    OFF,

    /** A ring is associated: the system reports its presence to RingPresenceService. */
    ON,
}

/**
 * The app's companion-device association with its rings (DI case 24; the Ring tab, TaskRunner
 * kind 13 and PhoneSyncManager's third check read it as AssociationHandler).
 */
class SyncNotifier {
    lateinit var context: Context

    /** Null where the device lacks the companion-device-setup feature (DI case 24). */
    @JvmField
    var companionDeviceManager: CompanionDeviceManager? = null

    /** The addresses of the devices associated with the app, upper case as Bluetooth prints them. */
    @Suppress("DEPRECATION")
    fun associatedAddresses(): Set<String> =
        companionDeviceManager?.associations.orEmpty().map { it.uppercase(Locale.ROOT) }.toSet()

    /** The association state; TaskRunner kind 13 counts only [AssociationState.ON]. */
    fun b(): AssociationState = when {
        companionDeviceManager == null -> AssociationState.UNSUPPORTED
        associatedAddresses().isEmpty() -> AssociationState.OFF
        else -> AssociationState.ON
    }

    /**
     * Asks the system to report the presence of each associated device among [addresses] (the
     * stored rings); returns the addresses now observed.
     */
    @Suppress("DEPRECATION")
    fun observePresence(addresses: Collection<String>): Set<String> {
        val manager = companionDeviceManager ?: return emptySet()
        val wanted = addresses.map { it.uppercase(Locale.ROOT) }.toSet()
        return manager.associations.filter { it.uppercase(Locale.ROOT) in wanted }
            .filter { runCatching { manager.startObservingDevicePresence(it) }.isSuccess }
            .map { it.uppercase(Locale.ROOT) }.toSet()
    }

    /**
     * Asks the system to associate the ring at [address] (any ring nearby when the phone has not
     * heard it yet): [startResolution] shows the system's confirmation (an IntentSender),
     * [onAssociated] takes the association made, [onResult] false when the system or the wearer
     * refused (StateUpdater's kinds).
     */
    fun associate(address: String?, startResolution: (Any?) -> Unit, onAssociated: (Any?) -> Any?, onResult: (Any?) -> Any?) {
        val manager = companionDeviceManager ?: return
        val scan = ScanFilter.Builder().apply { if (address != null) setDeviceAddress(address) }.build()
        val request = AssociationRequest.Builder()
            .addDeviceFilter(BluetoothLeDeviceFilter.Builder().setScanFilter(scan).build())
            .setSingleDevice(address != null).build()
        manager.associate(request, context.mainExecutor, object : CompanionDeviceManager.Callback() {
            override fun onAssociationPending(intentSender: IntentSender) = startResolution(intentSender)

            override fun onAssociationCreated(associationInfo: AssociationInfo) {
                onAssociated(associationInfo)
            }

            override fun onFailure(error: CharSequence?) {
                onResult(false)
            }
        })
    }

    /**
     * Readies a new association: a ring associated just now may not be in the phone sync's store
     * yet (a sync learns its address), so each associated device's presence is observed.
     */
    fun prepare(): Set<String> = observePresence(associatedAddresses())
}
