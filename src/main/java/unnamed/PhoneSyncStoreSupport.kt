package unnamed

/** The add-ring controller's name for the phone-sync store's EventBus (PhoneSyncTypes.kt). */
typealias SyncBus = EventBus

/** Kept in the store as its static `Companion`; the store has no static members of its own. */
class PhoneSyncStoreCompanion
