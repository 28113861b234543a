/*
 * Builds the next phone sync state from the prior state and one run's result, as a function usable
 * in a state update. It counts consecutive failures, sets or clears a backoff window and its
 * reason, counts missed links in a row, and always records the run time, outcome and report.
 */
package unnamed

import dev.welmerio.halo.feature.ring.sync.PhoneSyncState
import dev.welmerio.halo.feature.ring.sync.SyncOutcome
import dev.welmerio.halo.feature.ring.sync.SyncReport
import kotlin.math.min

class PhoneSyncReducer(
    private val missedLink: Boolean,
    private val result: SyncReportResult,
    private val skipBackoff: Boolean,
    private val now: Long,
    private val report: SyncReport?,
) : Function1<PhoneSyncState, PhoneSyncState> {
    override fun invoke(prior: PhoneSyncState): PhoneSyncState {
        val pulled = result.pulled
        val error = result.failed
        // A missed link leaves the count unchanged even on error. Otherwise an error adds one and
        // a successful pull resets the count to zero.
        val failures =
            when {
                missedLink -> prior.failures
                error -> prior.failures + 1
                pulled -> 0
                else -> prior.failures
            }
        val applyBackoff = error && !skipBackoff && !missedLink
        // Any run without a missed link resets this streak to zero.
        val linkedMisses = if (missedLink) prior.linkedMisses + 1 else 0
        var backoffUntilMs: Long? = null
        // 15 min doubled per further failure (at most 8 doublings), capped at 1 h
        val delay: Long = if (failures <= 0) 0L else (15 * 60_000L) shl min(failures - 1, 8)
        val backoff = delay.coerceAtMost(60 * 60_000L)
        var backoffReason: SyncOutcome? = null
        // When no backoff applies and nothing was pulled, the prior window and reason carry over
        // unchanged.
        when {
            applyBackoff -> {
                backoffUntilMs = now + backoff
                backoffReason = result.outcome
            }
            pulled -> {
                backoffUntilMs = null
                backoffReason = null
            }
            else -> {
                backoffUntilMs = prior.backoffUntilMs
                backoffReason = prior.backoffReason
            }
        }
        return prior.copy(
            lastRunAtMs = now,
            lastOutcome = result.outcome,
            failures = failures,
            backoffUntilMs = backoffUntilMs,
            backoffReason = backoffReason,
            linkedMisses = linkedMisses,
            lastReport = report,
        )
    }
}
