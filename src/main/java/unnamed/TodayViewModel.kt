package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.welmerio.halo.feature.dashboard.data.DashboardCache
import dev.welmerio.halo.feature.dashboard.data.DashboardDto
import dev.welmerio.halo.feature.dashboard.data.WearerDto
import dev.welmerio.halo.feature.ring.sync.SyncReport
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Today (ScreenProvider case 10; DashboardComposablesKt.DashboardScreen): the cached dashboard
 * first, then Cove's. "Sync now" runs a manual ring sync on the [syncCoordinator] (ScreenProvider
 * passes or sets it) and [syncResult] holds its report: null before the first and while one runs.
 */
class DashboardViewModel @JvmOverloads constructor(
    @JvmField val repository: OuraRepository,
    @JvmField val dashboardCache: DashboardCache,
    @JvmField val clock: () -> Long = ContentClock,
    @JvmField var syncCoordinator: SyncCoordinator? = null,
) : ViewModel() {
    @JvmField val state = MutableStateFlow<DashboardContentState>(DashboardContentLoading)
    @JvmField val uiState: StateFlow<DashboardContentState> = state.asStateFlow()
    @JvmField var refreshJob: Job? = null
    @JvmField var lastRefreshAt = 0L
    @JvmField val syncState = MutableStateFlow<SyncReport?>(null)
    @JvmField val syncResult: StateFlow<SyncReport?> = syncState.asStateFlow()
    @JvmField var syncJob: Job? = null

    /** Reloads from Cove; what is shown stays, marked as refreshing, until the answer is in. */
    fun refresh() {
        refreshJob?.cancel()
        val shown = (state.value as? DashboardContentLoaded)?.content
        if (shown != null) state.value = DashboardContentLoaded(shown.copy(connected = true, message = null))
        // The owner is taken now, so an answer landing after a change of account is not stored.
        val owner = dashboardCache.refreshRequests.value
        refreshJob = viewModelScope.launch {
            val cached = shown ?: dashboardCache.loadDashboard()?.let { snapshot ->
                buildContent(snapshot.wearer, snapshot.dashboard, false, true)
                    .also { state.value = DashboardContentLoaded(it) }
            }
            val next = try {
                when (val self = repository.fetchSelfWearer()) {
                    NoWearer -> DashboardContentNoWearer
                    is WearerFound -> {
                        val dashboard = repository.fetchDashboard(self.wearer.userId, DASHBOARD_DAYS)
                        dashboardCache.storeDashboard(owner, self.wearer, dashboard)
                        lastRefreshAt = clock()
                        DashboardContentLoaded(buildContent(self.wearer, dashboard, false, false))
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                val message = e.message?.takeIf { it.isNotBlank() } ?: "Couldn't reach Cove."
                cached?.let { DashboardContentLoaded(it.copy(connected = false, message = message)) }
                    ?: DashboardContentFailed(message)
            }
            state.value = next
        }
    }

    /** Refreshes unless a refresh runs or the last one is less than a minute old. */
    fun refreshIfStale() {
        if (refreshJob?.isActive == true) return
        if (clock() - lastRefreshAt >= REFRESH_COOLDOWN_MS) refresh()
    }

    /**
     * Asks the ring for what it holds now (a manual sync) unless one started here still runs;
     * the dashboard is read again when the sync is done.
     */
    fun syncNow() {
        val coordinator = syncCoordinator ?: return
        if (syncJob?.isActive == true) return
        syncState.value = null
        syncJob = viewModelScope.launch {
            syncState.value = coordinator.sync(SyncTrigger.MANUAL)
            refresh()
        }
    }

    companion object {
        /** Days of activity asked for: today and enough days before it for the usual range. */
        const val DASHBOARD_DAYS = 30
        const val REFRESH_COOLDOWN_MS = 60_000L

        /** Today's content from a dashboard: activity days oldest first and the latest night. */
        @JvmStatic
        fun buildContent(wearer: WearerDto, dashboard: DashboardDto, synced: Boolean, refreshing: Boolean) =
            WearerSnapshot(wearer, dashboard.activity.sortedBy { it.day }, dashboard.latestNight, synced, refreshing)
    }
}
