package dev.welmerio.halo.feature.ring.add

import dev.welmerio.halo.feature.ring.key.RingKeys
import dev.welmerio.halo.feature.ring.sync.SyncOutcome
import dev.welmerio.halo.feature.ring.sync.SyncReport
import dev.welmerio.halo.ringproto.RingFeature
import dev.welmerio.halo.ringproto.RingGeneration
import kotlinx.serialization.Serializable
import unnamed.RingSyncState

/**
 * How far through bringing a ring online we are: the persisted checklist behind the
 * ring-setup screen. Every milestone is persisted rather than held in memory, so the
 * flow can be resumed where it was left.
 */
@Serializable
data class AddRingProgress(
    val active: Boolean = false,

    /**
     * Which ring generation this setup is bringing online.
     * `null` until it is known.
     */
    val generation: RingGeneration? = null,

    // Confirmations: things the person asserts were done.
    val introDone: Boolean = false,              // we explained what is going to happen
    val resetPage: Int = 0,                      // which card of the sequence is showing (resume point)
    val resetConfirmed: Boolean = false,

    // Observed from the ring.
    val serial: String? = null,                  // observed, where the ring will tell us
    val hardwareId: String? = null,              // the ring's own name of itself
    val registered: Boolean = false,

    /**
     * Whether the ring was freshly reset before its first pairing.
     */
    val wasReset: Boolean = true,

    /**
     * Where the key this setup engaged came from. It is persisted so that a resumed
     * setup knows which key to re-engage.
     */
    val keySource: RingKeys.Source? = null,
    val keyOnRing: Boolean = false,
    /** The features that are switched on, and not which features a ring has. Completion
     *  is a subset check, so switching a feature off again undoes the step: there is no
     *  sticky “done” bit that contradicts what the screen shows. */
    val measurementsOn: Set<RingFeature> = emptySet(),
    /** Whether the ring's clock has been set; part of the measure step. */
    val clockSet: Boolean = false,
    /** Skipping is allowed, and is recorded as a decision rather than as a completion.
     *  It is an override of the measurements step. */
    val measureSkipped: Boolean = false,

    /** The first sync against the new ring; the step is completed by what the sync did. */
    val firstSync: SyncReport? = null,
    val firstSyncSkipped: Boolean = false,

    /** When this progress was last written; [holdsRing] measures against it. */
    val touchedAtMs: Long = 0,
) {
    /**
     * Skipping counts as done. With no report, the outcome is null, which is not in DELIVERED, so
     * this stays false; so does any outcome other than SYNCED or PARTIAL.
     */
    val firstSyncDone: Boolean
        get() = firstSyncSkipped || firstSync?.outcome in DELIVERED

    /** Every required feature engaged and the clock set; skipping the step counts as done. */
    val measureDone: Boolean
        get() = measureSkipped || measurementsOn.containsAll(RingFeature.REQUIRED) && clockSet

    /** The step a setup sitting open is waiting at — the dialog's own way in, so that
     * re-opening after leaving it goes back to what was being done rather than to 0. */
    val step: RingSyncState
        get() = when {
            // The first unmet check wins, so the order is the step order. A later flag never skips
            // an earlier step: keyOnRing set while registered is false still gives PAIR.
            !introDone -> RingSyncState.INTRO
            !resetConfirmed -> RingSyncState.RESET
            !registered -> RingSyncState.PAIR
            !keyOnRing -> RingSyncState.KEY
            // measureDone is recomputed every time, so switching a required feature off sends a
            // finished setup back to MEASURE unless the step was skipped.
            !measureDone -> RingSyncState.MEASURE
            !firstSyncDone -> RingSyncState.FIRST_SYNC
            else -> RingSyncState.DONE
        }

    /**
     * Whether an open setup still holds the ring: it is active, past the reset, its first
     * sync is not done yet, and it was touched less than [HOLD_MS] before [nowMs].
     */
    fun holdsRing(nowMs: Long): Boolean =
        active && resetConfirmed && !firstSyncDone && nowMs - touchedAtMs < HOLD_MS

    companion object {
        /**
         * Two hours in milliseconds, 7,200,000. With touchedAtMs at 1,000, holdsRing is true up to
         * nowMs 7,200,999 and false from 7,201,000 on.
         */
        const val HOLD_MS = 2 * 60 * 60_000L

        /** Sync outcomes that count as a delivered first sync. */
        @JvmField
        val DELIVERED = setOf(SyncOutcome.SYNCED, SyncOutcome.PARTIAL)
    }
}
