package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max

/**
 * The Experiments tab's pages (their bodies were lost; InsightPanels calls them): the list of tags
 * to compare, and one tag compared on a metric, whose result card is ExperimentCard (LambdaDispatcher
 * kind 17) and whose buttons are SettingsButtonsLambda's.
 */
object ExperimentPanels {
    /** The tags Cove can compare, each with the nights it tags; a tap opens it. */
    @JvmStatic
    @Composable
    fun ExperimentList(success: ExperimentsSuccess, onOpen: (String) -> Unit, onRefresh: () -> Unit) {
        val experiments = success.experiments
        if (experiments.state == "not_built") {
            UiKit.checkInCard("Experiments", null, null, null, "Comparisons aren't switched on yet",
                "Cove can't compare tagged nights yet.", 0L, 0L, null, null, null)
            return
        }
        UiKit.checkInCard("Experiments", null, null, null, "Your tags against your nights",
            "Pick a tag to see how the nights with it differ from the nights without.", 0L, 0L, null, null, null)
        if (experiments.tags.isEmpty()) {
            Text("No tagged nights yet. Tag a night in Check-in to compare it here.", item(Modifier), style = MaterialTheme.typography.bodyMedium)
            return
        }
        SectionCard(item(Modifier), 0f, 4f) {
            SectionViews.SectionHeader("Tags")
            for (tag in experiments.tags) {
                Row(
                    Modifier.fillMaxWidth().clickable { onOpen(tag.tag) }.padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(tag.tag, Modifier.weight(1f), maxLines = 1)
                    Caption(tag.nightsWith.toString() + " of " + tag.nightsTracked + " nights")
                }
            }
        }
    }

    /** One tag compared on the chosen metric: the metrics to pick from, then the comparison, its load or its error. */
    @JvmStatic
    @Composable
    fun ExperimentDetail(success: ExperimentsSuccess, onClose: () -> Unit, onSelectMetric: (String) -> Unit, onRetry: () -> Unit) {
        val selection = success.selection ?: return
        val allExperiments = remember(onClose) { SettingsButtonsLambda(1.toByte()).also { it.onClick = onClose } }
        Column(item(Modifier), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            allExperiments.invoke(currentComposer, 0)
            Text(selection.tag, style = MaterialTheme.typography.headlineSmall)
            if (success.experiments.metrics.isNotEmpty()) {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (metric in success.experiments.metrics) {
                        FilterChip(selected = metric == selection.metric, onClick = { onSelectMetric(metric) },
                            label = { Text(metricLabel(metric)) })
                    }
                }
            }
            val experiment = selection.experiment
            val error = selection.error
            when {
                selection.loading -> CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
                error != null -> {
                    CommonViews.banner(Modifier, "Couldn't load this experiment", error.text, onRetry, false, true)
                    BackBar(onClose)
                }
                experiment != null -> Card(Modifier.fillMaxWidth()) {
                    val body = remember(experiment) { ExperimentCard().also { it.target = experiment } }
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        body.invoke(currentComposer, 0)
                    }
                }
            }
        }
    }

    /** The Back button on its own (SettingsButtonsLambda kind 2; kind 0 restarts it). */
    @JvmStatic
    @Composable
    fun BackBar(onBack: () -> Unit) {
        val back = remember(onBack) { SettingsButtonsLambda(2.toByte()).also { it.onClick = onBack } }
        back.invoke(currentComposer, 0)
    }

    /** A value with its label over it and a caption under it (HaloUtilsKt.StatColumn in the decompiled card). */
    @JvmStatic
    @Composable
    fun StatColumn(label: String, value: String, caption: String, modifier: Modifier) {
        Column(modifier, verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Caption(label)
            Text(value, style = MaterialTheme.typography.titleLarge)
            if (caption.isNotEmpty()) Caption(caption)
        }
    }

    /**
     * The difference on a bar centred on no difference (ComposeUtilsKt.RangeComposable in the
     * decompiled card): the low-to-high range as a band, the difference as a dot.
     */
    @JvmStatic
    @Composable
    fun RangeBar(difference: Double, low: Double?, high: Double?, modifier: Modifier) {
        val accent = Color(ChartDimens.accent.toULong())
        val track = Color(ChartDimens.trackColor.toULong())
        val reach = max(abs(difference), max(abs(low ?: 0.0), abs(high ?: 0.0))).takeIf { it > 0 } ?: 1.0
        Canvas(modifier.height(16.dp)) {
            val mid = size.height / 2
            fun x(v: Double) = (size.width / 2 + (v / reach) * (size.width / 2 - 8.dp.toPx())).toFloat()
            drawLine(track, Offset(0f, mid), Offset(size.width, mid), 4.dp.toPx())
            drawLine(track, Offset(size.width / 2, 0f), Offset(size.width / 2, size.height), 1.dp.toPx())
            if (low != null && high != null) drawLine(accent.copy(alpha = 0.35f), Offset(x(low), mid), Offset(x(high), mid), 6.dp.toPx())
            drawCircle(accent, 6.dp.toPx(), Offset(x(difference), mid))
        }
    }

    /** A caption aligned to the end of its space ("higher with"). */
    @JvmStatic
    @Composable
    fun endCaption(): TextStyle = AppType.caption.copy(textAlign = TextAlign.End)

    private fun metricLabel(metric: String): String =
        metric.replace('_', ' ').replaceFirstChar { it.titlecase(Locale.ROOT) }
}

/** Numbers of an experiment in its unit: a value, and a signed difference. */
object InsightFormatter {
    /** A day as the brief page shows it ("Wed 16 Dec"). */
    @JvmField
    val DATE_FORMAT: java.time.format.DateTimeFormatter = java.time.format.DateTimeFormatter.ofPattern("EEE d MMM", Locale.ENGLISH)

    /** An ISO day (or the day of a timestamp) in DATE_FORMAT; text that is no day stays as it is. */
    @JvmStatic
    fun formatDate(day: String): String =
        try { java.time.LocalDate.parse(day.take(10)).format(DATE_FORMAT) } catch (e: java.time.DateTimeException) { day }

    /** A metric's key as a label ("resting_hr" -> "Resting hr"). */
    @JvmStatic
    fun labelFor(metric: String): String = metric.replace('_', ' ').replaceFirstChar { it.uppercase() }

    /** The value with its unit ("62.5 bpm"); "—" when there is none. */
    @JvmStatic
    fun formatValue(unit: String, value: Double?): String =
        if (value == null) "—" else number(value) + withUnit(unit)

    /** The difference signed ("+3 bpm", "−1.5 ms", "0 bpm"); "—" when there is none. */
    @JvmStatic
    fun formatDelta(unit: String, value: Double?): String {
        if (value == null) return "—"
        val sign = if (value > 0) "+" else if (value < 0) "−" else ""
        return sign + number(abs(value)) + withUnit(unit)
    }

    private fun withUnit(unit: String) = if (unit.isBlank()) "" else if (unit == "%") "%" else " $unit"

    private fun number(value: Double): String =
        if (value == Math.rint(value)) value.toLong().toString() else String.format(Locale.ROOT, "%.1f", value)
}
