package dev.welmerio.halo.dashboard

import dev.welmerio.halo.feature.dashboard.data.DashboardCache
import dev.welmerio.halo.feature.dashboard.data.DashboardDto
import dev.welmerio.halo.feature.dashboard.data.DayDto
import dev.welmerio.halo.feature.dashboard.data.OuraApi
import dev.welmerio.halo.feature.dashboard.data.WearerDto
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import unnamed.CacheEntry
import unnamed.DashboardDetailsViewModel
import unnamed.DayLoaded
import unnamed.OuraRepository

/** A local Cove, a signed-in session and a cache directory, for the dashboard view models. */
open class DashboardHarness {
    val server = MockWebServer().apply { start() }
    val repository = OuraRepository(
        Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build().create(OuraApi::class.java),
    )
    val cache = DashboardCache(
        Files.createTempDirectory("dash").toFile(),
        MutableStateFlow(CacheEntry(1L, "a", "r")),
        MutableStateFlow(true),
        CoroutineScope(Dispatchers.IO),
    )
    val owner get() = cache.currentOwner()

    /** Cove's answer, a little late, so what the cache shows first can be seen. */
    fun reply(data: String) = server.enqueue(
        MockResponse().setBody("""{"ok":true,"data":$data}""").setBodyDelay(300, java.util.concurrent.TimeUnit.MILLISECONDS),
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    @Before fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @OptIn(ExperimentalCoroutinesApi::class)
    @After fun stop() {
        Dispatchers.resetMain()
        server.shutdown()
    }
}

class DayDetailViewModelTest : DashboardHarness() {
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
