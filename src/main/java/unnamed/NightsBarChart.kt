package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import kotlin.math.ceil

/*
 * The Sleep screen's "Last N nights" chart (SleepNightsContent): the bar chart UiHelpersKt.valueBarChart
 * draws there as UiHelpersKt.BpmChart, with the bars ChartRenderer 0 draws (ChartRenderer stays out of
 * the build: its other variant is a copy of a Compose animation frame step). Both are written here
 * from those files.
 */

/**
 * One night's bar: [title] above it (the score), [subtitle] under it (the weekday), its [total] hours
 * stacked by stage ([valuesByStage], hours), [selected] when it is the night shown; [day] opens it.
 */
class SeriesEntry(
    @JvmField val day: String,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val total: Float?,
    @JvmField val valuesByStage: Map<SleepStage, Float>,
    @JvmField val selected: Boolean,
)

object NightsBarChart {
    /**
     * The nights as bars, 148 high, over a scale of whole hours at least [limit] (the average, drawn
     * dashed) and 1; a tap on a bar hands its day to [onSelect]. An empty list draws nothing.
     */
    @JvmStatic
    @Composable
    fun BpmChart(points: List<SeriesEntry>, limit: Float?, onSelect: (String) -> Unit, modifier: Modifier?, height: Float) {
        if (points.isEmpty()) return
        val measurer = rememberTextMeasurer()
        val reveal = UiComponents.animateReveal(points, 700)
        // Null totals count as 0, and the scale never drops below 1: 2.3, null and 4.1 with limit 3 give 5.
        val scale = ceil(maxOf(points.maxOf { it.total ?: 0f }, limit ?: 0f, 1f))
        val description = remember(points) {
            "Sleep by night: " + points.joinToString("; ") { entry ->
                entry.subtitle + " " + TimeFormats.formatDuration(entry.total?.let { Math.round(it * 3600f) }) +
                    (if (entry.title.isNotEmpty()) ", score " + entry.title else "")
            }
        }
        Canvas(
            (modifier ?: Modifier).fillMaxWidth().height(148.dp)
                .semantics { contentDescription = description }
                .pointerInput(points) {
                    detectTapGestures { at ->
                        val slots = (size.width - 26.dp.toPx()) / points.size
                        points.getOrNull((at.x / slots).toInt())?.let { onSelect(it.day) }
                    }
                },
        ) { drawBars(points, scale, measurer, limit, reveal.value) }
    }

    /** ChartRenderer 0: hour lines, the baseline, one stacked bar per night with its texts, the limit dashed. */
    private fun DrawScope.drawBars(items: List<SeriesEntry>, scale: Float, paint: TextMeasurer, highlight: Float?, grown: Float) {
        // 26 at the right edge stay for the hour labels; the plot runs from 20 below the top to 18
        // above the bottom, where the subtitles go.
        val leftMargin = size.width - 26.dp.toPx()
        val space = leftMargin / items.size
        val startY = 16.dp.toPx() + 4.dp.toPx()
        val endY = size.height - 18.dp.toPx()
        fun y(value: Float) = endY - (endY - startY) * (value / scale)
        // Lines every 4 hours above a scale of 6, else every 2.
        val step = if (scale > 6f) 4 else 2
        var hour = step
        while (hour <= scale) {
            val at = y(hour.toFloat())
            ChartDrawScope.line(this, ChartDrawScope.withAlpha(0.6f, ChartDimens.colorPrimary), Offset(0f, at).packed(), Offset(leftMargin, at).packed(),
                1.dp.toPx(), null)
            ChartDrawScope.text(this, paint, "${hour}h", TextStyles.labelText, ChartDimens.colorSecondary, Offset(size.width, at).packed(), 1f, 0.5f)
            hour += step
        }
        ChartDrawScope.line(this, ChartDimens.colorPrimary, Offset(0f, endY).packed(), Offset(leftMargin, endY).packed(), 1.dp.toPx(), null)
        val anySelected = items.any { it.selected }
        items.forEachIndexed { i, entry ->
            // Each bar is centred in its slot, 62% of it wide and at most 18.
            val x = space / 2f + i * space
            val width = minOf(0.62f * space, 18.dp.toPx())
            // A bar stays opaque when it is selected or none is; the others drop to half.
            val alpha = if (entry.selected || !anySelected) 1f else 0.5f
            val total = entry.total
            if (total != null) {
                val parts = SleepStage.entries.mapNotNull { stage -> entry.valuesByStage[stage]?.takeIf { it > 0f }?.let { stage to it } }
                    .ifEmpty { listOf(null to total) }
                var progress = 0f
                for ((stage, hours) in parts) {
                    val bottom = y(progress * grown)
                    progress += hours
                    val top = y(progress * grown)
                    val color = ChartDrawScope.withAlpha(alpha, stage?.let { StageColors.colorFor(it) } ?: ChartDimens.colorDefault)
                    ChartDrawScope.roundRect(this, color, Offset(x - width / 2f, top + 1.dp.toPx()).packed(),
                        Offset(width, (bottom - top - 1.dp.toPx()).coerceAtLeast(1f)).packed(), 2.5f.dp.toPx())
                }
            } else {
                ChartDrawScope.circle(this, ChartDimens.colorPrimary, 2.dp.toPx(), Offset(x, endY - 5.dp.toPx()).packed(), 0f)
            }
            val textColor = if (entry.selected) ChartDimens.colorHighlight else ChartDimens.colorSecondary
            if (entry.selected) {
                ChartDrawScope.line(this, ChartDimens.colorHighlight, Offset(x - width / 2f, size.height - 1.dp.toPx()).packed(),
                    Offset(x + width / 2f, size.height - 1.dp.toPx()).packed(), 2.dp.toPx(), null)
            }
            ChartDrawScope.text(this, paint, entry.title, TextStyles.labelText, textColor, Offset(x, 0f).packed(), 0.5f, 0f)
            ChartDrawScope.text(this, paint, entry.subtitle, TextStyles.labelText, textColor, Offset(x, endY + 4.dp.toPx()).packed(), 0.5f, 0f)
        }
        if (highlight != null) {
            ChartDrawScope.line(this, ChartDrawScope.withAlpha(0.7f, ChartDimens.colorHighlight), Offset(0f, y(highlight)).packed(),
                Offset(leftMargin, y(highlight)).packed(), 1.dp.toPx(), floatArrayOf(4.dp.toPx(), 4.dp.toPx()))
        }
    }

    private fun Offset.packed(): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
