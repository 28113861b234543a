package unnamed

import dev.welmerio.halo.feature.ring.sync.PhoneSyncState

/**
 * What the live heart-rate link ([RingLive]) shows: idle, the running summary of the beats, or how
 * the link ended. RingLive.kt names it RingStatus (unnamed.RingStatus is the Ring tab's card value).
 */
sealed class LiveState {
    /** No live link runs (the start, and a stop by [RingLive.cancelMonitor]). */
    data object Idle : LiveState()
}

/**
 * The beats of the last minute: the median bpm of the last five beats, each beat's bpm by its time,
 * RMSSD once 20 steady intervals are held, how many intervals are held, and when the stream began.
 */
data class LiveSummary(
    val bpm: Int?,
    val samples: List<BeatSample>,
    val rmssd: Int?,
    val accepted: Int,
    val startedAt: Long,
) : LiveState()

/** The link is over: how it ended, and whether the screen shows its summary (live never began). */
data class LiveUpdate(val state: LinkState, val showSummary: Boolean) : LiveState()

/** One beat of the live chart: its time on RingLive's clock and its bpm (heartRateSummary reads bpm). */
data class BeatSample(@JvmField val time: Long, @JvmField val bpm: Int)

/** The outcome of one live session while it runs: how it ends, and whether live never began. */
class MonitorLockState {
    var state: LinkState = LinkState.CLOSED
    var flush: Boolean = true
}

/** Keeps the ring's mode before live, so a later session or sync can put it back. */
fun PhoneSyncState.withLiveRestore(serial: String, mode: Int): PhoneSyncState =
    copy(liveRestore = liveRestore + (serial to mode))

/** The ring's mode was put back: nothing to restore. */
fun PhoneSyncState.withoutLiveRestore(serial: String): PhoneSyncState =
    copy(liveRestore = liveRestore - serial)
