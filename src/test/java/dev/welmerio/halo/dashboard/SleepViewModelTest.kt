/*
 * Tests SleepViewModel. Seeded from the cached dashboard, refresh fetches the wearer list, the
 * 91-day dashboard and the 30-day trends. Until fresh data arrives, the cached night is marked
 * cached and refreshing, and the new dashboard is then written back to the cache. Picking an older
 * night fetches it, picking the latest does not, and picking a range refetches trends. With
 * nothing cached and the server failing, the state becomes FailedResult.
 */
package dev.welmerio.halo.dashboard

import dev.welmerio.halo.feature.dashboard.data.DashboardDto
import dev.welmerio.halo.feature.dashboard.data.NightDto
import dev.welmerio.halo.feature.dashboard.data.NightSummaryDto
import dev.welmerio.halo.feature.dashboard.data.WearerDto
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.FailedResult
import unnamed.NightData
import unnamed.SleepViewModel
import unnamed.TrendsRange

class SleepViewModelTest : DashboardHarness() {
    /**
     * Both nulls are constructor dependencies these tests leave unset.
     */
    private fun viewModel() = SleepViewModel(repository, null, cache, null)

    @Test fun cachedNightFirstThenCove() = runTest(UnconfinedTestDispatcher()) {
        val cached = DashboardDto(latestNight = NightDto(NightSummaryDto(day = "2026-12-14")))
        cache.storeDashboard(owner, WearerDto(7), cached)
        reply("""{"wearers":[{"user_id":7,"is_self":true}]}""")
        reply("""{"latest_night":{"summary":{"day":"2026-12-15"}},"spo2":[{"day":"2026-12-15","average":97.5}]}""")
        // Trends get a 404, so the night still shows, with showTrends false.
        server.enqueue(MockResponse().setResponseCode(404))
        val vm = viewModel()
        // As ScreenProvider seeds it: the cached dashboard first, then a refresh.
        vm.state.value = NightData(vm.applyDashboard(WearerDto(7), cache.cachedDashboard()!!.dashboard))
        vm.refresh()
        val shown = (vm.uiState.value as NightData).value
        assertTrue(shown.isCached && shown.isRefreshing)
        assertEquals("2026-12-14", shown.selected!!.summary.day)
        // Waits for the first state no longer marked cached, the one built from the server's
        // reply.
        val fresh = (vm.uiState.first { (it as? NightData)?.value?.isCached == false } as NightData).value
        assertEquals("2026-12-15", fresh.selected!!.summary.day)
        assertEquals(97.5, fresh.nightSpo2Average!!, 0.0)
        assertFalse(fresh.showTrends)
        assertEquals("2026-12-15", cache.cachedDashboard()!!.dashboard.latestNight!!.summary.day)
        // The first request is the wearer list.
        server.takeRequest()
        assertEquals("/api/oura/wearers/7/dashboard?days=91", server.takeRequest().path)
        assertEquals("/api/oura/wearers/7/trends?range=30d", server.takeRequest().path)
    }

    /**
     * Three replies serve refresh, then one per selection that needs the network; a total of 5
     * shows that picking the latest night cost nothing.
     */
    @Test fun pickingANightAndARange() = runTest(UnconfinedTestDispatcher()) {
        reply("""{"wearers":[{"user_id":7,"is_self":true}]}""")
        reply("""{"latest_night":{"summary":{"day":"2026-12-15"}}}""")
        reply("""{"range":"30d"}""")
        val vm = viewModel()
        vm.refresh()
        vm.uiState.first { it is NightData }
        // Takes refresh's three requests so later takes see only selection traffic.
        repeat(3) { server.takeRequest() }
        reply("""{"summary":{"day":"2026-12-12"}}""")
        vm.selectNight("2026-12-12")
        // Right after the call the night shows as loading, since the reply is delayed by 300 ms.
        assertTrue((vm.uiState.value as NightData).value.isLoadingNight)
        vm.uiState.first { (it as NightData).value.selected!!.summary.day == "2026-12-12" }
        assertEquals("/api/oura/wearers/7/night?day=2026-12-12", server.takeRequest().path)
        // The latest night comes with the dashboard: picking it again asks Cove for nothing.
        vm.selectNight("2026-12-15")
        assertEquals("2026-12-15", (vm.uiState.value as NightData).value.selected!!.summary.day)
        // Queued before selectTrendRange, which sends its request at once.
        reply("""{"range":"7d","bucket":"day"}""")
        vm.selectTrendRange(TrendsRange.Week)
        vm.uiState.first { (it as NightData).value.trends?.range == "7d" }
        assertEquals("/api/oura/wearers/7/trends?range=7d", server.takeRequest().path)
        assertEquals(5, server.requestCount)
    }

    @Test fun nothingShownAndCoveDownFails() = runTest(UnconfinedTestDispatcher()) {
        server.enqueue(MockResponse().setResponseCode(503))
        val vm = viewModel()
        vm.refresh()
        // The failure message carries the HTTP status code.
        assertTrue((vm.uiState.first { it is FailedResult } as FailedResult).msg.contains("503"))
    }
}
