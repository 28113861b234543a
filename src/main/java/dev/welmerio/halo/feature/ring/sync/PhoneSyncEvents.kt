package dev.welmerio.halo.feature.ring.sync

import unnamed.EpochEntry
import unnamed.LiveModeRestored
import unnamed.PhoneSyncReducer
import unnamed.ReportTimeRefreshed
import unnamed.RingUpdateEvent
import unnamed.SyncCursorHolder
import unnamed.SyncFinishedEvent
import unnamed.UploadAcknowledged
import unnamed.UploadRecorded

/** How each event of the sync changes the [PhoneSyncState] (PhoneSyncStore.post). */
object PhoneSyncEvents {
    @JvmStatic
    fun apply(state: PhoneSyncState, event: Any): PhoneSyncState = when (event) {
        // A ring seen with a new epoch drops its cursor (the next read starts from Cove's) and its
        // own report time; its epoch is kept.
        is SyncCursorHolder -> RingUpdateEvent(1).apply {
            items = event.changed.mapTo(ArrayList()) { EpochEntry(it.serial, it.epoch) }
        }.invoke(state) as PhoneSyncState
        is UploadRecorded -> {
            // The cursor moves past the last event uploaded; an upload of the level alone keeps it.
            val upTo = event.uploadedUpTo
            val cursors = if (upTo == null) state.cursors else state.cursors + (event.ringSerial to upTo + 1)
            // Uploads of the same run add up; the first upload of a run starts the count again.
            val sameRun = (state.lastSyncAtMs ?: Long.MIN_VALUE) >= event.runStartedAt
            state.copy(
                cursors = cursors,
                lastSyncAtMs = event.uploadedAt,
                lastEventsSent = (if (sameRun) state.lastEventsSent else 0) + event.recordCount,
                totalEventsSent = state.totalEventsSent + event.recordCount,
                lastBattery = event.reading ?: state.lastBattery,
            )
        }
        is UploadAcknowledged -> state.copy(
            ownReportAt = state.ownReportAt + (event.ringSerial to event.acceptedAt),
            epochs = event.response?.epoch?.let { state.epochs + (event.ringSerial to it) } ?: state.epochs,
        )
        is ReportTimeRefreshed -> state.copy(ownReportAt = state.ownReportAt + (event.ringSerial to event.refreshedAt))
        is LiveModeRestored -> state.copy(liveRestore = state.liveRestore - event.ringSerial)
        is SyncFinishedEvent -> PhoneSyncReducer(event.flag, event.result!!, event.force, event.finishedAt, event.summary)
            .invoke(state)
        else -> state
    }
}
