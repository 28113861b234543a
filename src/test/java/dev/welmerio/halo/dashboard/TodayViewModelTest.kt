/*
 * Checks the order of DashboardViewModel's states. The cached dashboard shows first, then the
 * server's, and a later failed refresh keeps the server's days with a message that includes the
 * HTTP status.
 */
package dev.welmerio.halo.dashboard

import dev.welmerio.halo.feature.dashboard.data.ActivityDayDto
import dev.welmerio.halo.feature.dashboard.data.DashboardDto
import dev.welmerio.halo.feature.dashboard.data.WearerDto
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.DashboardContentLoaded
import unnamed.DashboardViewModel

class TodayViewModelTest : DashboardHarness() {
    private fun loaded(vm: DashboardViewModel, test: (DashboardContentLoaded) -> Boolean) =
        suspend { vm.uiState.first { it is DashboardContentLoaded && test(it) } as DashboardContentLoaded }

    @Test fun cachedDayFirstThenCoveThenAFailureKeepsIt() = runTest(UnconfinedTestDispatcher()) {
        cache.storeDashboard(owner, WearerDto(7), DashboardDto(activity = listOf(ActivityDayDto(day = "2026-12-14"))))
        // The first queued reply is the wearer list, which names wearer 7. The second reply is
        // that wearer's dashboard, listed newest day first.
        reply("""{"wearers":[{"user_id":7,"is_self":true}]}""")
        reply("""{"activity":[{"day":"2026-12-16"},{"day":"2026-12-15"}]}""")
        val vm = DashboardViewModel(repository, cache, { 5L })
        vm.refresh()
        val first = loaded(vm) { true }()
        assertTrue(first.content.connected)
        // The first loaded state carries only the cached day, before the server's reply arrives.
        assertEquals(listOf("2026-12-14"), first.content.days.map { it.day })
        val fresh = loaded(vm) { !it.content.connected }()
        // The days come out oldest first, although the reply listed them newest first.
        assertEquals(listOf("2026-12-15", "2026-12-16"), fresh.content.days.map { it.day })
        server.takeRequest()
        // The first request, the wearer list, is skipped. The second asks for 30 days of wearer
        // 7's dashboard.
        assertEquals("/api/oura/wearers/7/dashboard?days=30", server.takeRequest().path)

        // Only a 502 is queued, so the next refresh fails on its first request.
        server.enqueue(MockResponse().setResponseCode(502))
        vm.refresh()
        val kept = loaded(vm) { it.content.message != null }()
        // The failed refresh keeps the days from the earlier successful load.
        assertEquals(fresh.content.days, kept.content.days)
        assertTrue(kept.content.message!!.contains("502"))
    }
}
