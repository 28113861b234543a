package unnamed

import kotlinx.coroutines.sync.Mutex

/**
 * One sync at a time with the ring (DI case 21); the add-ring flow takes the same lock.
 * (The sync engine's own file declares the same class; this one is only for the add-ring build.)
 */
class SyncMutex {
    @JvmField
    var lock: Mutex = Mutex()
}
