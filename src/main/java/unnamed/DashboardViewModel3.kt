package unnamed

import dev.welmerio.halo.feature.dashboard.data.DashboardDataSource
import dev.welmerio.halo.feature.dashboard.data.DashboardDto

/**
 * ViewModel for the main dashboard.
 *
 * Responsibilities:
 *  - Determines the wearer's user id
 *  - Loads the dashboard and refreshes it
 *  - Exposes UI state
 */
class DashboardViewModel3 : BaseViewModel() {

    companion object {
        private const val REFRESH_COOLDOWN_MS = 60_000L
    }

    lateinit var oxRepository: DashboardRepository
    lateinit var store: StoreHandle
    lateinit var dataSource: DashboardDataSource
    lateinit var _uiState: StateHolder
    lateinit var events: EventChannel

    @JvmField
    var refreshJob: LaunchedJob? = null

    @JvmField
    var lastRefreshAt = 0L

    lateinit var message: String
    lateinit var clock: NowProvider

    /** Initial dashboard load. Resolves user → fetches DTO → returns the loaded or no-wearer state. */
    suspend fun loadDashboard(): Any? {
        val repository = oxRepository
        val userId = when (val wearerState = repository.fetchSelfWearer()) {
            // Without a wearer, the dashboard is never fetched.
            WearerMissing -> return DashboardNoWearer // wearer not found
            is WearerFound -> wearerState.wearer.getUserId()
        }

        val dto: DashboardDto = repository.fetchDashboard(userId, 182)
        return DashboardLoaded(DashboardContent(dto, 6))
    }

    fun refresh() {
        val uiState = _uiState
        // Cancel the refresh that may still be running.
        refreshJob?.cancel(null)

        // Keep the loaded content visible while refreshing.
        val current = uiState.value
        // null when the state is not loaded; the refresh then shows DashboardLoading.
        val dashboardDto = (current as? DashboardLoaded)?.content

        val target = if (dashboardDto != null) {
            DashboardLoaded(DashboardContent.copyWith(dashboardDto, true, null))
        } else {
            DashboardLoading
        }

        uiState.update(null, target)
        // The job is stored so the next refresh can cancel it, which keeps at most one refresh
        // running.
        refreshJob = CoreFunctions.launch(ViewModels.scopeOf(this), null, null, RefreshBlock(dashboardDto, this, null, 4), 3)
    }

    fun refreshIfStale() {
        // A load in progress is never interrupted.
        if (_uiState.value is DashboardLoading) return
        val state = _uiState.value
        if (state is DashboardLoaded && state.content.isRefreshing) return      // already refreshing
        // If the last refresh was at 100,000 and now is 130,000, elapsed is 30,000 and no refresh
        // happens; at 160,000 it does.
        val elapsed = (clock.invoke() as Number).toLong() - lastRefreshAt
        if (elapsed >= REFRESH_COOLDOWN_MS) refresh()
    }
}
