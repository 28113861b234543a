package unnamed

import dev.welmerio.halo.feature.ring.key.RingKeys
import dev.welmerio.halo.feature.ring.sync.PhoneSyncStore
import java.security.SecureRandom
import java.util.concurrent.CancellationException

/** Where a ring's key stands on this phone; [AddRingController.isRingRemoved] reads the order. */
enum class RingKeyState { HELD, PENDING, NONE }

private val SyncRepository.syncStore: PhoneSyncStore get() = eventBus as PhoneSyncStore

/**
 * Makes sure this phone holds the key for [serial] that the ring is to take, and marks it as
 * waiting until the ring has taken it (the sync state's keysAwaitingCove): Cove's key when Cove has
 * one ([RingKeys.Source.FROM_COVE]); else the key this phone already holds
 * ([RingKeys.Source.SEALED]); else a new random key ([RingKeys.Source.NEW]). The last two go to Cove
 * as its backup once the ring has taken them ([removeKey]). Null when Cove's key could not be had.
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
    }
    try {
        keyRegistry.writeKey(serial, key)
    } finally {
        key.fill(0)
    }
    // True: Cove has no backup of this key yet.
    syncStore.update { it.copy(keysAwaitingCove = it.keysAwaitingCove + (serial to (source != RingKeys.Source.FROM_COVE))) }
    return source
}

/**
 * The ring took its key: one that Cove has no backup of yet is sent to Cove, and once Cove holds it
 * nothing waits for it any more (the key stays held). A backup Cove didn't take stays waiting.
 */
suspend fun SyncRepository.removeKey(serial: String) {
    if (syncStore.stateHolder.value.keysAwaitingCove[serial] == true) {
        val key = keyRegistry.readKey(serial) ?: return
        val stored = try { ringRepository.storeKey(serial, key.toHexString(), false) } finally { key.fill(0) }
        if (stored != StoreKeyResult.Stored) return
    }
    if (serial in syncStore.stateHolder.value.keysAwaitingCove) {
        syncStore.update { it.copy(keysAwaitingCove = it.keysAwaitingCove - serial) }
    }
}

fun SyncRepository.checkState(serial: String): RingKeyState = when {
    !keyRegistry.containsKey(serial) -> RingKeyState.NONE
    syncStore.stateHolder.value.keysAwaitingCove[serial] == true -> RingKeyState.PENDING
    else -> RingKeyState.HELD
}
