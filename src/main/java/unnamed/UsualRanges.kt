package unnamed

import kotlin.math.ceil
import kotlin.math.floor

/**
 * The usual range of a series as a [MetricRange] (callers name it MutationPolicy.summarize or validate). Its source is
 * MutationPolicy's companion validate/percentile, in a file that stays out of the build (mixed
 * code); this is that code in compiled form.
 */
object UsualRanges {
    /** Null with fewer than five finite values; nulls are left out. */
    @JvmStatic
    fun summarize(list: List<Double?>): MetricRange? {
        val values = list.filterNotNull().filter { it.isFinite() }.sorted()
        if (values.size < 5) return null
        return MetricRange(percentile(values, 0.1), percentile(values, 0.9), percentile(values, 0.5), values.size)
    }

    /** Linear interpolation between the two nearest ranks of an ascending, non-empty list. */
    @JvmStatic
    fun percentile(list: List<Double>, fraction: Double): Double {
        if (list.isEmpty()) throw IllegalArgumentException("percentile of nothing")
        if (list.size == 1) return list[0]
        val position = fraction.coerceIn(0.0, 1.0) * (list.size - 1)
        val lowerIndex = floor(position).toInt()
        val upperIndex = ceil(position).toInt()
        return (position - lowerIndex) * (list[upperIndex] - list[lowerIndex]) + list[lowerIndex]
    }
}
