package unnamed

/**
 * A wearer's usual range of a metric (MutationPolicy.summarize builds it from a series): the 10th
 * and 90th percentiles as [low] and [high], the [median], and how many finite values it rests on.
 * Screens read it as ValueRange / UsualRange (low/high, min/max).
 */
class MetricRange(
    @JvmField val low: Double,
    @JvmField val high: Double,
    @JvmField val median: Double,
    @JvmField val count: Int,
)
