package unnamed

import android.os.SystemClock
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import dev.welmerio.halo.feature.ring.key.RingKeys
import dev.welmerio.halo.feature.ring.sync.PhoneSyncStore as RingSync
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.BeatSample as Sample
import unnamed.LiveState as RingStatus
import unnamed.RingSettings as SettingsStore
import unnamed.SyncMutex as RingLock
import unnamed.SyncTracker as RingFiles
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs a live link to a paired ring and publishes its readings to [stateFlow].
 */
class RingLive(
    private val scanner: RingScanner,
    private val keys: RingKeys,
    private val sync: RingSync,
    private val ringLock: RingLock,
    private val withLink: suspend (() -> Unit, suspend () -> Unit) -> Unit,
    private val onFinished: () -> Unit,
    private val clock: () -> Long,
    private val scope: CoroutineScope,
    private val files: RingFiles,
    private val transport: RingTransport,
    private val stateFlow: MutableStateFlow<RingStatus>,
    private val settings: SettingsStore,
) {
    /**
     * The DI graph's form (binding 37), on the component's ring objects: a live session holds the
     * sync lock of [coordinator] (a running sync gives the session up at once), and a session
     * that changed the ring's mode asks the coordinator for a sync afterwards, which puts the mode
     * back if this session could not. Sessions run in their own scope on the IO threads.
     */
    constructor(
        bluetooth: BluetoothController,
        keys: RingKeys,
        store: RingSync,
        ringLock: RingLock,
        coordinator: SyncCoordinator,
    ) : this(
        bluetooth, keys, store, ringLock,
        { onBusy, block -> coordinator.runLocked(onBusy, block) },
        { coordinator.scheduleSync(SyncTrigger.JOB) },
        SystemClock::elapsedRealtime,
        CoroutineScope(SupervisorJob() + Dispatchers.IO),
        RingFiles(), RingTransport(bluetooth), MutableStateFlow(RingStatus.Idle), SettingsStore(),
    )

    private var giveUp: Job? = null

    /** The live state the screen shows (ScreenProvider case 6 hands it to RingLiveViewModel). */
    @JvmField
    val readings: StateFlow<RingStatus> = stateFlow

    /** Starts a live session in [scope] unless one runs; [cancelMonitor] stops it. */
    fun start() {
        val session = synchronized(this) {
            if (giveUp?.isActive == true) return
            scope.launch(start = CoroutineStart.LAZY) { runSession() }.also { giveUp = it }
        }
        session.start()
    }

    /** Finds a known ring nearby and serves a live link to it, bounded by [LIVE_TIMEOUT_MS]. */
    suspend fun fetchRingRecord(outcome: MonitorLockState) {
        val addresses = sync.state.value.ringAddresses
        if (addresses.isEmpty()) {
            outcome.state = LinkState.NO_RING
            return
        }
        val found = scanner.scan(SCAN_TIMEOUT_MS) { it.address in addresses }
        if (found == null) {
            outcome.state = LinkState.NOT_FOUND
            return
        }
        // The scan filter only matches addresses in this map, so the lookup cannot miss.
        val target = addresses.getValue(found.address)
        val key = keys.keyFor(target)
        if (key == null) {
            outcome.state = LinkState.NO_RING
            return
        }
        try {
            val done = withTimeoutOrNull(LIVE_TIMEOUT_MS) {
                val client = transport.connect(found, key)
                // The link is closed once the session is over, on every path.
                try { resumeLive(client, target, outcome) } finally { (client.transport as AutoCloseable).close() }
                true
            }
            if (done == null) outcome.state = LinkState.TIME_CAP
        } catch (e: ProcessingException) {
            Log.w(TAG, "live link failed (${ProcessingException::class.simpleName})")
            outcome.state = LinkState.LINK_LOST
        } finally {
            // Wipe the key once the link is over.
            key.fill(0)
        }
    }

    /**
     * Streams live readings from [uu] for [target]. The ring's mode is recorded
     * before streaming so it can be restored afterwards.
     */
    suspend fun resumeLive(uu: RingClient, target: String, outcome: MonitorLockState) {
        val saved = sync.state.value.liveRestore[target]
        // A mode saved by an earlier session wins over the ring's current one, so an interrupted
        // session's original mode is still the one restored; a read outside 0..2 or a failed read
        // falls back to 1.
        val lines = saved ?: (uu.readSetting(2)?.takeIf { it != 3 && it in 0 until 3 } ?: 1)
        // If the mode cannot be recorded and none was saved before, live is never started, so the
        // ring is not left in a mode nobody can restore.
        if (!sync.tryUpdate { it.withLiveRestore(target, lines) } && saved == null) {
            sync.update { it.withoutLiveRestore(target) }
            outcome.state = LinkState.LINK_LOST
            return
        }
        outcome.flush = false
        var restorePivot = true
        try {
            if (uu.startLive() !is LiveRefused) {
                measureReadings(uu, outcome)
            } else {
                // A refused start leaves the mode untouched, so a restore is needed only if an
                // earlier session left one pending.
                restorePivot = saved != null
                outcome.state = LinkState.LIVE_REFUSED
            }
        } finally {
            // Runs even when the link is cancelled or the time cap hits, so the ring's mode is
            // still put back.
            withContext(NonCancellable) {
                // The saved mode is dropped only after the write succeeds, so a failed restore is
                // retried by the next session.
                if (restorePivot && uu.writeSetting(2, lines)) {
                    sync.update { it.withoutLiveRestore(target) }
                }
            }
        }
    }

    suspend fun runSession() {
        val outcome = MonitorLockState().apply {
            state = LinkState.CLOSED
            flush = true
        }
        try {
            withLink({ cancelMonitor() }) { fetchWithLock(outcome) }
        } catch (e: CancellationException) {
            outcome.state = LinkState.CLOSED
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "live failed (${e::class.simpleName})")
            outcome.state = LinkState.LINK_LOST
        } finally {
            // The final state is published on every exit path, including cancellation.
            stateFlow.value = LiveUpdate(state = outcome.state, showSummary = outcome.flush)
            if (!outcome.flush) onFinished()
        }
    }

    /** Cancels the running give-up job and resets the state to idle. */
    @Synchronized
    fun cancelMonitor() {
        val m = giveUp ?: return
        if (!m.isActive) return
        stateFlow.value = RingStatus.Idle
        m.cancel()
    }

    /** Consumes readings until none arrives within [READING_TIMEOUT_MS]. */
    suspend fun measureReadings(uu: RingClient, outcome: MonitorLockState) {
        val flow = stateFlow
        val clk = clock
        val recent = ArrayDeque<Pair<Long, LiveBeat>>() // sample monitor time -> signal, pruned to 60s
        val deltas = ArrayDeque<Pair<Long, Int>>() // +(cur-prev) delta monitor time -> msec, pruned to 60s
        val start = clk()
        flow.value = LiveSummary(null, emptyList(), null, 0, start)
        var cr = withTimeoutOrNull(READING_TIMEOUT_MS) { uu.pollReading() }
        while (cr != null) {
            val now = clk()
            val cfg = cr.ibiMs
            // A delta counts only when the interval is steady and smooth.
            recent.lastOrNull()?.let { p ->
                val prev = p.second
                val cufmin = 0.35
                // The gap between arrivals must be within 35% of the interval: an 800 ms interval
                // accepts gaps of 520 to 1080 ms.
                val steady = abs((now - p.first) - cfg) <= cfg * cufmin
                val smooth = abs(cfg - prev.ibiMs) <= prev.ibiMs * 0.20
                if (steady && smooth) deltas.addLast(now to (cfg - prev.ibiMs))
            }
            recent.addLast(now to cr)
            while (recent.isNotEmpty() && now - recent.first().first > 60_000L) recent.removeFirst()
            while (deltas.isNotEmpty() && now - deltas.first().first > 60_000L) deltas.removeFirst()
            // Stops publishing once the state is replaced, for example by the idle set in
            // cancelMonitor.
            if (flow.value is LiveSummary) {
                val bpm = recent
                    .takeLast(5).map { s -> (60_000 / s.second.ibiMs) }.sorted().let { v -> v.takeIf { it.isNotEmpty() }?.get(v.size / 2) }
                val samples = recent.map { s -> Sample(s.first, 60_000 / s.second.ibiMs) }
                // RMSSD is reported only once 20 accepted deltas fall within the last 60 s.
                val rmssd = if (deltas.size < 20) null else
                    sqrt(deltas.sumOf { d -> d.second.toDouble() * d.second } / deltas.size).toInt()
                flow.value = LiveSummary(bpm, samples, rmssd, deltas.size, start)
            }
            cr = withTimeoutOrNull(READING_TIMEOUT_MS) { uu.pollReading() }
        }
        outcome.state = LinkState.NO_READINGS
    }

    /** Runs [fetchRingRecord] only when the ring lock is free. */
    suspend fun fetchWithLock(outcome: MonitorLockState) {
        val lock = ringLock.lock
        // Does not wait, so a busy ring is reported at once.
        if (!lock.tryLock()) {
            outcome.state = LinkState.RING_BUSY
            return
        }
        try {
            fetchRingRecord(outcome)
        } finally {
            lock.unlock()
        }
    }

    companion object {
        private const val TAG = "RingLive"

        /** How long to scan for a known ring. */
        private const val SCAN_TIMEOUT_MS = 10_000L

        /** How long to wait for the next reading before giving up. */
        private const val READING_TIMEOUT_MS = 120_000L

        /** Bounds a whole live link. */
        private const val LIVE_TIMEOUT_MS = 10 * 60_000L
    }
}
