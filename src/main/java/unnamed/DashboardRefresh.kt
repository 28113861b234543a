package unnamed

import java.util.concurrent.CancellationException

/*
 * The Trends view model's refresh (TrendsViewModel.refresh launches it), moved here from
 * RepositoryCoroutine.kt, whose other blocks belong to Ask and sign-in.
 */
internal suspend fun fetchDashboardOrFallback(current: DashboardScreenState?, viewModel: TrendsViewModel) {
    // Without a shown dashboard, the cached snapshot is shown while the fresh one loads.
    val cached = current ?: viewModel.cache.cachedDashboard()?.let { snapshot ->
        DashboardScreenState(dashboard = snapshot.dashboard, stale = true).also { viewModel.uiState.value = DashboardSummaryLoaded(it) }
    }
    val result = try {
        Result.success(viewModel.loadDashboard())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
    result
        .onSuccess {
            // The refresh time only moves forward on success.
            viewModel.lastRefreshAt = viewModel.clock()
            viewModel.uiState.value = it
        }
        .onFailure { error ->
            val message = (error as? ApiException)?.message
                ?: error.message?.takeIf { !it.isBlank() } ?: "Couldn't reach Cove."
            // With something already on screen, a failure keeps that dashboard and attaches the
            // message instead of replacing it.
            viewModel.uiState.value = if (cached != null) {
                DashboardSummaryLoaded(cached.copy(stale = false, message = message))
            } else {
                DashboardSummaryFailed(message)
            }
        }
}
