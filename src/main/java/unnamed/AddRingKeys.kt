package unnamed

import dev.welmerio.halo.feature.ring.key.RingKeys
import dev.welmerio.halo.feature.ring.sync.PhoneSyncStore
import java.security.SecureRandom
import java.util.concurrent.CancellationException

/** Where a ring's key stands on this phone; [AddRingController.isRingRemoved] reads the order. */
enum class RingKeyState { HELD, PENDING, NONE }

private val SyncRepository.syncStore: PhoneSyncStore get() = eventBus as PhoneSyncStore

/**
 * Makes sure this phone and Cove hold the same key for [serial], and marks it as waiting until the
 * ring has taken it (the sync state's keysAwaitingCove): Cove's key when Cove has one
 * ([RingKeys.Source.FROM_COVE]); else the key this phone already holds, now stored on Cove
 * ([RingKeys.Source.SEALED]); else a new random key stored on Cove ([RingKeys.Source.NEW]).
 * Null when Cove could not be reached or refused the key.
 */
suspend fun SyncRepository.storeKey(serial: String, coveHasKey: Boolean): RingKeys.Source? {
    val source: RingKeys.Source
    val key: ByteArray
    if (coveHasKey) {
        key = try {
            ringRepository.fetchKeyHex(serial).hexToByteArray()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return null
        }
        if (key.size != 16) return null
        source = RingKeys.Source.FROM_COVE
    } else {
        val held = keyRegistry.readKey(serial)
        key = held ?: ByteArray(16).also { SecureRandom().nextBytes(it) }
        source = if (held != null) RingKeys.Source.SEALED else RingKeys.Source.NEW
        if (ringRepository.storeKey(serial, key.toHexString(), false) != StoreKeyResult.Stored) {
            key.fill(0)
            return null
        }
    }
    try {
        keyRegistry.writeKey(serial, key)
    } finally {
        key.fill(0)
    }
    syncStore.update { it.copy(keysAwaitingCove = it.keysAwaitingCove + (serial to true)) }
    return source
}

/** The ring took its key: nothing waits for it any more (the key stays held). */
fun SyncRepository.removeKey(serial: String) {
    if (serial in syncStore.stateHolder.value.keysAwaitingCove) {
        syncStore.update { it.copy(keysAwaitingCove = it.keysAwaitingCove - serial) }
    }
}

fun SyncRepository.checkState(serial: String): RingKeyState = when {
    !keyRegistry.containsKey(serial) -> RingKeyState.NONE
    syncStore.stateHolder.value.keysAwaitingCove[serial] == true -> RingKeyState.PENDING
    else -> RingKeyState.HELD
}
