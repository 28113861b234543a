package unnamed

import android.companion.CompanionDeviceManager
import android.content.Context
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
}
