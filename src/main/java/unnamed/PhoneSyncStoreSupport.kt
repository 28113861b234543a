package unnamed

/**
 * The phone-sync state store ([dev.welmerio.halo.feature.ring.sync.PhoneSyncStore]) as the DI
 * graph (`EventBus`) and the add-ring controller (`SyncBus`) see it.
 */
interface EventBus

typealias SyncBus = EventBus

/** Kept in the store as its static `Companion`; the store has no static members of its own. */
class PhoneSyncStoreCompanion
