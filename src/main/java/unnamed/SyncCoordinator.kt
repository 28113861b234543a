package unnamed

import dev.welmerio.halo.feature.ring.sync.SyncOutcome
import dev.welmerio.halo.feature.ring.sync.SyncReport
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Serializes syncs behind one mutex; a set restartPending flag triggers one retry after the lock
 * is released.
 */
class SyncCoordinator {
    companion object {}

    lateinit var syncSettings: suspend (Boolean, String?, SyncTrigger) -> SyncReport
    lateinit var timeSource: () -> Long
    lateinit var scope: CoroutineScope
    lateinit var syncStats: StateBucket
    lateinit var beforeSyncHook: () -> Unit
    lateinit var onOutcomeCallback: (SyncOutcome) -> Unit
    lateinit var mutex: Mutex
    lateinit var restartPending: AtomicBoolean
    lateinit var syncingState: MutableStateFlow<Boolean>
    lateinit var progressState: MutableStateFlow<Long?>
    var listenerA: Clock? = null
    var listenerB: Clock? = null

    /**
     * Runs [block] while holding the sync lock; [onBusy] is called first when the lock is already taken.
     */
    suspend fun <T> runLocked(onBusy: () -> Unit, block: suspend () -> T): T {
        // Tries without waiting first, so onBusy runs only when another holder has the lock.
        if (!mutex.tryLock()) {
            onBusy()
            mutex.lock()
        }
        try {
            return block()
        } finally {
            mutex.unlock()
            // getAndSet clears the flag as it reads it, so a set flag starts one retry; that retry
            // is dropped if the lock is taken again by then.
            if (restartPending.getAndSet(false)) {
                startRetry()
            }
        }
    }

    /**
     * Syncs only when no other sync holds the lock; returns null otherwise.
     */
    suspend fun trySync(
        manual: Boolean,
        trigger: SyncTrigger = if (manual) SyncTrigger.MANUAL else SyncTrigger.JOB,
    ): SyncReport? {
        // Ownership of the acquired lock passes to performSync, which releases it.
        if (!mutex.tryLock()) {
            return null
        }
        return performSync(manual, null, trigger)
    }

    /**
     * Expects the caller to hold [mutex]; releases it when done.
     */
    suspend fun performSync(manual: Boolean, reason: String?, trigger: SyncTrigger): SyncReport {
        syncingState.value = true
        try {
            val startedAt = timeSource()
            // Reset so sentCount covers only the rounds of this sync.
            syncStats.sentCount.set(0)
            if (manual) {
                beforeSyncHook()
            }
            var report = syncSettings(manual, reason, trigger)
            var totalSent = report.eventsSent
            syncStats.sentCount.addAndGet(report.eventsSent)
            if (report.eventsSent > 0) {
                // Stamps the time of the last round that actually sent events.
                progressState.value = timeSource()
            }
            // The first round counts, so at most 7 more follow; with startedAt 1000, no round
            // starts once the clock reads 241000.
            var attempts = 1
            // Repeat while partial rounds still send events, up to 8 rounds or 240 s in total
            while (report.outcome == SyncOutcome.PARTIAL && report.eventsSent > 0 && attempts < 8 &&
                timeSource() - startedAt < 240000L
            ) {
                report = syncSettings(manual, reason, trigger)
                attempts++
                totalSent += report.eventsSent
                syncStats.sentCount.addAndGet(report.eventsSent)
                if (report.eventsSent > 0) {
                    progressState.value = timeSource()
                }
            }
            // Records the events sent across all rounds, but only the last round's outcome.
            syncStats.record(manual, report.outcome, totalSent)
            if (!manual) {
                onOutcomeCallback(report.outcome)
            }
            return report
        } catch (e: CancellationException) {
            // On cancellation the status is cleared and nothing is recorded or reported.
            syncStats.status.value = null
            throw e
        } finally {
            syncingState.value = false
            // Always releases the lock the caller took, on success, failure or cancellation.
            mutex.unlock()
            if (restartPending.getAndSet(false)) {
                startRetry()
            }
        }
    }

    suspend fun syncNow(reason: String?, manual: Boolean): SyncReport {
        // Waits for the lock, unlike trySync, then hands it to performSync.
        mutex.lock()
        val trigger = if (manual) SyncTrigger.MANUAL else SyncTrigger.JOB
        return performSync(manual, reason, trigger)
    }

    fun scheduleSync(trigger: SyncTrigger) {
        scope.launch {
            trySync(false, trigger)
        }
    }

    fun startRetry() {
        scope.launch {
            trySync(false)
        }
    }

    /** Whether a sync runs now (DI case 14's `running`). */
    val syncing: StateFlow<Boolean> get() = syncingState

    /** When the last round that sent events ended (DI case 14's `lastSync`). */
    val lastSync: StateFlow<Long?> get() = progressState

    /**
     * One sync for a wake-up (the worker, an alarm, the scheduler): a manual trigger waits for the
     * lock; any other is dropped (null) while another sync runs.
     */
    suspend fun sync(trigger: SyncTrigger): SyncReport? {
        if (trigger != SyncTrigger.MANUAL) return trySync(false, trigger)
        mutex.lock()
        return performSync(true, null, trigger)
    }

    /** Starts a sync for [trigger] in the coordinator's scope without waiting for it. */
    fun syncNow(trigger: SyncTrigger) = scheduleSync(trigger)
}
