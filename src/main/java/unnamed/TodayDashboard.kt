package unnamed

import dev.welmerio.halo.feature.dashboard.data.ActivityDayDto
import dev.welmerio.halo.feature.dashboard.data.NightDto
import dev.welmerio.halo.feature.dashboard.data.WearerDto

/**
 * What the Today screen shows of the wearer (DashboardComposablesKt.DashboardContent reads the
 * fields by these names): the activity days oldest first, the latest night, [synced] when the
 * figures count as fresh whatever the ring's last sync says, [connected] while a refresh runs
 * (the pull-to-refresh spinner), and [message] when the last refresh failed.
 */
data class WearerSnapshot(
    @JvmField val wearer: WearerDto,
    @JvmField val days: List<ActivityDayDto>,
    @JvmField val night: NightDto?,
    @JvmField val synced: Boolean = false,
    @JvmField val connected: Boolean = false,
    @JvmField val message: String? = null,
) {
    /** The days under the name DashboardContentLambda hands them to the day's tiles by. */
    @JvmField val selection: List<ActivityDayDto> = days
}

/** The Today view model's state (DashboardViewModel, ScreenProvider case 10). */
sealed interface DashboardContentState

data object DashboardContentLoading : DashboardContentState

/** The signed-in user has no wearer of their own. */
data object DashboardContentNoWearer : DashboardContentState

data class DashboardContentLoaded(val content: WearerSnapshot) : DashboardContentState

/** Nothing to show and the load failed: [message] says why. */
data class DashboardContentFailed(val message: String) : DashboardContentState

/** The Today view model's clock: wall time in milliseconds. */
object ContentClock : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}

/** The Trends view model's clock: wall time in milliseconds. */
object SummaryClock : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
