package dev.welmerio.halo.feature.ring.sync

import kotlinx.serialization.Serializable

/**
 * State the phone-side ring sync keeps between runs. Maps are keyed per ring.
 *
 *  - [cursors]: position of the last data shipped per ring, so the next run fetches only what is new.
 *  - [ringAddresses]: the ring (serial) last seen at each Bluetooth address.
 *  - [ownReportAt]: when our own location was last reported per ring.
 *  - [failures]/[backoffUntilMs]/[backoffReason]: how many runs in a row failed, and until when
 *      and why the sync pauses.
 *  - [linkedMisses]: how many runs in a row came up empty on the linked scan.
 *  - [epochs]: the Cove secret epoch last seen per ring.
 *  - [keysAwaitingCove]: rings that are linked but whose Cove key the phone does not hold yet.
 */
@Serializable
data class PhoneSyncState(
    val cursors: Map<String, Long> = emptyMap(),
    val ringAddresses: Map<String, String> = emptyMap(),
    val lastRunAtMs: Long? = null,
    val lastOutcome: SyncOutcome? = null,
    val lastSyncAtMs: Long? = null,
    val lastEventsSent: Int = 0,
    val totalEventsSent: Long = 0,
    val lastBattery: Int? = null,
    val ownReportAt: Map<String, Long> = emptyMap(),
    val failures: Int = 0,
    val backoffUntilMs: Long? = null,
    val backoffReason: SyncOutcome? = null,
    val linkedMisses: Int = 0,
    val epochs: Map<String, Long> = emptyMap(),
    val keysAwaitingCove: Map<String, Boolean> = emptyMap(),
    val lastReport: SyncReport? = null,
    val liveRestore: Map<String, Int> = emptyMap(),
)
