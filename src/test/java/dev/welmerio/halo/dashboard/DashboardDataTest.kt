/*
 * Checks OuraRepository against MockWebServer replies, and DashboardCache's files in the harness
 * directory. Some error replies map to null or NoWearer, while others throw. The cache ties its
 * files to an owner taken from the session. It leaves no .tmp file behind, keeps seven days, and
 * deletes its files once the session changes.
 */
package dev.welmerio.halo.dashboard

import dev.welmerio.halo.feature.dashboard.data.DashboardDto
import dev.welmerio.halo.feature.dashboard.data.DayDto
import dev.welmerio.halo.feature.dashboard.data.WearerDto
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.ApiError
import unnamed.CacheEntry
import unnamed.NoWearer
import unnamed.TrendsRange
import unnamed.WearerFound

/** OuraRepository against a local Cove, and the owner-scoped dashboard file cache. */
class DashboardDataTest : DashboardHarness() {
    /**
     * Queues one reply, and calls consume replies in order, so each raw call comes right before
     * the one repository call it answers.
     */
    private fun raw(body: String, code: Int = 200) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test fun selfWearerDayAndTrends() = runBlocking<Unit> {
        // The self wearer is the entry with is_self true, not the first one in the list.
        raw("""{"ok":true,"data":{"wearers":[{"user_id":3},{"user_id":7,"is_self":true}]}}""")
        assertEquals(7, (repository.fetchSelfWearer() as WearerFound).wearer.userId)
        raw("""{"ok":true,"data":{"wearers":[{"user_id":3}]}}""")
        assertEquals(NoWearer, repository.fetchSelfWearer())

        // oura.invalid_range maps to null, while another code, as next, throws ApiError carrying
        // that code and message.
        raw("""{"ok":false,"error":{"code":"oura.invalid_range","message":"Bad day"}}""")
        assertNull(repository.fetchDay(7, "2026-01-01"))
        raw("""{"ok":false,"error":{"code":"oura.not_linked","message":"No ring"}}""")
        val other = runCatching { repository.fetchDay(7, "2026-01-01") }.exceptionOrNull() as ApiError
        assertEquals("oura.not_linked", other.errorCode)
        assertEquals("No ring", other.message)

        // For trends, a 404 gives null and a 500 throws.
        raw("", 404)
        assertNull(repository.fetchTrends(7, TrendsRange.Month))
        raw("", 500)
        assertTrue(runCatching { repository.fetchTrends(7, TrendsRange.Month) }.isFailure)
    }

    private fun cache() = newCache()
    private fun day(name: String) = DayDto(day = name, start = "${name}T00:00", end = "${name}T23:59")

    @Test fun cacheIsOwnerScopedAndWrittenThroughTmp() = runBlocking<Unit> {
        val first = cache()
        val owner = first.currentOwner()!!
        // The owner string does not contain the session's refresh token as it is.
        assertFalse(owner.contains("refresh-1"))
        first.storeDashboard(owner, WearerDto(7), DashboardDto())
        assertTrue(dir.resolve("dashboard-cache.json").exists())
        assertFalse(dir.resolve("dashboard-cache.json.tmp").exists())
        // A new process (a new cache) serves the file to the same owner.
        assertEquals(7, cache().loadDashboard()!!.wearer.userId)
        // A stale owner's late write is dropped.
        first.storeDashboard("someone-else", WearerDto(9), DashboardDto())
        // Still 7, because the store made under another owner was ignored.
        assertEquals(7, cache().loadDashboard()!!.wearer.userId)

        (1..8).forEach { first.storeDay(owner, day("2026-01-0$it")) }
        // Only the last seven days are kept.
        assertEquals((2..8).map { "2026-01-0$it" }, cache().loadDaysSnapshot(owner)!!.days.map { it.day })

        // Another account signs in: the files of the first are deleted, not served.
        session.value = CacheEntry(1L, "b", "refresh-2")
        assertNull(cache().loadDashboard())
        assertFalse(dir.resolve("dashboard-cache.json").exists())
    }
}
