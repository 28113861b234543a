@file:JvmName("DayDetail")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dev.welmerio.halo.feature.dashboard.data.ActivityDayDto
import java.time.LocalDate

/**
 * The day detail the Today screen opens on one metric (MathHelper.dayDetailContent; the screen's
 * compiled body is lost, its parts are ActivityDayContent's): back to Today, the metric tabs, the
 * day's header and metric card (DayStatsContent), and what the day's state says below it: a
 * banner when a refresh failed, the empty card, the error with a retry, a spinner while opening.
 * The arrows step to the neighbouring days that have readings in the Today list ([days]).
 */
@Composable
fun DayDetailScreen(
    tab: DashboardTab,
    day: String,
    state: DayUiState,
    days: List<ActivityDayDto>,
    today: LocalDate,
    onBack: () -> Unit,
    onOpenDay: (String) -> Unit,
    onSelectTab: (DashboardTab) -> Unit,
    onRefresh: () -> Unit,
) {
    val known = days.map { it.day }.filter { it != day }
    val previous = known.filter { it < day }.maxOrNull()
    val next = known.filter { it > day && it <= today.toString() }.minOrNull()
    val loaded = state as? DayLoaded
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 24.dp)) {
        TextButton(onClick = onBack, modifier = Modifier.padding(horizontal = 8.dp)) { Text("\u2039 Today") }
        SegmentedTabs(DashboardTab.entries.map { it.displayName }, tab.ordinal, { onSelectTab(DashboardTab.entries[it]) },
            Modifier.fillMaxWidth())
        if (loaded?.error != null) {
            MessageBanner(Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 8.dp), null, loaded.error,
                onRefresh, loaded.refreshing, true)
        }
        val stats = DayStatsContent()
        stats.dateKey = day
        stats.date = today
        stats.uiState = state
        stats.dayState = loaded?.let { DayView.Companion.of(it.data) }
        stats.onPrevious = previous?.let { { onOpenDay(it) } }
        stats.onNext = next?.let { { onOpenDay(it) } }
        stats.showPlaceholder = false
        stats.metric = tab
        stats.activityDay = days.lastOrNull { it.day == day }
        stats.recentDays = days
        stats.invoke(currentComposer, 0)
        Column(Modifier.padding(horizontal = 20.dp, vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            when (state) {
                is DayEmpty -> SectionCard(Modifier, 16f, 12f) {
                    Text("Nothing from this day", style = MaterialTheme.typography.titleMedium)
                    Text("The ring wasn't worn, or hasn't sent anything for " + TimeFormats.formatDayAndDate(day) +
                        ". The arrows go to the days that have readings.", style = MaterialTheme.typography.bodyMedium)
                }
                is DayError -> MessageBanner(null, null,
                    CacheChecks.messageOf(state.message, "Your day is safe in Cove; this is only the connection."), onRefresh,
                    state.retrying, false)
                DayLoading, is DayOpening -> CircularProgressIndicator(Modifier.padding(16.dp))
                is DayLoaded -> DayFigures(state)
            }
        }
    }
}

/** The loaded day's totals, one line each. */
@Composable
private fun DayFigures(state: DayLoaded) {
    val totals = state.data.totals
    SectionCard(Modifier, 16f, 8f) {
        Text("The day", style = MaterialTheme.typography.titleMedium)
        val lines = listOfNotNull(
            totals.steps?.let { "Steps" to TimeFormats.formatThousands(it) },
            totals.activeMinutes?.let { "Active time" to TimeFormats.formatDuration(it * 60) },
            totals.stillMinutes?.let { "Still time" to TimeFormats.formatDuration(it * 60) },
            totals.restMinutes?.let { "Rest" to TimeFormats.formatDuration(it * 60) },
            totals.daytimeHr?.let { "Daytime heart rate" to "$it bpm" },
            totals.daytimeHrv?.let { "HRV" to "$it ms" },
            totals.stressMinutes?.let { "Stress" to TimeFormats.formatDuration(it * 60) },
            totals.coveragePct?.let { "Ring worn" to "$it%" },
        )
        if (lines.isEmpty()) Text("The ring sent nothing for this day yet.", style = MaterialTheme.typography.bodyMedium)
        lines.forEach { (name, value) ->
            Text("$name: $value", color = Color(ChartDimens.secondaryColor.toULong()), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
