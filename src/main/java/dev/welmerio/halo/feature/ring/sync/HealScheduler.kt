package dev.welmerio.halo.feature.ring.sync

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import unnamed.RingScanWatcher
import unnamed.SmartSyncPolicy
import unnamed.SyncTrigger

/**
 * Keeps the background wake-ups armed: an alarm for SyncAlarmReceiver when the next sync is due,
 * and the background scan (RingHeardReceiver) while a sync on hearing the ring is due within a
 * minute. Called after each wake-up and by the periodic worker.
 */
class HealScheduler(
    private val context: Context,
    private val store: PhoneSyncStore,
    private val watcher: RingScanWatcher,
    private val clock: () -> Long = System::currentTimeMillis,
) {
    /** Re-arms the alarm and the scan; [manual] when the user asked (the Ring tab). */
    fun requestHeal(manual: Boolean) {
        val state = store.state.value
        val now = clock()
        armAlarm(now + maxOf(SmartSyncPolicy.millisUntilDue(state, now, SyncTrigger.ALARM), MIN_ALARM_DELAY_MS))
        if (state.ringAddresses.isEmpty()) return
        if (SmartSyncPolicy.millisUntilDue(state, now, SyncTrigger.HEARD) <= SCAN_LEAD_MS) watcher.start()
        else if (!manual) watcher.stop()
    }

    /** The wake-ups' name for [requestHeal] (RingPresenceService: scanScheduler().reschedule). */
    fun reschedule(manual: Boolean) = requestHeal(manual)

    /** SyncScheduler's name: after a wake-up, synced or not, the wake-ups are armed again. */
    fun setSyncing(syncing: Boolean) = requestHeal(false)

    private fun armAlarm(atMs: Long) {
        val alarms = context.getSystemService(AlarmManager::class.java) ?: return
        // Inexact and allowed while idle: no exact-alarm permission is needed.
        alarms.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, atMs, alarmIntent(context))
    }

    companion object {
        /** An alarm never comes sooner than this, so a wake-up that could not sync does not spin. */
        const val MIN_ALARM_DELAY_MS = 60_000L

        /** The scan runs while a sync on hearing the ring is due within this (RingHeardReceiver keeps listening). */
        const val SCAN_LEAD_MS = 60_000L

        @JvmStatic
        fun alarmIntent(context: Context): PendingIntent = PendingIntent.getBroadcast(
            context, 0, Intent(context, SyncAlarmReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }
}
