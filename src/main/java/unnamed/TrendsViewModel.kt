package unnamed

import dev.welmerio.halo.feature.dashboard.data.DashboardCache as DashboardDataSource
import dev.welmerio.halo.feature.dashboard.data.DashboardDto
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The Trends view model: the dashboard that the Trends charts are drawn from.
 *
 * Responsibilities:
 *  - Determines the wearer's user id
 *  - Loads the dashboard and refreshes it
 *  - Exposes UI state
 */
class TrendsViewModel : ViewModel() {

    companion object {
        private const val REFRESH_COOLDOWN_MS = 60_000L
    }

    lateinit var oxRepository: OuraRepository
    /** The time-zone holder ScreenProvider hands in; nothing here reads it yet. */
    var store: Any? = null
    lateinit var dataSource: DashboardDataSource
    lateinit var _uiState: MutableStateFlow<Any?>
    lateinit var events: StateFlow<Any?>

    @JvmField
    var refreshJob: Job? = null

    @JvmField
    var lastRefreshAt = 0L

    lateinit var message: String
    lateinit var clock: () -> Long

    /** The cache and state under the names the refresh block reads. */
    val cache: DashboardDataSource get() = dataSource
    val uiState: MutableStateFlow<Any?> get() = _uiState

    /** Initial dashboard load. Resolves user → fetches DTO → returns the loaded or no-wearer state. */
    suspend fun loadDashboard(): Any? {
        val repository = oxRepository
        val userId = when (val wearerState = repository.fetchSelfWearer()) {
            // Without a wearer, the dashboard is never fetched.
            NoWearer -> return DashboardNoWearer // wearer not found
            is WearerFound -> wearerState.wearer.userId
        }

        val dto: DashboardDto = repository.fetchDashboard(userId, 182)
        return DashboardSummaryLoaded(DashboardScreenState(dto))
    }

    fun refresh() {
        val uiState = _uiState
        // Cancel the refresh that may still be running.
        refreshJob?.cancel(null)

        // Keep the loaded content visible while refreshing.
        val current = uiState.value
        // null when the state is not loaded; the refresh then shows DashboardLoading.
        val dashboardDto = (current as? DashboardSummaryLoaded)?.content

        val target = if (dashboardDto != null) {
            DashboardSummaryLoaded(DashboardScreenState.copyWith(dashboardDto, true, null))
        } else {
            DashboardSummaryLoading
        }

        uiState.value = target
        // The job is stored so the next refresh can cancel it, which keeps at most one refresh
        // running.
        refreshJob = viewModelScope.launch { fetchDashboardOrFallback(dashboardDto, this@TrendsViewModel) }
    }

    fun refreshIfStale() {
        // A load in progress is never interrupted.
        if (_uiState.value is DashboardSummaryLoading) return
        val state = _uiState.value
        if (state is DashboardSummaryLoaded && state.content.isRefreshing) return      // already refreshing
        // If the last refresh was at 100,000 and now is 130,000, elapsed is 30,000 and no refresh
        // happens; at 160,000 it does.
        val elapsed = (clock.invoke() as Number).toLong() - lastRefreshAt
        if (elapsed >= REFRESH_COOLDOWN_MS) refresh()
    }
}
