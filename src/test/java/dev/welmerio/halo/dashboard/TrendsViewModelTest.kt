/*
 * Checks TrendsViewModel with its repository, data source, state flows and clock assigned as
 * properties instead of passed in. The cached dashboard shows first, marked stale, and then the
 * server's 182-day dashboard replaces it. refreshIfStale does nothing within a minute of the last
 * refresh, and a failed refresh keeps the cached dashboard with the status in its message.
 */
package dev.welmerio.halo.dashboard

import dev.welmerio.halo.feature.dashboard.data.DashboardDto
import dev.welmerio.halo.feature.dashboard.data.WearerDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.DashboardSummaryLoaded
import unnamed.DashboardSummaryLoading
import unnamed.TrendsViewModel

class TrendsViewModelTest : DashboardHarness() {
    /**
     * The test clock. It is mutable so the test can move time forward between a refresh and
     * refreshIfStale.
     */
    private var now = 1_000L
    private fun viewModel() = TrendsViewModel().apply {
        oxRepository = repository
        dataSource = this@TrendsViewModelTest.cache
        _uiState = MutableStateFlow(DashboardSummaryLoading)
        events = _uiState.asStateFlow()
        clock = { now }
    }

    @Test fun cachedDashboardFirstThenCove() = runTest(UnconfinedTestDispatcher()) {
        cache.storeDashboard(owner, WearerDto(7), DashboardDto(sleep = emptyList()))
        // The wearer list comes first and resolves wearer 7. The second reply holds one sleep day.
        reply("""{"wearers":[{"user_id":7,"is_self":true}]}""")
        reply("""{"sleep":[{"day":"2026-12-15"}]}""")
        val vm = viewModel()
        vm.refresh()
        val first = vm.uiState.first { it is DashboardSummaryLoaded } as DashboardSummaryLoaded
        assertTrue(first.summary.dashboard.sleep.isEmpty())
        // While the server's reply is pending, the cached dashboard is shown with stale set.
        assertTrue(first.summary.stale)
        val fresh = vm.uiState.first { (it as? DashboardSummaryLoaded)?.summary?.dashboard?.sleep?.size == 1 }
        // The first request is the wearer list. The second asks for 182 days of wearer 7's
        // dashboard.
        assertEquals("/api/oura/wearers/7/dashboard?days=182", server.run { takeRequest(); takeRequest().path })
        // The refresh recorded the clock value at that moment, which is 1,000.
        assertEquals(1_000L, vm.lastRefreshAt)
        // Within a minute of that refresh, refreshIfStale leaves Cove alone.
        now += 30_000
        vm.refreshIfStale()
        // The state is still the same object that the fresh load produced, so no new load ran.
        assertEquals(fresh, vm.uiState.value)
    }

    @Test fun failureKeepsTheDashboardWithAMessage() = runTest(UnconfinedTestDispatcher()) {
        cache.storeDashboard(owner, WearerDto(7), DashboardDto())
        // With no wearer list queued, the very first request gets the 500.
        server.enqueue(MockResponse().setResponseCode(500))
        val vm = viewModel()
        vm.refresh()
        val shown = vm.uiState.first { (it as? DashboardSummaryLoaded)?.summary?.message != null } as DashboardSummaryLoaded
        // The failure leaves the cached dashboard unmarked as stale and carries the status code in
        // its message.
        assertEquals(false, shown.summary.stale)
        assertTrue(shown.summary.message!!.contains("500"))
    }
}
