package unnamed

import dev.welmerio.halo.feature.ring.add.AddRingProgress
import dev.welmerio.halo.feature.ring.sync.PhoneSyncState
import java.util.Locale

class RingAddressUpdater(
    private val caseIndex: Long,
    private val ringId: String,
    private val address: String?,
) : (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        when (caseIndex) {
            0L -> {
                val ringAddresses = (p0 as PhoneSyncState).ringAddresses
                // The address must be non-null here. Uppercasing with Locale.ROOT keeps the stored
                // form the same whatever the device locale.
                val newAddresses = this.address!!.uppercase(Locale.ROOT)
                // The map goes from address to ring, the way the sync, the scan and live read it.
                val newMap = if (
                    ringAddresses.isEmpty()
                ) mapOf(Pair(newAddresses, this.ringId))
                else {
                    // Copying leaves the old map untouched and keeps insertion order. An existing
                    // entry for the address is overwritten.
                    val newMutableMap = LinkedHashMap(ringAddresses)
                    newMutableMap[newAddresses] = this.ringId
                    newMutableMap
                }
                return p0.copy(
                    ringAddresses = newMap
                )
            }
            else -> {
                // A null address keeps the previous hardwareId.
                return (p0 as AddRingProgress).copy(
                    serial = this.ringId,
                    hardwareId = this.address ?: p0.hardwareId
                )
            }
        }
    }
}
