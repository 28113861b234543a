/*
 * Finishes a ring sync: with live mode enabled it first runs the stopper under a 12-second limit,
 * then records a database action keyed by the ring id and marks the ring state active.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.withTimeoutOrNull

class RingLiveSyncCoroutine(private val settings: LiveModeSettings, private val syncRepository: RingLive, private val ringState: JsonStreamWriter, private val ringLive: RingClient, private val retryCount: Int, private val ringId: String) {

    suspend operator fun invoke(): Any {
        if (settings.enabled) {
            val confirmedOff = withTimeoutOrNull(12000L, LiveModeStopper(ringLive, retryCount, null))
            // A timeout or any result other than true returns the warning log's result and skips
            // both the update and the activation.
            if (confirmedOff != true) return Log.w("RingLive", "live mode not confirmed restored; the next sync restores it")
        }

        syncRepository.syncManager.update(DatabaseAction(21).apply { key = ringId })
        ringState.active = true
        return Unit
    }
}
