package unnamed

import dev.welmerio.halo.feature.ring.sync.PhoneSyncState
import dev.welmerio.halo.feature.ring.sync.SyncOutcome

/**
 * When the next background sync is due, for each wake-up (alarm, ring heard, presence, job).
 * The receivers and the scheduler sync only at a wait of 0 or less.
 */
object SmartSyncPolicy {
    /** Background syncs follow each other at least this far apart (the periodic job's period). */
    const val INTERVAL_MS = 15 * 60_000L

    /** With the ring heard nearby the sync comes sooner: the ring is in reach now. */
    const val NEARBY_INTERVAL_MS = 5 * 60_000L

    /**
     * Milliseconds until a sync for [trigger] is due; 0 when it is due now. A manual sync and a
     * ring left in live mode are due at once; a backoff holds every wake-up except a ring heard
     * nearby after the ring was not heard (as PhoneSyncManager lets those through).
     */
    @JvmStatic
    fun millisUntilDue(state: PhoneSyncState, now: Long, trigger: SyncTrigger): Long {
        if (trigger == SyncTrigger.MANUAL || state.liveRestore.isNotEmpty()) return 0L
        val nearby = trigger == SyncTrigger.HEARD || trigger == SyncTrigger.PRESENCE
        val backoff = state.backoffUntilMs
        val backoffWait =
            if (backoff == null || (nearby && state.backoffReason == SyncOutcome.RING_NOT_HEARD)) 0L else backoff - now
        val last = state.lastRunAtMs
        val intervalWait = if (last == null) 0L else last + (if (nearby) NEARBY_INTERVAL_MS else INTERVAL_MS) - now
        return maxOf(backoffWait, intervalWait, 0L)
    }

    /** [millisUntilDue] in whole minutes, rounded up (SyncScheduler). */
    @JvmStatic
    fun getRecommendedSyncDelayMinutes(state: PhoneSyncState, now: Long, trigger: SyncTrigger): Long =
        (millisUntilDue(state, now, trigger) + 59_999L) / 60_000L
}

/** What a background scan does on hearing a watched ring (RingHeardReceiver). */
enum class ScanDecision { SYNC, KEEP_LISTENING, STOP }
