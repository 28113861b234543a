@file:JvmName("DayChart")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/*
 * The day chart's model (DayChartModel, the renderer's ChartData) and drawing, whose classes are lost: ActivityChartRenderer draws it,
 * SleepCardLambda 1 builds it from a DayView (dayChartModel below), FlowBuilder.DayTimeline hosts it
 * (DayTimelineChart below: hour marks, reveal, a tap or drag reads a moment, the legend).
 */

/** A minute's state, by its letter in the day's states (MotionStateParser). */
enum class MotionState { Active, Off, Rest, Still }

/** The shade of a minute (LambdaDispatcher 14's levels). */
enum class Intensity(@JvmField val color: Long) { Strong(HaloPalette.Accent), Soft(HaloPalette.AccentContainer), Faint(HaloPalette.Outline) }

/** The tone of a stress block (SleepCardLambda 1: stressed, still and calm, not judged). */
enum class DayTone(private val packed: Long) {
    Warm(HaloPalette.Warning), Soft(HaloPalette.Secondary), Faint(HaloPalette.Track);

    fun color(): Long = packed
}

/** The minute states as shades (LambdaDispatcher 14); [enabled] draws them in full, else faded. */
class MinuteSeries(@JvmField val firstMinuteMs: Long, @JvmField val levels: List<Intensity?>, @JvmField val legend: List<Pair<Any?, Any?>>,
    @JvmField val enabled: Boolean) : ChartSeriesBase

/** The stress blocks of each 5 minutes with their legend. */
class TimelineSeries(@JvmField val blocks: ArrayList<DayBlock>, @JvmField val legend: List<Pair<Any?, Any?>>) : ChartSeriesBase

/**
 * A sampled value (heart rate, HRV): its [title] and unit ([interval]), the points, the usual
 * range shaded ([band], low to high) and a dashed threshold ([line]); [subtitle] and [footer] say what they are.
 */
class ChartSeries(
    @JvmField val title: String,
    @JvmField val interval: String,
    @JvmField val samples: ArrayList<HeartRateSample>,
    @JvmField val band: Pair<Any?, Any?>?,
    @JvmField val subtitle: String?,
    @JvmField val line: Double?,
    @JvmField val footer: String?,
) : ChartSeriesBase

/** The day's window and what it shows: [segments] are the spans labelled [segmentLabel], [nowMs] the live edge. */
class DayChartModel(
    @JvmField val endMs: Long,
    @JvmField val zone: ZoneId,
    @JvmField val series: List<ChartSeriesBase>,
    @JvmField val segments: List<Pair<Any?, Any?>>,
    @JvmField val segmentLabel: String,
    @JvmField val nowMs: Long?,
)

/** The moment read out, marked on the chart (FlowBuilder.DayTimeline's details). */
class SelectionDetails(@JvmField val time: Long)

/** How far the chart has been revealed (0..1). */
class ZoomModel(@JvmField val progress: androidx.compose.runtime.State<Float>)

/** The chart built from [view] for [tab] (SleepCardLambda 1), with [band] the usual range from the other days. */
fun dayChartModel(tab: DashboardTab, view: DayView, band: MetricRange?): DayChartModel {
    val day = view.dto
    val live = if (day.settled) null else view.states().length * 60000L + view.firstMinuteMs
    fun points(value: (dev.welmerio.halo.feature.dashboard.data.DayBucketDto) -> Double?) = ArrayList(day.buckets.mapNotNull { b ->
        value(b)?.let { HeartRateSample((view.offsetMs(b) + ActivityFormat.nextBoundaryMillis(view, b)) / 2, it) }
    })
    val hr = points { it.hr }
    val hrv = points { it.rmssdMs }
    val shaded = band?.let { Pair(it.low, it.high) }
    val bandLabel = if (band != null) "shaded: usual daytime average" else null
    val series: List<ChartSeriesBase> = when (tab) {
        DashboardTab.Steps -> listOf(minuteSeries(view, null, false), steps(view, true))
        DashboardTab.Active -> listOf(minuteSeries(view, MotionState.Active, true), steps(view, false))
        DashboardTab.Still -> listOf(minuteSeries(view, MotionState.Still, true), steps(view, false))
        DashboardTab.HeartRate -> listOf(minuteSeries(view, null, false), ChartSeries("Heart rate", "5-min \u00b7 bpm", hr, shaded, bandLabel, null, null))
        DashboardTab.Hrv -> listOf(minuteSeries(view, null, false), ChartSeries("HRV", "5-min \u00b7 ms", hrv, shaded, bandLabel, null, null))
        DashboardTab.Stress -> {
            val sorted = day.buckets.sortedBy { it.offsetS }
            val blocks = ArrayList(sorted.mapIndexed { i, b ->
                val next = sorted.getOrNull(i + 1)?.let { view.offsetMs(it) } ?: Long.MAX_VALUE
                DayBlock().apply {
                    startMs = view.offsetMs(b)
                    endMs = minOf(ActivityFormat.nextBoundaryMillis(view, b), next, view.endMs)
                    tone = if (b.stressed) DayTone.Warm else if (b.counted) DayTone.Soft else DayTone.Faint
                }
            })
            val legend = listOf(Pair(DayTone.Warm, "stressed"), Pair(DayTone.Soft, "still, calm"),
                Pair(DayTone.Faint, "moving or no HRV: not judged"))
            val base = day.baseline
            listOf(
                TimelineSeries(blocks, legend),
                ChartSeries("Heart rate", "bpm", hr, null, null, base?.hrAbove, base?.hrAbove?.let { "dashed: stressed at " + it.roundToInt() + "+" }),
                ChartSeries("HRV", "ms", hrv, null, null, base?.hrvBelow, base?.hrvBelow?.let { "dashed: stressed at " + it.roundToInt() + " or under" }),
            )
        }
    }
    val spans = day.bedtime.map { Pair(view.startMs + it.startS * 1000L, view.startMs + it.endS * 1000L) }
    return DayChartModel(view.endMs, view.zone, series, spans, "asleep", live)
}

/** The minute states shaded for [state] (LambdaDispatcher 14): with Still the still minutes are the strong ones. */
private fun minuteSeries(view: DayView, state: MotionState?, enabled: Boolean): MinuteSeries {
    val still = state == MotionState.Still
    val levels = view.states().map { ch ->
        when (MotionStateParser.fromChar(ch)) {
            MotionState.Rest -> Intensity.Faint
            MotionState.Active -> if (still) Intensity.Soft else Intensity.Strong
            MotionState.Still -> if (still) Intensity.Strong else Intensity.Soft
            else -> null
        }
    }
    val legend = if (still) listOf(Pair(Intensity.Strong, "still"), Pair(Intensity.Soft, "active"), Pair(Intensity.Faint, "in bed"))
    else listOf(Pair(Intensity.Strong, "active"), Pair(Intensity.Soft, "still"), Pair(Intensity.Faint, "in bed"))
    return MinuteSeries(view.firstMinuteMs, levels, legend, enabled)
}

/** The steps of each minute (UnaryLambda 21). */
private fun steps(view: DayView, emphasis: Boolean) = StepBars().apply {
    firstMs = view.firstMinuteMs
    values = ArrayList<Double?>(view.dto.minutes.steps.map { it.toDouble() })
    this.emphasis = emphasis
}

/** What the day shows at [t] for [tab] (ReadoutLambda 14): the minute's steps and state, or the 5 minutes' reading. */
fun dayReadout(tab: DashboardTab, view: DayView, t: Long): String {
    val time = ActivityFormat.timeAmPmFormatter.format(Instant.ofEpochMilli(t).atZone(view.zone))
    if (tab.ordinal <= 2) {
        val i = ((t - view.firstMinuteMs) / 60000L).toInt()
        val state = view.states().getOrNull(i)?.let { MotionStateParser.fromChar(it) } ?: return "$time \u00b7 no reading"
        val steps = view.dto.minutes.steps.getOrNull(i)
        return "$time \u00b7 " + state.name.lowercase() + (if (steps != null) " \u00b7 " + TimeFormats.formatThousands(steps) + " steps" else "")
    }
    val bucket = view.dto.buckets.lastOrNull { view.offsetMs(it) <= t && t < ActivityFormat.nextBoundaryMillis(view, it) }
        ?: return "$time \u00b7 no reading"
    val parts = listOfNotNull(bucket.hr?.let { it.roundToInt().toString() + " bpm" }, bucket.rmssdMs?.let { it.roundToInt().toString() + " ms HRV" },
        if (tab == DashboardTab.Stress) (if (bucket.stressed) "stressed" else if (bucket.counted) "calm" else "not judged") else null)
    return "$time \u00b7 " + parts.joinToString(" \u00b7 ")
}

/**
 * The day chart (FlowBuilder.DayTimeline): the readout of the moment tapped or dragged to, else
 * [label]; the chart drawn by ActivityChartRenderer with the day's hour marks, revealed once; the legend.
 */
@Composable
fun DayTimelineChart(data: DayChartModel, startMs: Long, readout: (Long) -> String, label: String) {
    var selected by remember(startMs) { mutableStateOf<Long?>(null) }
    val reveal = remember(data) { Animatable(0f) }
    LaunchedEffect(data) { reveal.animateTo(1f, tween(600)) }
    val measurer = rememberTextMeasurer()
    val hours = remember(data, startMs) { hourMarks(startMs, data.endMs, data.zone) }
    val height = data.series.sumOf { DayChartDrawing.sectionHeight(it).toDouble() }.toFloat() + 16f + 22f
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(selected?.let(readout) ?: label, color = Color(ChartDimens.secondaryColor.toULong()), style = MaterialTheme.typography.bodySmall)
        val renderer = ActivityChartRenderer()
        renderer.chartParams = data
        renderer.markers = hours
        renderer.goal = selected?.let { SelectionDetails(it) }
        renderer.windowStart = startMs
        renderer.zoomState = ZoomModel(reveal.asState())
        renderer.layoutState = measurer
        val labelW = with(LocalDensity.current) { 44.dp.toPx() }
        fun timeAt(x: Float, width: Int): Long {
            val f = ((x - labelW) / (width - labelW)).coerceIn(0f, 1f)
            return startMs + ((data.endMs - startMs) * f).roundToLong()
        }
        Canvas(Modifier.fillMaxWidth().height(height.dp).semantics { contentDescription = "The day from midnight to midnight. $label" }
            .pointerInput(data) {
                detectTapGestures { selected = timeAt(it.x, size.width) }
            }
            .pointerInput(data) {
                detectHorizontalDragGestures { change, _ -> selected = timeAt(change.position.x, size.width) }
            }) { renderer.invoke(this) }
        val legend = data.series.flatMap { (it as? MinuteSeries)?.legend ?: (it as? TimelineSeries)?.legend ?: emptyList() }.distinctBy { it.second }
        if (legend.isNotEmpty() || data.segments.isNotEmpty()) FlowRow(horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)) {
            legend.forEach { entry ->
                val color = (entry.first as? Intensity)?.color ?: (entry.first as DayTone).color()
                LegendEntry(color, entry.second as String)
            }
            if (data.segments.isNotEmpty()) LegendEntry(ChartDimens.sectionFill, data.segmentLabel)
        }
    }
}

@Composable
private fun LegendEntry(color: Long, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        Box(Modifier.size(8.dp).background(Color(color.toULong())))
        Text(text, color = Color(ChartDimens.labelColor.toULong()), style = MaterialTheme.typography.labelSmall)
    }
}

/** The whole hours from [start] to [end] as (time, "3", "12 PM") marks, fewer on a long day. */
private fun hourMarks(start: Long, end: Long, zone: ZoneId): List<Pair<Any?, Any?>> {
    if (end <= start) return emptyList()
    var hour = Instant.ofEpochMilli(start).atZone(zone).truncatedTo(ChronoUnit.HOURS)
    if (hour.toInstant().toEpochMilli() < start) hour = hour.plusHours(1)
    val hours = generateSequence(hour) { it.plusHours(1) }.takeWhile { it.toInstant().toEpochMilli() <= end }.take(50).toList()
    val step = if (hours.size > 14) 3 else if (hours.size > 7) 2 else 1
    return hours.filter { it.hour % step == 0 }.map {
        val clock = (it.hour + 11) % 12 + 1
        Pair(it.toInstant().toEpochMilli(), if (it.hour == 0 || it.hour == 12) clock.toString() + " " + (if (it.hour < 12) "AM" else "PM") else clock.toString())
    }
}

/** The day chart's drawing helpers (FlowBuilder, ChartText, LinearGradientFactory, the DrawScope hand-ons). */
object DayChartDrawing {
    private fun offset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

    private fun color(packed: Long) = Color(packed.toULong())

    @JvmStatic fun px(scope: DrawScope, dp: Float): Float = dp * scope.density

    /** The size packed as two float bit patterns (width high, height low). */
    @JvmStatic fun size(scope: DrawScope): Long = pack(scope.size.width, scope.size.height)

    @JvmStatic fun size(context: DrawContext): Long = pack(context.size.width, context.size.height)

    private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic fun withAlpha(alpha: Float, packed: Long): Long = color(packed).copy(alpha = alpha).value.toLong()

    @JvmStatic fun drawRect(scope: DrawScope, packed: Long, topLeft: Long, size: Long, mask: Int) =
        scope.drawRect(color(packed), offset(topLeft), Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())))

    @JvmStatic fun drawLine(scope: DrawScope, packed: Long, start: Long, end: Long, width: Float, effect: PathEffect?, mask: Int) =
        scope.drawLine(color(packed), offset(start), offset(end), width, pathEffect = effect)

    @JvmStatic fun drawCircle(scope: DrawScope, packed: Long, radius: Float, center: Long, style: Any?, mask: Int) =
        scope.drawCircle(color(packed), radius, offset(center))

    @JvmStatic fun dashes(intervals: FloatArray): PathEffect = PathEffect.dashPathEffect(intervals, 0f)

    /** Clips what follows to the rectangle (until restore). */
    @JvmStatic fun clip(context: DrawContext, left: Float, top: Float, right: Float, bottom: Float) =
        context.transform.clipRect(left, top, right, bottom)

    /** Undoes the save before a section: the canvas and the size it had. */
    @JvmStatic fun restore(context: DrawContext, size: Long) {
        context.canvas.restore()
        context.size = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
    }

    /** [style] with the body text's letter spacing. */
    @JvmStatic fun spaced(style: TextStyle): TextStyle = style.copy(letterSpacing = 0.5.sp)

    /** [text] at [at] (x, top), its width aligned by [alignX] (0 left, 0.5 centre, 1 right). */
    @JvmStatic fun drawSectionLabel(scope: DrawScope, measurer: TextMeasurer, text: String, style: TextStyle, packed: Long, at: Long, alignX: Float, flags: Int) =
        drawAlignedLabel(scope, measurer, text, style, packed, at, alignX, 0f)

    /** [text] at [at], aligned by [alignX] and [alignY] (0 top, 0.5 middle, 1 bottom). */
    @JvmStatic fun drawAlignedLabel(scope: DrawScope, measurer: TextMeasurer, text: String, style: TextStyle, packed: Long, at: Long, alignX: Float, alignY: Float) {
        val layout = measurer.measure(text, style.copy(color = color(packed)))
        val p = offset(at)
        scope.drawText(layout, topLeft = Offset(p.x - layout.size.width * alignX, p.y - layout.size.height * alignY))
    }

    @JvmStatic fun formatValue(value: Double): String = if (value >= 1000) TimeFormats.formatThousands(value.roundToInt()) else value.roundToInt().toString()

    /** The x of [t]: the content runs from [labelW] over [contentW] for the day from [start] to the end. */
    @JvmStatic fun timeToX(labelW: Float, contentW: Float, data: DayChartModel, start: Long, t: Long): Float =
        labelW + contentW * ((t - start).toFloat() / maxOf(1L, data.endMs - start).toFloat())

    @JvmStatic fun xOf(labelW: Float, contentW: Float, data: DayChartModel, start: Long): (Long) -> Float = { timeToX(labelW, contentW, data, start, it) }

    /** A section's height in dp, its title included. */
    @JvmStatic fun sectionHeight(series: ChartSeriesBase): Float = when (series) {
        is MinuteSeries, is TimelineSeries -> 56f
        is StepBars -> 80f
        else -> 104f
    }

    /** The lowest and highest value drawn (band and threshold included), never an empty range. */
    @JvmStatic fun valueRange(series: ChartSeries): Pair<Any?, Any?> {
        val values = series.samples.map { it.b } + listOfNotNull(series.line, series.band?.first as Double?, series.band?.second as Double?)
        val low = values.minOrNull() ?: 0.0
        val high = values.maxOrNull() ?: 1.0
        return if (high > low) Pair(low, high) else Pair(low - 1, high + 1)
    }

    @JvmStatic fun drawMinuteSeries(scope: DrawScope, series: MinuteSeries, x: (Long) -> Float, top: Float, bottom: Float) {
        series.levels.forEachIndexed { i, level ->
            if (level == null) return@forEachIndexed
            val x0 = x(series.firstMinuteMs + i * 60000L)
            val x1 = x(series.firstMinuteMs + (i + 1) * 60000L)
            scope.drawRect(color(level.color).copy(alpha = if (series.enabled) 1f else 0.45f), Offset(x0, top), Size(maxOf(x1 - x0, 1f), bottom - top))
        }
    }

    @JvmStatic fun drawStepSeries(scope: DrawScope, series: StepBars, x: (Long) -> Float, top: Float, bottom: Float, labelW: Float, contentW: Float) {
        @Suppress("UNCHECKED_CAST") val values = series.values as List<Double?>
        val max = values.maxOfOrNull { it ?: 0.0 } ?: 0.0
        if (max <= 0.0) return
        val bar = color(ChartDimens.markerInner).copy(alpha = if (series.emphasis) 1f else 0.45f)
        values.forEachIndexed { i, v ->
            if (v == null || v <= 0.0) return@forEachIndexed
            val x0 = x(series.firstMs + i * 60000L)
            val x1 = x(series.firstMs + (i + 1) * 60000L)
            val h = ((bottom - top) * (v / max)).toFloat()
            scope.drawRect(bar, Offset(x0, bottom - h), Size(maxOf(x1 - x0, 1f), h))
        }
    }

    @JvmStatic fun drawValueSeries(scope: DrawScope, series: ChartSeries, x: (Long) -> Float, top: Float, bottom: Float, labelW: Float) {
        val range = valueRange(series)
        val low = range.first as Double
        val high = range.second as Double
        fun y(v: Double) = (bottom - (bottom - top) * ((v - low) / (high - low))).toFloat()
        series.band?.let {
            val y0 = y(it.second as Double)
            scope.drawRect(color(ChartDimens.sectionFill), Offset(labelW, y0), Size(scope.size.width - labelW, y(it.first as Double) - y0))
        }
        series.line?.let {
            scope.drawLine(color(ChartDimens.labelColor), Offset(labelW, y(it)), Offset(scope.size.width, y(it)), px(scope, 1f),
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(px(scope, 3f), px(scope, 3f)), 0f))
        }
        val path = Path()
        var previous: HeartRateSample? = null
        series.samples.sortedBy { it.a }.forEach { s ->
            // A gap of more than 10 minutes breaks the line.
            if (previous == null || abs(s.a - previous!!.a) > 600000L) path.moveTo(x(s.a), y(s.b)) else path.lineTo(x(s.a), y(s.b))
            previous = s
        }
        scope.drawPath(path, color(ChartDimens.markerInner), style = Stroke(px(scope, 1.5f)))
    }
}
