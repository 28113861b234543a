package dev.welmerio.halo.dashboard

import dev.welmerio.halo.feature.dashboard.data.DashboardCache
import dev.welmerio.halo.feature.dashboard.data.OuraApi
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Before
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import unnamed.CacheEntry
import unnamed.OuraRepository

/** A local Cove, a signed-in session and a cache directory, for the dashboard view models. */
open class DashboardHarness {
    val server = MockWebServer().apply { start() }
    val repository = OuraRepository(
        Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build().create(OuraApi::class.java),
    )
    val session = MutableStateFlow<CacheEntry?>(CacheEntry(1L, "a", "refresh-1"))
    val dir: java.io.File = Files.createTempDirectory("dash").toFile()

    /** A cache over the same files, as a new process would build it. */
    fun newCache() = DashboardCache(dir, session, MutableStateFlow(true), CoroutineScope(Dispatchers.IO))
    val cache = newCache()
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
