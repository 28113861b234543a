/*
 * Drives the Sleep screen's state flow. It loads the wearer and dashboard into a NightData, lets
 * the user move between nights and trend ranges, and caches and prefetches nearby nights. Shared
 * fields tie the calls together: userId and dashboard are set by loadDashboard or applyDashboard,
 * and selectNight and selectTrendRange do nothing until both a NightData is shown and userId is
 * known. Four jobs each cancel their own predecessor, and each writes back through updateContent
 * so that only the shown content changes.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.welmerio.halo.feature.dashboard.data.DashboardCache
import dev.welmerio.halo.feature.dashboard.data.DashboardDto
import dev.welmerio.halo.feature.dashboard.data.NightDto
import dev.welmerio.halo.feature.dashboard.data.WearerDto
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The Sleep view model (ScreenProvider case 3). [settings] is the time-zone holder (ModifierHolder2),
 * which nothing here reads yet, so it is typed loosely; [syncCoordinator] is the SyncCoordinator that
 * ScreenProvider hands in: the screen shows whether a sync runs and asks for one ("Sync now").
 */
class SleepViewModel(
    internal val api: OuraRepository,
    private val settings: Any?,
    private val dashboardStore: DashboardCache,
    private val syncCoordinator: SyncCoordinator?,
) : ViewModel() {

    /**
     * Starts as NightLoading. refresh replaces it with NightData, NightSignedOut or a
     * FailedResult.
     */
    val state = MutableStateFlow<NightUiState>(NightLoading)

    val uiState: StateFlow<NightUiState> = state.asStateFlow()

    /** Whether the ring syncs now (the screen's sync state). */
    val syncing: StateFlow<Boolean> = syncCoordinator?.syncing ?: MutableStateFlow(false)

    /** The screen's "Sync now": a manual sync in the coordinator's scope. */
    fun syncNow() {
        // With no coordinator this does nothing, and syncing then stays false.
        syncCoordinator?.syncNow(SyncTrigger.MANUAL)
    }

    // A FlowHost in the source, a holder no file defines; nothing here reads it.
    private val tracker = Any()

    /**
     * The dashboard load started by refresh. Each refresh cancels the one before it.
     */
    private var loadJob: Job? = null

    /**
     * Holds the single-night fetch launched by selectNight. refresh checks whether it is active to
     * keep the night spinner showing.
     */
    private var refreshJob: Job? = null

    /**
     * The neighbour prefetch. It is cancelled when a new prefetch starts and on each dashboard
     * load.
     */
    private var prefetchJob: Job? = null

    private var syncJob: Job? = null

    /**
     * While this is null, selectNight, selectTrendRange and prefetchNeighbors return early, and
     * attachTrends leaves the state unchanged.
     */
    private var userId: Int? = null

    /**
     * Written only by buildState and applyDashboard. It feeds latest-night checks, SpO2 and
     * readiness lookups, and the prefetch day list.
     */
    private var dashboard: DashboardDto? = null

    /**
     * Stays null when the latest night is picked, so refresh shows the newest night. Otherwise
     * refresh asks for this day again.
     */
    private var selectedDay: String? = null

    /**
     * The day whose fetch is running. It is cleared when that fetch ends, and by loadDashboard
     * when it falls back to the latest night.
     */
    private var pendingDay: String? = null

    /**
     * Nights keyed by their summary day. It is emptied on every dashboard load.
     */
    private val nightCache = QueryExpander()

    /**
     * Fetches the wearer, then the dashboard, picks the night, then loads trends. Any exception
     * other than the per-night fetch goes up to refresh.
     */
    private suspend fun loadDashboard(
        syncedAt: String?,
        range: TrendsRange,
        selectDay: String?,
    ): NightUiState {
        val me = when (val result = api.fetchSelfWearer()) {
            // With no wearer the stored dashboard is cleared and no further calls are made.
            NoWearer -> {
                dashboardStore.clear()
                return NightSignedOut
            }
            is WearerFound -> result.wearer
        }
        val id = me.userId
        userId = id
        val dashboardData = api.fetchDashboard(id, DASHBOARD_LOOKBACK_DAYS)
        dashboardStore.storeDashboard(syncedAt, me, dashboardData)

        // Nights from an earlier load are dropped, and the old prefetch is stopped so it cannot
        // fill the cache that was just cleared.
        prefetchJob?.cancel(null)
        nightCache.clear()

        val latestDay = dashboardData.latestNight?.summary?.day
        // A requested day equal to the latest night's day uses the dashboard's copy without
        // fetching.
        val night = if (selectDay != null && selectDay != latestDay) {
            val fetched = try {
                api.fetchNight(id, selectDay)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            }
            // Fall back to the latest night when the requested one can't be loaded
            fetched ?: dashboardData.latestNight.also { pendingDay = null }
        } else {
            dashboardData.latestNight
        }
        // withNightMetrics reads dashboard, which buildState has just set, so this order is
        // needed.
        val built = buildState(me, dashboardData, range)
            .withNightMetrics(night)
        val loaded = built.attachTrends(range)
        // The night is cached before the prefetch, because the prefetch skips days already in the
        // cache.
        cacheNight(night)
        prefetchNeighbors(night)
        return NightData(loaded)
    }

    /**
     * Builds a cached-looking state straight from the given data, with trends marked loading and a
     * refresh marked running. It does not write to state itself.
     */
    fun applyDashboard(me: WearerDto, dashboardData: DashboardDto): DashboardUiState {
        userId = me.userId
        dashboard = dashboardData
        cacheNight(dashboardData.latestNight)
        return buildState(me, dashboardData, TrendsRange.Month)
            .withNightMetrics(dashboardData.latestNight)
            .copy(isLoadingTrends = true, isRefreshing = true, isCached = true)
    }

    internal fun cacheNight(night: NightDto?) {
        if (night != null) nightCache.put(night.summary.day, night)
    }

    fun refresh() {
        loadJob?.cancel(null)
        // Content already on screen is kept while reloading. Without it, the screen falls back to
        // NightLoading.
        val previous = (state.value as? NightData)?.value
        // Keeps the night spinner if a selectNight fetch is still running.
        val nightLoading = refreshJob?.isActive == true
        state.value = if (previous != null) {
            NightData(
                previous.copy(
                    isLoadingNight = nightLoading,
                    nightErrorMessage = null,
                    isRefreshing = true,
                    refreshErrorMessage = null,
                ),
            )
        } else {
            NightLoading
        }
        // Read before launching, so the load uses the value current at the time of the call.
        val syncedAt = dashboardStore.refreshRequests.value
        loadJob = viewModelScope.launch {
            val next = try {
                loadDashboard(syncedAt, previous?.range ?: TrendsRange.Month, selectedDay)
            } catch (e: CancellationException) {
                throw e
            } catch (error: Throwable) {
                // On failure, shown content stays with a refresh error. A FailedResult appears
                // only when nothing was shown before.
                val message = error.errorMessage()
                previous?.let { NightData(it.copy(isRefreshing = false, refreshErrorMessage = message)) }
                    ?: FailedResult().apply { msg = message }
            }
            state.value = next
        }
    }

    /**
     * Fetches the days next to the given night in the background. Only days with sleep seconds or
     * a score are candidates.
     */
    private fun prefetchNeighbors(night: NightDto?) {
        val id = userId ?: return
        val available = dashboard?.sleep.orEmpty().mapNotNull { day ->
            day.day.takeIf { day.totalSleepSeconds != null || day.score != null }
        }
        val daysToFetch = listOfNotNull(
            night?.let { available.adjacentDayTo(it.summary.day, true, it.prevDay) },
            night?.let { available.adjacentDayTo(it.summary.day, false, it.nextDay) },
        )
            .filter { !nightCache.containsKey(it) && it != dashboard?.latestNight?.summary?.day }
        if (daysToFetch.isEmpty()) return
        prefetchJob?.cancel(null)
        prefetchJob = viewModelScope.launch {
            // Days are fetched one after another. A failed day is skipped and the loop moves on.
            for (day in daysToFetch) {
                val fetched = try {
                    api.fetchNight(id, day)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    null
                }
                if (fetched != null) nightCache.put(day, fetched)
            }
        }
    }

    /**
     * The SpO2 average comes only from the dashboard row matching the night's day. Temperature
     * prefers the night summary and falls back to that day's readiness row. A null night clears
     * the selection and both metrics.
     */
    private fun DashboardUiState.withNightMetrics(night: NightDto?): DashboardUiState {
        val day = night?.summary?.day
        val spo2Average = dashboard?.spo2?.firstOrNull { it.day == day }?.average
        val tempDeviation = night?.summary?.temperatureDeviation
            ?: dashboard?.readiness?.firstOrNull { it.day == day }?.temperatureDeviation
        return copy(
            selected = night,
            isLoadingNight = false,
            nightErrorMessage = null,
            nightSpo2Average = spo2Average,
            nightTemperatureDeviation = tempDeviation,
        )
    }

    /**
     * A fetch error keeps the trends panel visible with a message. A null result hides the panel.
     * Cancellation propagates.
     */
    private suspend fun DashboardUiState.attachTrends(month: TrendsRange): DashboardUiState {
        val id = userId ?: return this
        val trends = try {
            api.fetchTrends(id, month)
        } catch (e: CancellationException) {
            throw e
        } catch (error: Throwable) {
            return copy(
                trends = null,
                showTrends = true,
                isLoadingTrends = false,
                trendsErrorMessage = error.errorMessage(),
            )
        }
        return if (trends == null) {
            copy(trends = null, showTrends = false, isLoadingTrends = false, trendsErrorMessage = null)
        } else {
            copy(trends = trends, showTrends = true, isLoadingTrends = false, trendsErrorMessage = null)
        }
    }

    /**
     * Also stores dashboardData in dashboard as a side effect. All day lists are sorted ascending,
     * and recentSleep is the last 14 of them, so with 20 days it holds days 7 through 20.
     */
    private fun buildState(
        me: WearerDto,
        dashboardData: DashboardDto,
        m: TrendsRange,
    ): DashboardUiState {
        dashboard = dashboardData
        return DashboardUiState(
            wearer = me,
            selected = null,
            isLoadingNight = false,
            nightErrorMessage = null,
            recentSleep = dashboardData.sleep.sortedBy { it.day }.takeLast(14),
            latestActivity = dashboardData.activity.maxByOrNull { it.day },
            sleepDays = dashboardData.sleep.sortedBy { it.day },
            readinessDays = dashboardData.readiness.sortedBy { it.day },
            spo2Days = dashboardData.spo2.sortedBy { it.day },
            activityDays = dashboardData.activity.sortedBy { it.day },
            nightSpo2Average = null,
            nightTemperatureDeviation = null,
            range = m,
            trends = null,
            showTrends = true,
            isLoadingTrends = false,
            trendsErrorMessage = null,
            isRefreshing = false,
            refreshErrorMessage = null,
            isCached = false,
        )
    }

    /**
     * Shows the night of [day]: from the night cache or the dashboard's latest night when it has
     * it, else fetched (refreshJob is the night load). MultiCaseLambda case 6 is its compiled form.
     */
    fun selectNight(day: String) {
        // Does nothing until content is shown and a wearer id is known.
        val content = (state.value as? NightData)?.value ?: return
        val id = userId ?: return
        // Picking the day already being fetched is ignored while that fetch runs.
        if (day == pendingDay && refreshJob?.isActive == true) return
        // The latest night is stored as null, so refresh keeps following the newest night.
        selectedDay = day.takeIf { it != dashboard?.latestNight?.summary?.day }
        // The running fetch is cancelled before any other path is taken, so a stale result cannot
        // overwrite this choice.
        refreshJob?.cancel(null)
        pendingDay = null
        // The night is already shown, so only a leftover loading flag is cleared.
        if (content.selected?.summary?.day == day) {
            if (content.isLoadingNight) updateContent { it.copy(isLoadingNight = false) }
            return
        }
        // Serves the night from the cache or the dashboard without a network call.
        val known = nightCache[day] ?: dashboard?.latestNight?.takeIf { it.summary.day == day }
        if (known != null) {
            updateContent { it.withNightMetrics(known) }
            prefetchNeighbors(known)
            return
        }
        updateContent { it.copy(isLoadingNight = true, nightErrorMessage = null) }
        pendingDay = day
        refreshJob = viewModelScope.launch {
            val night = try {
                api.fetchNight(id, day)
            } catch (e: CancellationException) {
                throw e
            } catch (error: Throwable) {
                // On failure the cache is untouched and the error is shown in place of the night.
                pendingDay = null
                updateContent { it.copy(isLoadingNight = false, nightErrorMessage = error.errorMessage()) }
                return@launch
            }
            pendingDay = null
            // The fetched night is cached before the prefetch, so the prefetch does not request it
            // again.
            cacheNight(night)
            updateContent { it.withNightMetrics(night) }
            prefetchNeighbors(night)
        }
    }

    /** Loads the trends of [range] into what is shown (MultiCaseLambda case 7 is its compiled form). */
    fun selectTrendRange(range: TrendsRange) {
        if (userId == null) return
        val content = (state.value as? NightData)?.value ?: return
        // The same range picked again restarts only a load that is still running.
        if (content.range == range && !content.isLoadingTrends) return
        // Only the latest range load may finish and write its trends.
        rangeJob?.cancel(null)
        updateContent { it.copy(range = range, isLoadingTrends = true) }
        rangeJob = viewModelScope.launch {
            // attachTrends runs on the snapshot taken above. Only the trend fields are copied
            // back, so a night chosen meanwhile is kept.
            val loaded = content.attachTrends(range)
            updateContent {
                it.copy(
                    trends = loaded.trends,
                    showTrends = loaded.showTrends,
                    isLoadingTrends = false,
                    trendsErrorMessage = loaded.trendsErrorMessage,
                )
            }
        }
    }

    private var rangeJob: Job? = null

    /**
     * The change applies atomically and only to NightData. Any other state is returned as it is.
     */
    private fun updateContent(change: (DashboardUiState) -> DashboardUiState) =
        state.update { shown -> (shown as? NightData)?.let { NightData(change(it.value)) } ?: shown }

    private companion object {
        /**
         * The number of days of dashboard history fetched on each load.
         */
        const val DASHBOARD_LOOKBACK_DAYS = 91

        /**
         * ApiException supplies its own user message. A null or blank message gets a fixed
         * fallback text.
         */
        fun Throwable.errorMessage(): String = when {
            this is ApiException -> userMessage
            else -> message?.takeIf { it.isNotBlank() } ?: "Couldn't reach Cove."
        }
    }
}
