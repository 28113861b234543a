package unnamed

import dev.welmerio.halo.feature.dashboard.data.ActivityDayDto
import dev.welmerio.halo.feature.dashboard.data.NightDto
import java.time.Duration
import java.time.LocalDate

/**
 * How current the Today screen's figures are (DashboardComposablesKt.DashboardContent picks it,
 * TodayCard words it by ordinal): [Never] no sync time, [Fresh] synced recently or reported
 * synced, [Quiet] the ring has not been heard for longer than [DayState.quietAfter].
 */
enum class Freshness { Never, Fresh, Quiet }

/**
 * The Today screen's day, built by DashboardContent from the wearer's snapshot for the local
 * [date]: today's activity entry, the latest day in the list, the freshness, the night when it
 * is current, else the stale night's day and how many days it lies behind.
 */
class DayState(
    @JvmField val date: LocalDate,
    @JvmField val activity: ActivityDayDto?,
    @JvmField val latestDay: String?,
    @JvmField val freshness: Freshness,
    @JvmField val night: NightDto?,
    @JvmField val staleNightDay: String?,
    @JvmField val daysBehind: Int,
) {
    /** Today's entry and the latest day under the names DashboardContentLambda reads them by. */
    @JvmField val today: ActivityDayDto? = activity
    @JvmField val newestDate: String? = latestDay

    companion object {
        /** A ring not heard for longer than this reads as quiet. */
        @JvmField
        val quietAfter: Duration = Duration.ofHours(2)
    }
}

/** TodayCard's worked-out texts: the steps note, the detail line, and steps above the usual. */
class DayLabels(
    @JvmField val stepsText: String?,
    @JvmField val detailText: String?,
    @JvmField val aboveUsual: Boolean,
)

/** Where a value lies against the wearer's usual range. */
enum class RangePosition { Below, Within, Above, Unknown }
