/*
 * Checks that refreshing the day detail asks the server for the shown day again and then shows the
 * newer reply. A cached dashboard for wearer 7 is stored before the view model loads.
 */
package dev.welmerio.halo.dashboard

import dev.welmerio.halo.feature.dashboard.data.DashboardDto
import dev.welmerio.halo.feature.dashboard.data.WearerDto
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.DashboardDetailsViewModel
import unnamed.DayLoaded

/** The Today screen's day detail pulls to refresh through CollectionJob.refresh. */
class TodayDayRefreshTest : DashboardHarness() {
    @Test fun refreshLoadsTheShownDayAgain() = runTest(UnconfinedTestDispatcher()) {
        cache.storeDashboard(owner, WearerDto(7), DashboardDto())
        reply("""{"day":"2026-12-15","start":"s","end":"e","elapsed_min":2}""")
        reply("""{"day":"2026-12-15","start":"s","end":"e","elapsed_min":3}""")
        val vm = DashboardDetailsViewModel(repository, cache)
        vm.load("2026-12-15")
        vm.state.first { it is DayLoaded && !it.refreshing }
        vm.refresh()
        // Only the second queued reply has elapsed_min 3, so this waits for the refreshed data
        // rather than the first load.
        val shown = vm.state.first { it is DayLoaded && it.data.elapsedMin == 3 } as DayLoaded
        assertEquals("2026-12-15", shown.day)
        // Both recorded requests have the same path, which shows that the refresh asked for the
        // same day again.
        assertEquals(server.takeRequest().path, server.takeRequest().path)
    }
}
