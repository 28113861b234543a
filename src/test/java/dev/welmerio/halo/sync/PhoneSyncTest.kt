/*
 * Runs single sync passes through SyncHarness's coordinator and checks three things: the returned
 * report, what CoveServer decoded or recorded, and the PhoneSyncStore state afterward. Each test
 * seeds ring events with setUp, may save a cursor and epoch for R1, then queues a scan result with
 * ringAdvertises before calling sync, because the pass scans for the ring. The cases cover a
 * successful upload moving the cursor, a refused upload that backs off, the live notification of a
 * manual sync, and a ring whose epoch on Cove has changed.
 */
package dev.welmerio.halo.sync

import dev.welmerio.halo.feature.ring.sync.SyncOutcome
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import unnamed.RingUploading
import unnamed.SyncNotificationController
import unnamed.SyncTrigger

/** One sync pass from the stand-in ring through the phone to the stand-in Cove. */
@RunWith(RobolectricTestRunner::class)
class PhoneSyncTest {
    private val h = SyncHarness()

    @After fun close() = h.close()

    /**
     * Saves R1's cursor under epoch 0, so the next pass should read the ring from that event time
     * on.
     */
    private fun savedCursor(cursor: Long) =
        h.store.update { it.copy(cursors = mapOf("R1" to cursor), epochs = mapOf("R1" to 0L)) }

    @Test fun passReadsFromTheSavedCursorUploadsAndMovesIt() = runBlocking {
        h.setUp(events = 1000..1019)
        savedCursor(1010)
        h.ringAdvertises()
        val report = h.coordinator.sync(SyncTrigger.JOB)!!
        assertEquals(SyncOutcome.SYNCED, report.outcome)
        // Events 1000 to 1019 with cursor 1010 leave 1010 to 1019 to send, ten events; the new
        // cursor is one past the last, 1020.
        assertEquals(10, report.eventsSent)
        // Cove decoded the upload: the events from the saved cursor on, and the battery.
        assertEquals((1010L..1019L).toList(), h.cove.ringEvents.getValue("R1").map { it.time })
        assertEquals(1020L, h.cove.rings.getValue("R1").cursor)
        assertEquals(71, h.cove.rings.getValue("R1").batteryPercent)
        val state = h.store.state.value
        assertEquals(1020L, state.cursors["R1"])
        assertEquals(SyncOutcome.SYNCED, state.lastOutcome)
        // A successful pass leaves no backoff time stored.
        assertEquals(null, state.backoffUntilMs)
    }

    @Test fun failedUploadKeepsTheCursorAndBacksOff() = runBlocking {
        h.setUp(events = 1000..1019)
        savedCursor(1010)
        h.cove.refusingUploads += "R1"
        h.ringAdvertises()
        assertEquals(SyncOutcome.UPLOAD_FAILED, h.coordinator.sync(SyncTrigger.JOB)!!.outcome)
        val state = h.store.state.value
        assertEquals(1010L, state.cursors["R1"])
        assertEquals(1, state.failures)
        // The first failure backs off 15 minutes from the harness clock, and the cursor stays at
        // 1010, so the refused events are read again later.
        assertEquals(h.now + 15 * 60_000L, state.backoffUntilMs)
        assertEquals(SyncOutcome.UPLOAD_FAILED, state.backoffReason)
        // Within the backoff a wake-up neither reads the ring nor uploads.
        h.now += 60_000L
        val uploads = h.uploadsTo("R1")
        assertEquals(SyncOutcome.BACKING_OFF, h.coordinator.sync(SyncTrigger.ALARM)!!.outcome)
        assertEquals(uploads, h.uploadsTo("R1"))
        assertEquals(1010L, h.store.state.value.cursors["R1"])
    }

    @Test fun manualSyncShowsItsProgressUntilItEnds() = runBlocking {
        h.setUp(events = 1000..1004)
        org.robolectric.Shadows.shadowOf(h.app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val notifications = h.app.getSystemService(android.app.NotificationManager::class.java)
        val controller = SyncNotificationController().apply {
            context = h.app; state = h.stats.status; notificationManager = notifications
            scope = CoroutineScope(Dispatchers.Unconfined)
        }
        // The controller follows each pass through the hook the coordinator calls before syncing.
        h.coordinator.beforeSyncHook = controller::follow
        // Started before the pass on Unconfined, so it subscribes to the status at once and
        // catches RingUploading; at that moment it reads the channel of the notification posted
        // under id 23057.
        val shown = async(Dispatchers.Unconfined) {
            h.stats.status.first { it == RingUploading }
            org.robolectric.Shadows.shadowOf(notifications).getNotification(23057)?.channelId
        }
        h.ringAdvertises()
        assertEquals(SyncOutcome.SYNCED, h.coordinator.sync(SyncTrigger.MANUAL)!!.outcome)
        assertEquals("sync_live", shown.await())
        // Once the pass has ended, that notification is gone.
        assertEquals(null, org.robolectric.Shadows.shadowOf(notifications).getNotification(23057))
    }

    @Test fun ringWithANewEpochForgetsItsOwnReportAndWaitsForCovesUpload() = runBlocking {
        h.setUp(events = 1000..1004)
        // Cove took an upload a minute ago under a new epoch; the phone knew epoch 0 and had
        // reported that upload time itself.
        val uploadedAt = h.now - 60_000L
        // Cove now holds epoch 1 with cursor 1003, uploaded a minute ago. The phone still has
        // epoch 0, cursor 1001, and its own report time equal to that upload.
        h.cove.rings["R1"] = h.cove.rings.getValue("R1").copy(epoch = 1L, cursor = 1003L,
            lastUploadAt = java.time.Instant.ofEpochMilli(uploadedAt).toString())
        h.store.update { it.copy(cursors = mapOf("R1" to 1001L), epochs = mapOf("R1" to 0L), ownReportAt = mapOf("R1" to uploadedAt)) }
        h.ringAdvertises()
        // On the epoch change the phone takes epoch 1, drops R1's cursor and its own report time,
        // and reports BOARD_DELIVERING instead of uploading.
        assertEquals(SyncOutcome.BOARD_DELIVERING, h.coordinator.sync(SyncTrigger.JOB)!!.outcome)
        val state = h.store.state.value
        assertEquals(mapOf("R1" to 1L), state.epochs)
        assertEquals(null, state.cursors["R1"])
        assertEquals(null, state.ownReportAt["R1"])
    }
}
