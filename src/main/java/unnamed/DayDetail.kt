/*
 * Builds the day-detail screen and the card bodies it hands out. DayDetailScreen finds the
 * neighbouring days in the Today list, loads an ActivityDayContent page with the state, the
 * callbacks and a DayView of the loaded day, then lets the page draw into a full-size column. The
 * page's cards come back through DayDetailLambda kinds to the composables here: the chart, the
 * empty day, the spinner, what the metric means and how it is counted. DayChartCard remembers the
 * usual band and the chart model, so both are rebuilt only when their inputs change.
 */
@file:JvmName("DayDetail")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dev.welmerio.halo.feature.dashboard.data.ActivityDayDto
import java.time.LocalDate
import kotlin.math.roundToInt

/**
 * The day detail the Today screen opens on one metric (MathHelper.dayDetailContent; the screen's
 * compiled body is lost, its page is ActivityDayContent): it fills the page with the day, its state
 * and the arrows, which step to the neighbouring days that have readings in the Today list ([days]).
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
    // Days are compared as text, and also against today.toString() in ISO yyyy-MM-dd form, so the
    // order follows the calendar only if the list's day strings use that same form.
    val known = days.map { it.day }.filter { it != day }
    val previous = known.filter { it < day }.maxOrNull()
    // The next day never goes past today. With no neighbour on a side, previous or next is null,
    // and that arrow gets no callback below.
    val next = known.filter { it > day && it <= today.toString() }.minOrNull()
    val loaded = state as? DayLoaded
    val page = ActivityDayContent()
    page.headerColors = onBack
    page.insights = tab
    page.colorScheme = onSelectTab
    page.status = state
    page.barColorStart = previous?.let { { onOpenDay(it) } }
    page.barColorEnd = next?.let { { onOpenDay(it) } }
    page.barSpacing = onRefresh
    // Only a DayLoaded state can be refreshing, so every other state leaves this false.
    page.showHeader = loaded?.refreshing == true
    page.dayLabel = day
    page.date = today
    // The page gets a DayView only once the day is loaded. The chart and the stress text receive
    // null before that.
    page.activityStats = loaded?.let { DayView.Companion.of(it.data) }
    // True both while a day opens and during its first load, so the page treats the two states
    // alike.
    page.isSelected = state is DayOpening || state == DayLoading
    // If the list holds the day twice, the last entry wins. A day missing from the list gives
    // null.
    page.activityDay = days.lastOrNull { it.day == day }
    page.entries = days
    Column(Modifier.fillMaxSize()) { page.invoke(this, currentComposer, 0) }
}

/** Back to Today (MathHelper.headerRow). */
@Composable
fun BackRow(onBack: () -> Unit) {
    TextButton(onClick = onBack, modifier = Modifier.padding(horizontal = 8.dp)) { Text("\u2039 Today") }
}

/** The metric tabs (MathHelper.insightsRow). */
@Composable
fun MetricTabs(tab: DashboardTab, onSelectTab: (DashboardTab) -> Unit) {
    SegmentedTabs(DashboardTab.entries.map { it.displayName }, tab.ordinal, { onSelectTab(DashboardTab.entries[it]) },
        Modifier.fillMaxWidth())
}

/** Nothing from [day] (ComposableSwitchLambda 3). */
@Composable
fun EmptyDay(day: String) {
    EmptyState("Nothing from this day", "The ring wasn't worn, or hasn't sent anything for " + TimeFormats.formatDayAndDate(day) +
        ". The arrows go to the days that have readings.", modifier = Modifier.fillMaxWidth())
}

/** The card while the day opens (ColorPalette.loadingContent). */
@Composable
fun LoadingCard() {
    CircularProgressIndicator(Modifier.padding(16.dp))
}

/** What the metric means (InsightListLambda 0; 1 adds what "usual" is, as the chart shades it). */
@Composable
fun MetricMeaning(tab: DashboardTab, withUsual: Boolean) {
    // The weekdays list is indexed by tab ordinal and cast to MetricInfo. It needs one MetricInfo
    // per tab in enum order, or this throws.
    val info = DashboardComposablesKt.weekdays[tab.ordinal] as MetricInfo
    MetricNotes(if (withUsual) listOf(info, MetricDescriptions.yourUsual) else listOf(info), null, "What " + info.title.lowercase() + " means")
}

/** How the metric is counted (InsightSectionContent 1); for stress, the day's own thresholds and baseline. */
@Composable
fun HowItsCounted(tab: DashboardTab, view: DayView?) {
    SectionHeader("How it's counted", null, null, null)
    val text = when (tab) {
        DashboardTab.Steps -> "Steps are estimated from how hard the ring moves each minute, so they read to the minute but are a count the ring infers, not a pedometer's."
        DashboardTab.Active -> "A minute counts as active when the ring's movement in it is above a gentle walk. Each minute is its own reading."
        DashboardTab.Still -> "Still is awake and barely moving: sitting, standing, reading. Time in bed is left out; it belongs to the night."
        DashboardTab.HeartRate, DashboardTab.Hrv -> "By day the ring measures for a few minutes in every five, so each point is one 5-minute reading. Breaks in the line are gaps: the ring was off, charging or asleep."
        DashboardTab.Stress -> {
            val baseline = view?.dto?.baseline
            // Any source other than the two known ones gives null, which drops the baseline
            // sentence below.
            val source = when (view?.dto?.baselineSource) {
                "history" -> "your earlier days"
                "day" -> "this day itself (not enough earlier days yet)"
                else -> null
            }
            val sb = StringBuilder("Only still 5 minutes with an HRV reading are judged. One counts as stressed when heart rate is up and HRV is down at the same time")
            // Thresholds are added only when both are present, rounded: hrAbove 82.4 and hrvBelow
            // 31.6 give ": 82 bpm or more, and 32 ms or less".
            if (baseline?.hrAbove != null && baseline.hrvBelow != null) {
                sb.append(": " + baseline.hrAbove.roundToInt() + " bpm or more, and " + baseline.hrvBelow.roundToInt() + " ms or less")
            }
            sb.append(".")
            // The baseline sentence needs both a heart rate and a known source. A missing HRV
            // baseline prints a dash in its place.
            if (baseline?.hr != null && source != null) {
                sb.append(" Your still baseline, " + baseline.hr.roundToInt() + " bpm and " + (baseline.hrvMs?.roundToInt()?.toString() ?: "\u2014") +
                    " ms, comes from " + source + ".")
            }
            sb.append(" It's a rough read, not a diagnosis.").toString()
        }
    }
    Text(text, color = Color(ChartDimens.textColor.toULong()), style = MaterialTheme.typography.bodyMedium)
}

/** The day chart (SleepCardLambda 1): the metric's tracks over the day, read by dragging. */
@Composable
fun DayChartCard(tab: DashboardTab, days: List<*>, day: String, view: DayView) {
    // The first three tabs by ordinal are read per minute and the rest per 5 minutes. dayReadout
    // splits them the same way.
    val minute = tab.ordinal <= 2
    SectionHeader(if (minute) "Minute by minute" else "Every 5 minutes", null, null, null)
    @Suppress("UNCHECKED_CAST")
    val band = remember(tab, days, day) { ActivityFormat.metricSeries(tab, day, days as List<ActivityDayDto>) }
    // A new view or band rebuilds the model. DayTimelineChart keys its reveal on the model, so
    // each rebuild replays the 600 ms reveal.
    val model = remember(tab, view, band) { dayChartModel(tab, view, band) }
    DayTimelineChart(model, view.startMs, { dayReadout(tab, view, it) },
        if (minute) "Drag across the day to read any minute" else "Drag across the day to read any 5 minutes")
}
