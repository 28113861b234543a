package unnamed

import android.util.Log
import dev.welmerio.halo.feature.ring.sync.PhoneSyncStore
import java.util.concurrent.CancellationException

/**
 * The ring keys as the sync needs them (DI case 17): fetches from Cove the keys of bound rings the
 * phone lacks, and keeps in the sync state which rings still wait for their key on Cove.
 */
class SyncRepository {
    lateinit var keyRegistry: KeyRegistry
    lateinit var ringRepository: HaloRingRepository
    lateinit var eventBus: EventBus

    private val store: PhoneSyncStore get() = eventBus as PhoneSyncStore

    /** Drops the waiting mark of rings whose key the phone now holds. */
    fun refresh() {
        val held = store.state.value.keysAwaitingCove.keys.filter { keyRegistry.containsKey(it) }
        if (held.isNotEmpty()) store.update { it.copy(keysAwaitingCove = it.keysAwaitingCove - held.toSet()) }
    }

    /**
     * Brings each ring's key from Cove when the phone lacks it and Cove has one; a ring whose key
     * Cove does not hold yet is marked as waiting. A failed fetch leaves the ring without a key.
     */
    suspend fun fetchKeys(targets: List<BoundRing>) {
        for (ring in targets) {
            if (keyRegistry.containsKey(ring.serial)) continue
            if (!ring.hasKey) {
                store.update { it.copy(keysAwaitingCove = it.keysAwaitingCove + (ring.serial to true)) }
                continue
            }
            try {
                val key = ringRepository.fetchKeyHex(ring.serial).hexToByteArray()
                keyRegistry.writeKey(ring.serial, key)
                wipe(key)
                store.update { it.copy(keysAwaitingCove = it.keysAwaitingCove - ring.serial) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w("PhoneSync", "ring key fetch failed (${e::class.simpleName})")
            }
        }
    }

    /** Whether a newer key for the ring is still to come from Cove. */
    fun hasPendingKey(serial: String): Boolean = store.state.value.keysAwaitingCove[serial] == true

    /** The ring took our key: nothing waits for it any more. */
    fun markLinked(serial: String) {
        if (serial in store.state.value.keysAwaitingCove) {
            store.update { it.copy(keysAwaitingCove = it.keysAwaitingCove - serial) }
        }
    }
}
