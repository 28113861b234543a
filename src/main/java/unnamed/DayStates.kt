package unnamed

import dev.welmerio.halo.feature.dashboard.data.DayDto

/** What the day-detail screen shows for one day (DayLoader sets it). */
sealed interface DayUiState

/** Nothing to show yet: the first load of a day is running. */
data object DayLoading : DayUiState

/**
 * A day to show. [refreshing]: it came from the cache and the network answer is still due;
 * [error]: the last refresh failed, the data shown is the older one.
 */
data class DayLoaded(
    val day: String,
    val data: DayDto,
    val refreshing: Boolean = false,
    val error: String? = null,
) : DayUiState {
    companion object {
        @JvmStatic
        fun copyWith(state: DayLoaded, refreshing: Boolean, error: String?): DayLoaded =
            state.copy(refreshing = refreshing, error = error)
    }
}

/**
 * The day detail's stand-in while [day] opens: the Today screen shows it when the view model's
 * state is about another day or still loading (DashboardComposablesKt.DashboardScreen).
 */
data class DayOpening(var day: String? = null) : DayUiState

/** Cove has no data for [day] (an invalid range). */
data class DayEmpty(var day: String? = null) : DayUiState

/** The day could not be loaded and nothing is cached: [message] says why. */
data class DayError(val day: String, val message: String, val retrying: Boolean = false) : DayUiState
