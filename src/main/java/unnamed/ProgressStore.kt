package unnamed

/**
 * The add-ring progress store ([dev.welmerio.halo.feature.ring.add.AddRingProgressStore]) as the
 * DI graph (`NetworkCache`) and the add-ring controller (`AddRingProgressSink`, `FlowHost`) see it.
 */
interface ProgressStore

/** Kept in the store as its static `Companion`; the store has no static members of its own. */
class AddRingProgressStoreCompanion
