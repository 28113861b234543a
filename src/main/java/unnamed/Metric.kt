package unnamed

import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToLong

/** The words a trend sentence uses for a rise and a fall of a metric. */
class ComparisonWords(@JvmField val higher: String, @JvmField val lower: String)

/**
 * The Trends tab's metrics, in the order of MetricChartScreen's switch: 0-7 from the sleep
 * list, 8-13 from the activity list, 14 from readiness and 15 from SpO2. [decimals] is how
 * values are shown; [lagsOneDay]: the day's value is only whole the day after, so its window
 * ends yesterday.
 */
enum class Metric(
    @JvmField val title: String,
    @JvmField val unit: String,
    @JvmField val perUnit: String,
    @JvmField val lagsOneDay: Boolean,
    private val decimals: Int,
    @JvmField val comparisonWords: ComparisonWords,
) {
    SleepTime("Sleep", "min", "a night", false, 0, ComparisonWords("longer", "shorter")),
    SleepScore("Sleep score", "", "a night", false, 0, ComparisonWords("higher", "lower")),
    DeepSleep("Deep sleep", "min", "a night", false, 0, ComparisonWords("longer", "shorter")),
    RemSleep("REM sleep", "min", "a night", false, 0, ComparisonWords("longer", "shorter")),
    Awake("Awake", "min", "a night", false, 0, ComparisonWords("longer", "shorter")),
    Efficiency("Sleep efficiency", "%", "a night", false, 0, ComparisonWords("higher", "lower")),
    LowestHeartRate("Lowest heart rate", "bpm", "a night", false, 0, ComparisonWords("higher", "lower")),
    NightHrv("Night HRV", "ms", "a night", false, 0, ComparisonWords("higher", "lower")),
    DaytimeHeartRate("Daytime heart rate", "bpm", "a day", true, 0, ComparisonWords("higher", "lower")),
    DaytimeHrv("Daytime HRV", "ms", "a day", true, 0, ComparisonWords("higher", "lower")),
    Steps("Steps", "steps", "a day", true, 0, ComparisonWords("more", "fewer")),
    ActiveMinutes("Active time", "min", "a day", true, 0, ComparisonWords("more", "less")),
    StillMinutes("Still time", "min", "a day", true, 0, ComparisonWords("more", "less")),
    StressMinutes("Stress", "min", "a day", true, 0, ComparisonWords("more", "less")),
    Temperature("Temperature deviation", "°C", "a day", false, 2, ComparisonWords("warmer", "cooler")),
    Spo2("Blood oxygen", "%", "a night", false, 1, ComparisonWords("higher", "lower"));

    /** [value] rounded to the metric's decimals, e.g. 450.4 minutes as "450". */
    fun formatValue(value: Double): String? =
        if (decimals == 0) value.roundToLong().toString() else String.format(Locale.US, "%.${decimals}f", value)

    /** The size of a change with its unit, or null when it rounds to nothing. */
    fun formatDelta(change: Double): String? {
        val text = formatValue(abs(change)) ?: return null
        if (text.trim('0', '.').isEmpty()) return null
        return if (unit.isEmpty()) text else "$text $unit"
    }

    fun formatDifference(change: Double): String? = formatDelta(change)
}

/** A span of days the Trends tab compares with the span before it. */
enum class ChartRange(@JvmField val days: Byte) {
    Week(7),
    Month(30),
    Quarter(90);

    fun label(): String = "$days days"
}
