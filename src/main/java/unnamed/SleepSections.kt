/*
 * Draws the Sleep screen's sections: an error banner with a retry, an empty-section layout, the
 * night pager with its foldable metric glossary, and the night's cards built from
 * DashboardUiState. UiHelpers reads the selected night and the recent nights from that state. It
 * derives rows and values from them and hands these to SectionCard contents (NightSummaryContent,
 * SleepNightsContent) and to CacheChecks.statCard. NightComparison turns a night and the other
 * recent nights into ComparisonRows. ComparisonCard then places each value against the usual range
 * and colours the caption by whether that side reads well. Several sections return early and draw
 * nothing when no night is selected or no data exists.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dev.welmerio.halo.feature.dashboard.data.NightSummaryDto
import dev.welmerio.halo.feature.dashboard.data.SleepDayDto
import java.time.Instant
import java.util.Locale
import kotlin.math.roundToInt

/*
 * The Sleep screen's own composables that SleepNightScreen calls and no file holds (their compiled
 * bodies are lost). Each draws what its name and its arguments give, from the view model's state.
 */

/** The refresh error banner above the night: the error, and a retry unless a refresh runs. */
object SleepBanner {
    @JvmStatic
    @Composable
    fun show(
        modifier: Modifier?,
        title: String? = null,
        message: String? = null,
        onRetry: () -> Unit,
        busy: Boolean,
        showRetry: Boolean,
    ) {
        // A null modifier falls back to full width; a modifier that is passed in is used as it is,
        // so it must set its own width.
        Card(modifier ?: Modifier.fillMaxWidth()) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text column the space left after the spinner or button,
                // which keeps that control at the row's end.
                Column(Modifier.weight(1f)) {
                    // Without a title the banner reads "Couldn't refresh" in the error colour; the
                    // message line appears only when a message is given.
                    Text(title ?: "Couldn't refresh", color = Color(ChartDimens.ERROR.toULong()),
                        style = MaterialTheme.typography.labelLarge)
                    if (message != null) Text(message, style = MaterialTheme.typography.bodySmall)
                }
                // busy wins over showRetry, so the spinner replaces the retry button while a
                // refresh runs; with both false, the row ends after the text.
                if (busy) {
                    CircularProgressIndicator(Modifier.padding(4.dp))
                } else if (showRetry) {
                    TextButton(onClick = onRetry) { Text("Try again") }
                }
            }
        }
    }
}

/** A section that has nothing to show yet: its title, a heading, a body and content below. */
object EmptyStateSection {
    @JvmStatic
    @Composable
    fun show(
        title: String,
        subtitle: String? = null,
        modifier: Modifier? = null,
        icon: Any? = null,
        heading: String,
        body: String,
        titleColor: Long = 0L,
        bodyColor: Long = 0L,
        action: String? = null,
        onAction: (() -> Unit)? = null,
        content: Any?,
    ) {
        // A modifier that is passed in still gets full width and the 20 dp and 16 dp padding
        // appended.
        Column(
            (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A colour of 0L leaves the theme's colour (Color.Unspecified); any other Long is read
            // as a packed Compose Color through toULong.
            Text(title, style = MaterialTheme.typography.titleLarge,
                color = if (titleColor == 0L) Color.Unspecified else Color(titleColor.toULong()))
            if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall)
            Text(heading, style = MaterialTheme.typography.titleMedium)
            Text(body, style = MaterialTheme.typography.bodyMedium,
                color = if (bodyColor == 0L) Color.Unspecified else Color(bodyColor.toULong()))
            // The action button appears only when both a label and a handler are given; either one
            // alone draws nothing.
            if (action != null && onAction != null) TextButton(onClick = onAction) { Text(action) }
            // content is untyped, and because generic arguments are erased, the cast only checks
            // that it is a two-argument function; null or anything else is skipped without
            // drawing.
            @Suppress("UNCHECKED_CAST")
            (content as? (Composer, Int) -> Unit)?.invoke(currentComposer, 0)
        }
    }
}

/** The night page's swipe (DashboardScreensKt.TrendChart) and its footer, the metrics explained. */
object NightNavigation {
    /**
     * The same list object as DASHBOARD_METRICS, not a copy; SectionFooter draws only its
     * MetricInfo items.
     */
    @JvmField
    val FOOTER: List<*> = DashboardScreensKt.DASHBOARD_METRICS

    @JvmStatic
    fun pager(onPrevious: Function0<*>?, onNext: Function0<*>?, content: Function3<*, *, *, *>, composer: Composer, changed: Int) {
        DashboardScreensKt.TrendChart(onPrevious, onNext, content, composer, changed)
    }
}

/** "What these mean": each metric's title and explanation, folded until opened. */
object SectionFooter {
    @JvmStatic
    @Composable
    fun render(items: List<*>, title: String?, modifier: Modifier?) {
        // remember keeps the fold state across recompositions; it starts folded and resets when
        // the footer leaves composition.
        var open by remember { mutableStateOf(false) }
        Column((modifier ?: Modifier).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each tap flips open, which shows or hides the items below.
            TextButton(onClick = { open = !open }) { Text(title ?: "What these mean") }
            if (open) {
                for (item in items) {
                    // Items that are not MetricInfo are skipped, so a mixed list draws only its
                    // metrics.
                    val info = item as? MetricInfo ?: continue
                    Text(info.title, style = MaterialTheme.typography.labelLarge)
                    Text(info.text, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

/** The sections under the night page. */
object UiHelpers {
    /** The night's Asleep card with its score parts. */
    @JvmStatic
    @Composable
    fun nightActionsSection(state: DashboardUiState, actions: DashboardViewState?) {
        // Passes the current composer and 0 as the changed flags, the form these Java-style
        // composable calls take.
        DashboardScreensKt.SleepSummaryCard(state, actions, currentComposer, 0)
    }

    /**
     * The night's stages, its values against the usual over the other recent nights and what else
     * the ring recorded (NightSummaryContent), then its blood oxygen and skin temperature.
     */
    @JvmStatic
    @Composable
    fun nightStatsSection(state: DashboardUiState) {
        // Nothing is drawn when no night is selected.
        val night = state.selected ?: return
        val summary = night.summary
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Stage totals in the fixed order Deep, Light, REM, Awake; each is formatted by
            // formatDuration and joined with two spaces into the Stages caption.
            val stages = listOf(
                "Deep" to summary.deepSeconds,
                "Light" to summary.lightSeconds,
                "REM" to summary.remSeconds,
                "Awake" to summary.awakeSeconds,
            )
            CacheChecks.statCard(
                title = "Stages",
                value = TimeFormats.formatDuration(summary.timeInBedSeconds),
                unit = "in bed",
                caption = stages.joinToString("  ") { (name, seconds) -> "$name ${TimeFormats.formatDuration(seconds)}" },
                valueColor = 0L,
                content = null,
            )
            // The selected night is left out by its day string, so the comparison is only against
            // the other recent nights; with none, index is 0 and each row's change list is empty.
            val others = state.recentSleep.filter { it.day != summary.day }
            val content = NightSummaryContent(0)
            content.index = others.size
            content.items = NightComparison.rows(summary, others)
            content.item = night
            // The lambda runs in SectionCard's content scope and passes that scope (this) on to
            // the content.
            SectionCard(content = { content.invoke(this, currentComposer, 0) })
            // A missing average shows an em dash; otherwise it is printed with one decimal in
            // Locale.US, so the separator is always a dot, e.g. 96.25 becomes "96.3".
            CacheChecks.statCard(
                title = "Blood oxygen",
                value = state.nightSpo2Average?.let { String.format(Locale.US, "%.1f", it) } ?: "\u2014",
                unit = "%",
                caption = null,
                valueColor = 0L,
                content = null,
            )
            // The temperature deviation goes through formatSignedDelta and shows an em dash when
            // absent.
            CacheChecks.statCard(
                title = "Skin temperature",
                value = state.nightTemperatureDeviation?.let { TimeFormats.formatSignedDelta(it) } ?: "\u2014",
                unit = "\u00b0C",
                caption = "Against your usual",
                valueColor = 0L,
                content = null,
            )
        }
    }

    /**
     * "Last N nights" (SleepNightsContent in a section card): the recent nights' hours as bars, oldest
     * first, each with its score, its stages and its weekday; a tap opens that night.
     */
    @JvmStatic
    @Composable
    fun trendSection(state: DashboardUiState, onSelectNight: ((String) -> Unit)?) {
        // Only nights with a total or a score take part; if none remain, the whole section is
        // skipped.
        val days = state.recentSleep.filter { it.totalSleepSeconds != null || it.score != null }
        if (days.isEmpty()) return
        // The selected night's day, used to flag its bar as the one shown; with nothing selected,
        // no bar is flagged.
        val shown = state.selected?.summary?.day
        // Each night becomes a SeriesEntry with the score rounded to whole-number text (empty when
        // missing) and the short English weekday from LocalDate.parse, so day must be an ISO date
        // or parsing throws. Stages whose hours are null are left out of the map.
        val nights = days.map { day ->
            SeriesEntry(
                day.day,
                day.score?.roundToInt()?.toString() ?: "",
                java.time.LocalDate.parse(day.day).dayOfWeek.getDisplayName(java.time.format.TextStyle.SHORT, Locale.US),
                SleepScoreUtils.toHours(day.totalSleepSeconds),
                listOfNotNull(
                    SleepScoreUtils.toHours(day.deepSeconds)?.let { SleepStage.Deep to it },
                    SleepScoreUtils.toHours(day.lightSeconds)?.let { SleepStage.Light to it },
                    SleepScoreUtils.toHours(day.remSeconds)?.let { SleepStage.Rem to it },
                ).toMap(),
                day.day == shown,
            )
        }
        val content = SleepNightsContent()
        content.nights = nights
        // The mean of the entries' non-null total values, or null when none has one; e.g. totals
        // 7.0, 8.0 and null give 7.5.
        content.averageScore = nights.mapNotNull { it.total }.takeIf { it.isNotEmpty() }?.average()?.toFloat()
        // The tap passes the day string on; without onSelectNight it does nothing.
        content.onTap = { day: String -> onSelectNight?.invoke(day) }
        // Counts only entries with a non-null total, so it can be lower than nights.size.
        content.nightCount = nights.count { it.total != null }
        SectionCard(content = { content.invoke(this, currentComposer, 0) })
    }

    /** Sleep over a chosen range: the range chips and the range's average per night. */
    @JvmStatic
    @Composable
    fun insightsSection(state: DashboardUiState, onSelectRange: ((TrendsRange) -> Unit)?, actions: DashboardViewState?) {
        // The whole section is hidden unless showTrends is set.
        if (!state.showTrends) return
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Trends", style = MaterialTheme.typography.titleMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // One chip per TrendsRange entry, in declaration order; the chip equal to
                // state.range is selected, and a tap reports that range.
                for (range in TrendsRange.entries) {
                    FilterChip(
                        selected = range == state.range,
                        onClick = { onSelectRange?.invoke(range) },
                        label = { Text(range.key) },
                    )
                }
            }
            val trends = state.trends
            // Loading wins over an error, and an error over empty data; averages are drawn only
            // when points exist.
            when {
                state.isLoadingTrends -> CircularProgressIndicator()
                state.trendsErrorMessage != null -> Text(state.trendsErrorMessage,
                    color = Color(ChartDimens.ERROR.toULong()))
                trends == null || trends.points.isEmpty() -> Text("No nights in this range yet")
                else -> {
                    // Points missing a value drop out of each average separately, so sleep and
                    // score can average over different nights; e.g. 25200 and 28800 seconds give
                    // 27000. An empty list hands null to formatDuration and leaves the caption
                    // null.
                    val sleep = trends.points.mapNotNull { it.sleepSeconds }
                    val score = trends.points.mapNotNull { it.sleepScore }
                    CacheChecks.statCard(
                        title = "Average night",
                        value = TimeFormats.formatDuration(sleep.takeIf { it.isNotEmpty() }?.average()?.roundToInt()),
                        badge = range(state.range),
                        caption = score.takeIf { it.isNotEmpty() }?.let { "Sleep score ${it.average().roundToInt()}" },
                        valueColor = 0L,
                        content = null,
                    )
                }
            }
        }
    }

    /**
     * The badge text per range; the when must cover every entry, so adding a TrendsRange entry
     * fails to compile here until it gets a case.
     */
    private fun range(range: TrendsRange): String = when (range) {
        TrendsRange.Week -> "7 days"
        TrendsRange.Month -> "30 days"
        TrendsRange.Quarter -> "90 days"
        TrendsRange.Year -> "365 days"
    }

    /** The empty night's sync line: whether the ring syncs now, and a "Sync now" button. */
    @JvmStatic
    @Composable
    fun syncPrompt(syncing: Any?, onSync: (() -> Unit)?, state: DashboardUiState?, now: Instant?) {
        // syncing is untyped; only a Boolean true counts as busy, and null or any other value
        // leaves the button usable.
        val busy = syncing == true
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The saved-data note shows only when state is non-null and isCached is true.
            if (state?.isCached == true) Text("Showing saved data", style = MaterialTheme.typography.bodySmall)
            // Disabled while syncing or when no onSync handler is given.
            OutlinedButton(onClick = { onSync?.invoke() }, enabled = !busy && onSync != null) {
                Text(if (busy) "Syncing\u2026" else "Sync now")
            }
        }
    }
}

/** One metric of the night against the other nights (NightSummaryContent draws each as a ComparisonCard). */
class ComparisonRow(
    @JvmField val title: String,
    @JvmField val value: Double?,
    /** The unit after the values, or null. */
    @JvmField val baseline: String?,
    /** The metric on each of the other nights, null where one wasn't recorded. */
    @JvmField val change: List<Double?>,
    /** A value as shown, without its unit. */
    @JvmField val changeText: (Double) -> String,
    /** The side that reads well, "higher" or "lower". */
    @JvmField val tone: String?,
)

object NightComparison {
    /** The night's metrics that the other nights also carry, each with their values. */
    @JvmStatic
    fun rows(night: NightSummaryDto, others: List<SleepDayDto>): List<ComparisonRow> {
        // duration rounds to whole seconds before formatting; whole rounds to an integer string,
        // ties going up, e.g. 61.5 to "62".
        val duration = { seconds: Double -> TimeFormats.formatDuration(seconds.roundToInt()) }
        val whole = { value: Double -> value.roundToInt().toString() }
        // row is null when the selected night lacks the metric, so listOfNotNull drops it; other
        // nights missing it keep a null in change, so the list stays aligned with others.
        fun row(title: String, value: Number?, unit: String?, of: (SleepDayDto) -> Number?, format: (Double) -> String, tone: String) =
            value?.let { ComparisonRow(title, it.toDouble(), unit, others.map { day -> of(day)?.toDouble() }, format, tone) }
        // Rows come in a fixed order; lowest heart rate reads well when lower, and every other
        // metric when higher.
        return listOfNotNull(
            row("Deep sleep", night.deepSeconds, null, { it.deepSeconds }, duration, "higher"),
            row("REM sleep", night.remSeconds, null, { it.remSeconds }, duration, "higher"),
            row("Efficiency", night.efficiency, "%", { it.efficiency }, whole, "higher"),
            row("Lowest heart rate", night.lowestHeartRate, "bpm", { it.lowestHeartRate }, whole, "lower"),
            row("HRV", night.averageHrv, "ms", { it.averageHrv }, whole, "higher"),
        )
    }

    /**
     * A metric's card: the night's value and where it falls against the usual range of the other
     * nights (MutationPolicy.summarize), coloured by whether that side reads well ([tone]).
     */
    @JvmStatic
    @Composable
    fun ComparisonCard(title: String, value: Double?, unit: String?, others: List<Double?>, format: (Double) -> String, tone: String?) {
        // The usual range of the other nights' values; when summarize returns null, the position
        // is Unknown.
        val usual = MutationPolicy.summarize(others)
        val position = when {
            value == null || usual == null -> RangePosition.Unknown
            // A 1e-9 margin keeps values equal to a bound, give or take floating-point noise,
            // Within; e.g. low 60.0 and value 59.9999999999 count as Within.
            value < usual.low - 1e-9 -> RangePosition.Below
            value > usual.high + 1e-9 -> RangePosition.Above
            else -> RangePosition.Within
        }
        // Joins the formatted low and high with an en dash and appends the unit after a space,
        // e.g. 55 and 62 with bpm give "55–62 bpm"; null without a usual range, which only the
        // Unknown verdict meets.
        val range = usual?.let { format(it.low) + "\u2013" + format(it.high) + (unit?.let { " $it" } ?: "") }
        val verdict = when (position) {
            RangePosition.Above -> "Above your usual $range"
            RangePosition.Below -> "Below your usual $range"
            RangePosition.Within -> "Within your usual $range"
            RangePosition.Unknown -> "No usual yet"
        }
        // Any tone other than "higher", null included, makes Below the good side.
        val good = if (tone == "higher") RangePosition.Above else RangePosition.Below
        CacheChecks.statCard(
            title = title,
            value = value?.let(format) ?: "\u2014",
            unit = unit,
            caption = verdict,
            valueColor = 0L,
            captionColor = when (position) {
                // The good side is matched first, so it gets SUCCESS and the opposite side
                // WARNING; Within and Unknown get 0L and stay uncoloured.
                good -> ChartDimens.SUCCESS
                RangePosition.Above, RangePosition.Below -> ChartDimens.WARNING
                else -> 0L
            },
            content = null,
        )
    }
}
