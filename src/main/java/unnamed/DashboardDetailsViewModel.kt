package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.welmerio.halo.feature.dashboard.data.DashboardCache
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * One day's activity (ScreenProvider case 4, DashboardDetailsViewModel; DayLoader and the Today
 * screen know it as CollectionJob): the cached day first, then Cove's answer, through [DayLoader].
 */
open class CollectionJob(
    @JvmField val api: OuraRepository,
    @JvmField val snapshotCache: DashboardCache,
    @JvmField val clock: () -> Long = System::currentTimeMillis,
) : ViewModel() {
    @JvmField val state = MutableStateFlow<DayUiState>(DayLoading)
    @JvmField val uiState: StateFlow<DayUiState> = state.asStateFlow()

    /** When Cove last answered for a day (clock units). */
    @JvmField var lastLoadedAt = 0L

    private var wearerId: Int? = null
    private var loadJob: Job? = null

    /** Shows [day]: a day already on screen stays while it refreshes, any other starts loading. */
    fun load(day: String) {
        loadJob?.cancel()
        val shown = state.value
        if (!(shown is DayLoaded && shown.day == day)) state.value = DayLoading
        // The owner is taken now, so a result that lands after a change of account is not stored.
        val owner = snapshotCache.refreshRequests.value
        loadJob = viewModelScope.launch {
            // The cached dashboard knows the wearer, so a cached day shows even without network.
            val id = wearerId ?: snapshotCache.loadDashboard()?.wearer?.userId ?: try {
                (api.fetchSelfWearer() as? WearerFound)?.wearer?.userId
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                state.value = DayError(day, e.message?.takeIf { it.isNotBlank() } ?: "Couldn't reach Cove.")
                return@launch
            }
            if (id == null) {
                state.value = DayEmpty(day)
                return@launch
            }
            wearerId = id
            DayLoader(this@CollectionJob, day, id, owner.orEmpty()).run()
        }
    }

    /** Loads the day on screen again (the Today screen's day detail pulls to refresh). */
    fun refresh() {
        when (val shown = state.value) {
            is DayLoaded -> load(shown.day)
            is DayError -> load(shown.day)
            is DayEmpty -> shown.day?.let(::load)
            DayLoading, is DayOpening -> Unit
        }
    }
}

/** The name ScreenProvider builds the day-detail view model under. */
class DashboardDetailsViewModel(
    api: OuraRepository,
    snapshotCache: DashboardCache,
    clock: () -> Long = System::currentTimeMillis,
) : CollectionJob(api, snapshotCache, clock)
