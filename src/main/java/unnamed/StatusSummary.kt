package unnamed

/**
 * The day-detail metric card's worked-out texts (DayStatsContent builds it): the value and its
 * unit, a headline shown when there is no value, the note line, and whether the value is out of
 * the usual range (drawn in the accent colour).
 */
class StatusSummary(
    @JvmField val primary: String?,
    @JvmField val secondary: String?,
    @JvmField val title: String?,
    @JvmField val body: String?,
    @JvmField val highlighted: Boolean,
)
