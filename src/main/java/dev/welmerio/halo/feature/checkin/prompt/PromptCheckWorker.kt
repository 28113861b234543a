/*
 * Between 05:00 and 12:59 local time, for a signed-in user, this decides whether to post the
 * morning check-in rating notification. It first sends any queued ratings, then fetches /me. It
 * posts only when the prompt is ready, the day was neither prompted before nor queued as a rating,
 * and notifications are enabled. It stores the posted day under last_prompted_day. Later runs read
 * that key to skip repeats and to cancel the notification once the day is no longer ready.
 */
package dev.welmerio.halo.feature.checkin.prompt

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.compose.ui.graphics.toArgb
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dev.welmerio.halo.R
import java.time.LocalDate
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException
import unnamed.AccentColor
import unnamed.AppComponent
import unnamed.ComponentHost
import unnamed.PromptNotifier

class PromptCheckWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val now = ZonedDateTime.now()
        // Outside the window the run ends with success, not retry: at 12:59 the hour is 12 and the
        // run goes on, at 13:00 it is 13 and the run stops.
        if (now.hour !in 5..12) return Result.success()

        val component = ComponentHost.from(applicationContext) as AppComponent
        if (component.tokenStore.get().session == null) return Result.success()

        // Flush pending ratings before fetching /me.
        component.retrySender.get().sendWithRetry()

        // Any fetch failure ends the run with success, so no retry is asked for; cancellation is
        // rethrown so the coroutine still stops.
        val me = try {
            component.checkinRepository.get().fetchMe()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            return Result.success()
        }

        val promptPrefs = component.promptPreferences.get()
        // LocalDate.parse needs ISO yyyy-MM-dd text; other text throws out of doWork.
        val promptDay = LocalDate.parse(me.promptDay)
        val notifier = PromptNotifier(applicationContext)

        // The prompt expires when the morning window closes at 13:00.
        val deadline = now.toLocalDate().atTime(13, 0).atZone(now.zone).toInstant()

        // A missing key gives null, which never equals promptDay, so the first run can prompt.
        val lastPrompted = promptPrefs.prefs.getString("last_prompted_day", null)?.let(LocalDate::parse)
        // A rating already queued for the prompted day blocks a second prompt.
        val filedDay = component.retrySender.get().repository.pending?.day?.let(LocalDate::parse)
        val enabled = notifier.notificationManager.areNotificationsEnabled()

        if (now.hour in 5..12 && me.promptReady &&
            lastPrompted != promptDay &&
            filedDay != promptDay &&
            enabled
        ) {
            notifier.ensureChannel()
            val expanded = RemoteViews(applicationContext.packageName, R.layout.checkin_prompt)
            val compact = RemoteViews(applicationContext.packageName, R.layout.checkin_prompt_compact)
            // Each rating button broadcasts its 1-based rating for the prompted day.
            for (views in listOf(expanded, compact)) {
                PromptNotifier.RATING_BUTTON_IDS.forEachIndexed { index, viewId ->
                    val rating = index + 1
                    val intent = Intent(applicationContext, RatingTapReceiver::class.java)
                        .setAction("dev.welmerio.halo.checkin.RATE")
                        .putExtra("day", me.promptDay)
                        .putExtra("rating", rating)
                    // The rating is the request code, so each button gets its own PendingIntent
                    // instead of one whose extras FLAG_UPDATE_CURRENT overwrites. Both layouts use
                    // codes 1..n, so matching buttons share one intent.
                    views.setOnClickPendingIntent(
                        viewId,
                        PendingIntent.getBroadcast(
                            applicationContext,
                            rating,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                        ),
                    )
                }
            }
            val builder = Notification.Builder(applicationContext, "checkin_prompt")
                .setSmallIcon(R.drawable.ic_stat_halo)
                .setColor(AccentColor.toArgb())
                .setStyle(Notification.DecoratedCustomViewStyle())
                .setCustomContentView(compact)
                .setCustomBigContentView(expanded)
            // With no launchable activity the notification gets no content intent.
            val launchIntent = applicationContext.packageManager
                .getLaunchIntentForPackage(applicationContext.packageName)
            // The timeout is the time left until 13:00, at least one second, so a post at 12:59:30
            // lapses after 30 s.
            val notification = builder
                .setContentIntent(
                    launchIntent?.let {
                        PendingIntent.getActivity(
                            applicationContext,
                            0,
                            it,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                        )
                    },
                )
                .setCategory(Notification.CATEGORY_REMINDER)
                .setOnlyAlertOnce(true)
                .setAutoCancel(false)
                .setTimeoutAfter((deadline.toEpochMilli() - System.currentTimeMillis()).coerceAtLeast(1000L))
                .build()
            // A fixed id makes a repost replace the earlier notification and lets the cancel
            // branch find it.
            notifier.notificationManager.notify(18960, notification)
            // commit() writes synchronously, so the day is saved before the worker returns.
            promptPrefs.prefs.edit().putString("last_prompted_day", me.promptDay).commit()
        } else if (!me.promptReady && promptPrefs.prefs.getString("last_prompted_day", null) == me.promptDay) {
            // The prompted day is no longer ready → clear its notification.
            notifier.notificationManager.cancel(18960)
        }
        return Result.success()
    }

    companion object
}
