/*
 * Tests DashboardDetailsViewModel.load. The cached day is shown first with refreshing set, then
 * the server's day replaces it and is written back to the cache. A failed refresh keeps the cached
 * day and adds the error message. Requests use the cached dashboard's wearer id, and the optional
 * lambda supplies lastLoadedAt.
 */
package dev.welmerio.halo.dashboard

import dev.welmerio.halo.feature.dashboard.data.DashboardDto
import dev.welmerio.halo.feature.dashboard.data.DayDto
import dev.welmerio.halo.feature.dashboard.data.WearerDto
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.DashboardDetailsViewModel
import unnamed.DayLoaded

class DayDetailViewModelTest : DashboardHarness() {
    /**
     * elapsedMin tells the copies apart: 1 for the cached one, 2 for the server's.
     */
    private fun day(steps: Int) = DayDto(day = "2026-12-15", start = "s", end = "e", elapsedMin = steps)

    @Test fun cachedDayFirstThenCove() = runTest(UnconfinedTestDispatcher()) {
        cache.storeDashboard(owner, WearerDto(7), DashboardDto())
        cache.storeDay(owner, day(1))
        reply("""{"day":"2026-12-15","start":"s","end":"e","elapsed_min":2}""")
        val vm = DashboardDetailsViewModel(repository, cache) { 42L }
        vm.load("2026-12-15")
        assertEquals(1, (vm.state.first { it is DayLoaded } as DayLoaded).data.elapsedMin)
        assertEquals(2, (vm.state.first { it is DayLoaded && !it.refreshing } as DayLoaded).data.elapsedMin)
        assertEquals("/api/oura/wearers/7/day?day=2026-12-15", server.takeRequest().path)
        assertEquals(2, cache.loadDaysSnapshot(owner!!)!!.days.single().elapsedMin)
        // lastLoadedAt takes the 42 from the injected lambda.
        assertEquals(42L, vm.lastLoadedAt)
    }

    @Test fun failedRefreshKeepsTheCachedDay() = runTest(UnconfinedTestDispatcher()) {
        cache.storeDashboard(owner, WearerDto(7), DashboardDto())
        cache.storeDay(owner, day(1))
        server.enqueue(MockResponse().setBody("""{"ok":false,"error":{"code":"oura.down","message":"Oura is down"}}"""))
        val vm = DashboardDetailsViewModel(repository, cache)
        vm.load("2026-12-15")
        val shown = vm.state.first { it is DayLoaded && !it.refreshing } as DayLoaded
        assertEquals(1, shown.data.elapsedMin)
        assertEquals("Oura is down", shown.error)
    }
}
