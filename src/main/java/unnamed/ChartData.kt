package unnamed

import dev.welmerio.halo.feature.dashboard.data.CurvePointDto
import dev.welmerio.halo.feature.dashboard.data.NightDto
import java.time.ZoneId

/*
 * The night timeline's model (NightTimelineKt, its drawer ChartDrawer and its drag ChartTouchHandler),
 * lost from the tree: the night's span in its zone, the stage marks and the curves.
 */

/** One night as the timeline draws it, from [startMillis] to [endMillis] in [zone]. */
class ChartData(
    @JvmField val zone: ZoneId,
    @JvmField val startMillis: Long,
    @JvmField val endMillis: Long,
    /** The hypnogram's marks, by start time; each covers five minutes. */
    @JvmField val stages: List<StageMark>,
    /** One row of the chart each (heart rate, HRV). */
    @JvmField val series: List<SeriesTrack>,
) {
    /** The stage marks and the curve rows under the names DashboardContentLambda reads them by. */
    @JvmField val primaryEntries: List<StageMark> = stages
    @JvmField val timeBlocks: List<SeriesTrack> = series

    companion object {
        /**
         * The night's marks and curves; its span is the bedtime when Cove gives it, else the first and
         * last reading. Null when the night has no readings to place.
         */
        @JvmStatic
        fun of(night: NightDto, zone: ZoneId): ChartData? {
            val stages = night.hypnogram.mapNotNull { point ->
                val at = SleepScoreUtils.parseTimestampMillis(point.ts) ?: return@mapNotNull null
                SleepStage.fromCode(point.stage)?.let { StageMark(at, it) }
            }.sortedBy { it.start }
            val series = listOf(
                SeriesTrack("Heart rate", "bpm", curve(night.heartRate), true, true),
                SeriesTrack("HRV", "ms", curve(night.hrv), false, false),
            )
            val times = stages.map { it.start } + stages.map { it.start + 300_000L } + series.flatMap { s -> s.samples.map { it.a } }
            val start = SleepScoreUtils.parseTimestampMillis(night.summary.bedtimeStart) ?: times.minOrNull() ?: return null
            val end = SleepScoreUtils.parseTimestampMillis(night.summary.bedtimeEnd) ?: times.maxOrNull() ?: return null
            return ChartData(zone, start, end, stages, series)
        }

        @Suppress("UNCHECKED_CAST")
        private fun curve(points: List<CurvePointDto>): List<HeartRateSample> =
            SleepScoreUtils.toCurvePoints(points) as List<HeartRateSample>
    }
}

/** A hypnogram mark: [stage] from [start] (epoch ms). */
class StageMark(@JvmField val start: Long, @JvmField val stage: SleepStage)

/** Stage marks of one stage run together: [stage] from [start] to [end]. */
class StageSpan(@JvmField val stage: SleepStage, @JvmField val start: Long, @JvmField val end: Long)

/**
 * A curve row: its [title], the [label] its values read in, its [samples] by time, whether it is
 * drawn [highlighted] (filled), and whether its lowest point is marked ([markLowest]).
 */
class SeriesTrack(
    @JvmField val title: String,
    @JvmField val label: String,
    @JvmField val samples: List<HeartRateSample>,
    @JvmField val highlighted: Boolean,
    @JvmField val markLowest: Boolean,
)

/** The reading at a chosen minute: its [time], the [stage] then, and each series' value (null where none is near). */
class Highlight {
    @JvmField var time: Long = 0L
    @JvmField var stage: SleepStage? = null
    @JvmField var values: List<Double?> = emptyList()
}
