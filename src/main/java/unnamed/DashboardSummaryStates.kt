package unnamed

import dev.welmerio.halo.feature.dashboard.data.DashboardDto

/** What the Trends screen shows (TrendsViewModel; ScreenProvider case 12). */
sealed interface DashboardSummaryState

data object DashboardSummaryLoading : DashboardSummaryState

/** The signed-in user has no wearer of their own in the Oura overview. */
data object DashboardNoWearer : DashboardSummaryState

data class DashboardSummaryLoaded(val summary: DashboardScreenState) : DashboardSummaryState {
    /** The name TrendsViewModel reads it under. */
    val content: DashboardScreenState get() = summary
}

/** Nothing to show and the load failed: [message] says why. */
data class DashboardSummaryFailed(val message: String) : DashboardSummaryState

/**
 * The dashboard the Trends charts are drawn from (ScreenProvider calls it DashboardSummary).
 * [stale]: shown from before, a refresh is running; [message]: the last refresh failed.
 */
data class DashboardScreenState(
    val dashboard: DashboardDto,
    val stale: Boolean = false,
    val message: String? = null,
) {
    val isRefreshing: Boolean get() = stale

    companion object {
        @JvmStatic
        fun copyWith(state: DashboardScreenState, refreshing: Boolean, message: String?) =
            state.copy(stale = refreshing, message = message)
    }
}

typealias DashboardSummary = DashboardScreenState
