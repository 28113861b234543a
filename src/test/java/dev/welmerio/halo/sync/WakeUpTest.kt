package dev.welmerio.halo.sync

import android.app.AlarmManager
import android.app.Application
import android.content.Intent
import dagger.hilt.internal.GeneratedComponentManager
import dev.welmerio.halo.feature.ring.sync.AlarmSyncService
import dev.welmerio.halo.feature.ring.sync.RingPresenceService
import dev.welmerio.halo.feature.ring.sync.SyncAlarmReceiver
import dev.welmerio.halo.feature.ring.sync.SyncOutcome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StandInRing
import unnamed.SyncComponent

/** An application whose component serves the sync entry point, as the app's Hilt component does. */
class SyncTestApp : Application(), GeneratedComponentManager<Any> {
    var component: SyncComponent? = null
    override fun generatedComponent(): Any = component!!
}

/** Wake-ups (the sync alarm) lead to a sync pass only when one is due. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SyncTestApp::class)
class WakeUpTest {
    private val h = SyncHarness()
    private val alarms = h.app.getSystemService(AlarmManager::class.java)

    init {
        // SyncScheduler reads the system clock.
        h.now = System.currentTimeMillis()
        h.serveWakeUps()
    }

    @After fun close() = h.close()

    private fun lastRun(agoMs: Long) =
        h.store.update { it.copy(lastRunAtMs = h.now - agoMs, cursors = mapOf("R1" to 1000L), epochs = mapOf("R1" to 0L)) }

    @Test fun alarmBeforeTheSyncIsDueOnlyRearms() {
        h.setUp(events = 1000..1004)
        lastRun(agoMs = 5 * 60_000L)
        SyncAlarmReceiver().onReceive(h.app, Intent())
        assertNull(shadowOf(h.app).nextStartedService)
        assertEquals(0, h.cove.received.size - 1) // only the sign-in reached Cove
        // The alarm is set again for when the sync falls due: 15 minutes after the last run.
        assertEquals(h.now + 10 * 60_000L, shadowOf(alarms).nextScheduledAlarm!!.triggerAtTime)
    }

    /** Each due alarm runs a pass in the foreground service, which stops after it; a later one runs again. */
    @Test fun eachDueAlarmRunsAPassInTheForegroundService() {
        h.setUp(events = 1000..1004)
        lastRun(agoMs = 20 * 60_000L)
        h.ringAdvertises()
        for (cursor in listOf(1005L, 1008L)) {
            SyncAlarmReceiver().onReceive(h.app, Intent())
            val start = shadowOf(h.app).nextStartedService
            assertEquals(AlarmSyncService::class.java.name, start.component!!.className)
            assertEquals("ALARM", start.getStringExtra("trigger"))
            val service = org.robolectric.Robolectric.buildService(AlarmSyncService::class.java, start).create().startCommand(0, 1).get()
            assertEquals("sync_background", shadowOf(service).lastForegroundNotification.channelId)
            // The pass runs in the scheduler's scope: wait for it to land in the sync state and stop the service.
            val until = System.currentTimeMillis() + 60_000L
            while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < until) Thread.sleep(50)
            assertTrue(shadowOf(service).isStoppedBySelf)
            assertEquals(SyncOutcome.SYNCED, h.store.state.value.lastOutcome)
            assertEquals(cursor, h.store.state.value.cursors["R1"])
            // Later: the ring holds new readings, and the next sync falls due.
            for (t in 1005..1007) h.ring.events += StandInRing.Event(65, t.toLong(), byteArrayOf(t.toByte(), 1))
            h.store.update { it.copy(lastRunAtMs = h.now - 20 * 60_000L) }
        }
    }

    @Test fun ringPresentWhenASyncIsDueSyncs() {
        h.setUp(events = 1000..1002)
        lastRun(agoMs = 6 * 60_000L)
        h.ringAdvertises()
        val service = org.robolectric.Robolectric.buildService(RingPresenceService::class.java).create().get()
        service.onPresence(0) // what onDeviceAppeared(association) does
        val until = System.currentTimeMillis() + 60_000L
        while (h.store.state.value.lastOutcome == null && System.currentTimeMillis() < until) Thread.sleep(50)
        service.onDestroy()
        assertEquals(SyncOutcome.SYNCED, h.store.state.value.lastOutcome)
        assertEquals(1003L, h.store.state.value.cursors["R1"])
    }
}
