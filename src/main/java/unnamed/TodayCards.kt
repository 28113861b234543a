@file:JvmName("TodayCards")

package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dev.welmerio.halo.feature.dashboard.data.ActivityDayDto
import dev.welmerio.halo.feature.ring.sync.SyncOutcome
import dev.welmerio.halo.feature.ring.sync.SyncReport
import java.time.Instant
import java.time.ZoneId

/**
 * The Today screen's parts whose compiled bodies are lost or sit in merged classes that can't be
 * built (TodayContentLambda hands on to them): the
 * day's tiles in "So far today" (DashboardContentLambda 1 draws the rest), the score in the sleep ring (SwitchLambda2
 * 15), the last-night card (ComposableSwitchLambda 12) and the Today card's sync footer
 * (WearerDayCardLambda 1).
 */

private fun color(packed: Long) = Color(packed.toULong())

/**
 * The day's six metrics two to a row, each with its usual range from the other [days]
 * (ChartDrawing.renderDayTimeline hands on to it for DashboardContentLambda 1: it gets the day's
 * totals and the day list, not the minutes the day chart draws).
 */
@Composable
fun DayTiles(day: ActivityDayDto, days: List<ActivityDayDto>, onSelect: ((Any?) -> Unit)?) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        DashboardTab.entries.chunked(2).forEach { pair ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                pair.forEach { tab ->
                    val value = ActivityFormat.metricValue(tab, day)
                    val shown = value?.let { ActivityFormat.formatMetric(tab, it) }
                    val usual = ActivityFormat.metricSeries(tab, day.day, days)?.let { "usual " + ActivityFormat.formatRange(tab, it) }
                    val click = if (onSelect != null) Modifier.clickable { onSelect(tab) } else Modifier
                    Column(Modifier.weight(1f).then(click).padding(vertical = 4.dp)) {
                        Text(tab.displayName, color = color(ChartDimens.secondaryColor), style = MaterialTheme.typography.labelMedium)
                        Text(
                            if (shown == null) "\u2014" else listOfNotNull(shown.first, shown.second).joinToString(" "),
                            color = color(ChartDimens.primaryColor), style = MaterialTheme.typography.titleMedium,
                        )
                        if (usual != null) Text(usual, color = color(AppColors.muted), style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}

/** The score inside the sleep ring (SwitchLambda2 kind 15): the number, or a dash, over "last night". */
@Composable
fun ScoreText(score: Int?) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(score?.toString() ?: "\u2014", color = AccentColor, style = MaterialTheme.typography.headlineSmall)
        Text("last night", color = color(ChartDimens.mutedColor), style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * The last-night card (ComposableSwitchLambda kind 12): the current night's sleep, or how far
 * behind the newest night is, or that there is none yet.
 */
@Composable
fun LastNightCard(day: DayState) {
    SectionHeader("Last night", null, null, null)
    val night = day.night
    val stale = day.staleNightDay
    when {
        night != null -> {
            val summary = night.summary
            Text(TimeFormats.formatDuration(summary.totalSleepSeconds) + " asleep", color = color(ChartDimens.primaryColor),
                style = MaterialTheme.typography.titleMedium)
            val parts = listOfNotNull(
                TimeFormats.formatTimeRange(summary.bedtimeStart, summary.bedtimeEnd),
                summary.efficiency?.let { "$it% efficiency" },
                summary.lowestHeartRate?.let { "lowest " + TimeFormats.formatRounded(it) + " bpm" },
            )
            if (parts.isNotEmpty()) Text(parts.joinToString(" \u00b7 "), color = color(ChartDimens.secondaryColor),
                style = MaterialTheme.typography.bodySmall)
        }
        stale != null -> Text(
            "The newest night is " + TimeFormats.formatDayAndDate(stale) + ", " +
                (if (day.daysBehind == 1) "1 day" else "${day.daysBehind} days") + " back. Last night arrives with the ring's next sync.",
            color = color(ChartDimens.secondaryColor), style = MaterialTheme.typography.bodyMedium,
        )
        else -> Text("No night yet. Wear the ring to bed and the night shows here.", color = color(ChartDimens.secondaryColor),
            style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * The Today card's footer (WearerDayCardLambda kind 1): when the ring last reached Cove, its
 * battery, the result of the last "Sync now" and the button.
 */
@Composable
fun SyncFooter(sync: SyncReport?, onSync: () -> Unit, day: DayState, snapshot: WearerSnapshot, instant: Instant, battery: String) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(TimeFormats.formatSyncedAgo(snapshot.wearer.lastSyncedAt, instant) + battery,
                color = color(if (day.freshness == Freshness.Quiet) AppColors.warning else AppColors.muted),
                style = MaterialTheme.typography.bodySmall)
            if (sync != null) Text(syncLine(sync), color = color(AppColors.muted), style = MaterialTheme.typography.bodySmall)
        }
        TextButton(onClick = onSync) { Text("Sync now") }
    }
}

/** What the last manual sync did, in words. */
private fun syncLine(report: SyncReport): String = when (report.outcome) {
    SyncOutcome.SYNCED, SyncOutcome.PARTIAL ->
        if (report.eventsSent > 0) "Sync sent ${report.eventsSent} readings" else "Sync done: nothing new on the ring"
    SyncOutcome.RING_NOT_HEARD -> "Sync: the ring wasn't heard"
    SyncOutcome.BLUETOOTH_OFF -> "Sync: Bluetooth is off"
    SyncOutcome.NO_PERMISSION -> "Sync: Bluetooth permission is missing"
    SyncOutcome.COVE_UNREACHABLE -> "Sync: couldn't reach Cove"
    SyncOutcome.NO_RING_BOUND, SyncOutcome.NOT_PAIRED -> "Sync: no ring is added"
    SyncOutcome.BUSY -> "Sync: one is running already"
    else -> "Sync: " + report.outcome.name.lowercase().replace('_', ' ')
}

/** A section's title with an optional detail after it (HaloUtilsKt.SectionHeader; the body was lost). */
@Composable
fun SectionHeader(title: String, modifier: Modifier?, detail: String?, onClick: (() -> Unit)?) {
    val base = modifier ?: Modifier
    Row((if (onClick != null) base.clickable(onClick = onClick) else base).fillMaxWidth(), verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, color = color(ChartDimens.primaryColor), style = MaterialTheme.typography.titleMedium)
        if (detail != null) Text(detail, color = color(AppColors.muted), style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * A notice that the figures shown are not current (MeasureHelper.badge / MessageText): [title]
 * and [message], with "Try again" running [onRetry]; [retrying] shows the retry is under way.
 */
@Composable
fun MessageBanner(modifier: Modifier?, title: String?, message: String?, onRetry: (() -> Unit)?, retrying: Boolean, compact: Boolean) {
    Card(modifier ?: Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(if (compact) 8.dp else 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title ?: "Not up to date", style = MaterialTheme.typography.titleSmall, color = color(AppColors.warning))
                Text(message ?: "Your data is safe in Cove; this is only the connection.", style = MaterialTheme.typography.bodySmall)
            }
            if (onRetry != null) TextButton(onClick = onRetry, enabled = !retrying) { Text(if (retrying) "Trying\u2026" else "Try again") }
        }
    }
}

/** What the day's numbers mean (ErrorWrapper.render): a button that opens each metric's title and text. */
@Composable
fun MetricNotes(items: List<MetricInfo>, modifier: Modifier?, title: String?) {
    var open by rememberSaveable { mutableStateOf(false) }
    Column(modifier ?: Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = { open = !open }) { Text(title ?: "What these numbers mean") }
        if (open) items.forEach { info ->
            Text(info.title, color = color(ChartDimens.primaryColor), style = MaterialTheme.typography.titleSmall)
            Text(info.text, color = color(ChartDimens.secondaryColor), style = MaterialTheme.typography.bodySmall)
        }
    }
}
