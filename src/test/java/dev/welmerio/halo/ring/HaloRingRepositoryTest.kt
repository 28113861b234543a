/*
 * Runs HaloRingRepository through Retrofit against a MockWebServer. Responses are queued with
 * answer and consumed one per call, in order. Each test makes calls and checks which result class
 * a status code and error code map to. Where the request matters, takeRequest then reads back the
 * path or body that was sent.
 */
package dev.welmerio.halo.ring

import dev.welmerio.halo.feature.ring.cove.HaloRingApi
import dev.welmerio.halo.ringproto.RingGeneration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import unnamed.HaloRingRepository
import unnamed.RegisterResult
import unnamed.StoreKeyResult
import unnamed.UploadResult

/**
 * HaloRingRepository over Retrofit against a local server: results and error classes.
 * Under Robolectric: a failed call makes kotlinx.coroutines probe android.os.Build, which on the
 * plain JVM breaks the class for every later Robolectric test of the run.
 */
@RunWith(RobolectricTestRunner::class)
class HaloRingRepositoryTest {
    /**
     * The server is started at construction, so server.url can be read by the repository
     * initializer below.
     */
    private val server = MockWebServer().apply { start() }
    private val repository = HaloRingRepository(
        Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build().create(HaloRingApi::class.java)
    )

    @After fun stop() = server.shutdown()

    /**
     * Enqueued responses go out first in, first out, one per HTTP call, whatever the path.
     */
    private fun answer(code: Int, body: String) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test fun registerAndItsRefusals() = runBlocking {
        answer(200, """{"ok":true,"data":{"serial":"R1","last_upload_at":"2026-01-02T03:04:05Z","cursor":7,"has_key":true}}""")
        // A 200 ok envelope gives Success, with last_upload_at parsed into an Instant.
        val ok = repository.register("R1", RingGeneration.RING_4, false) as RegisterResult.Success
        assertEquals(Instant.parse("2026-01-02T03:04:05Z"), ok.ring.lastUploadAt)
        // The request uses snake_case names, with the generation sent by its enum name.
        assertEquals("""{"serial":"R1","model":"RING_4","counter_restarted":false}""", server.takeRequest().body.readUtf8())
        // A 409 with code halo.other_ring maps to OtherRing. The same status with halo.busy maps
        // to Unknown.
        answer(409, """{"ok":false,"error":{"code":"halo.other_ring","message":"taken"}}""")
        assertEquals(RegisterResult.OtherRing, repository.register("R1", RingGeneration.OTHER, true))
        answer(409, """{"ok":false,"error":{"code":"halo.busy"}}""")
        assertEquals(RegisterResult.Unknown, repository.register("R1", RingGeneration.OTHER, true))
        // An empty body with 500 maps to Failed carrying that status.
        answer(500, "")
        assertEquals(RegisterResult.Failed(500), repository.register("R1", RingGeneration.OTHER, true))
    }

    @Test fun keysAndRings() = runBlocking {
        answer(200, """{"ok":true,"data":{"serial":"R1","key_hex":"00ff"}}""")
        assertEquals("00ff", repository.fetchKeyHex("R1"))
        // The serial goes into the path as the segment before /key.
        assertEquals("/api/halo/rings/R1/key", server.takeRequest().path)
        // A 409 with code halo.other_ring maps to Conflict for storeKey. The request body carries
        // the replace flag as given.
        answer(409, """{"ok":false,"error":{"code":"halo.other_ring"}}""")
        assertEquals(StoreKeyResult.Conflict, repository.storeKey("R1", "00ff", false))
        assertEquals("""{"key_hex":"00ff","replace":false}""", server.takeRequest().body.readUtf8())
        // A 405 maps to NotFound.
        answer(405, "")
        assertEquals(StoreKeyResult.NotFound, repository.storeKey("R1", "00ff", true))
        // A ring missing epoch comes back with epoch 0.
        answer(200, """{"ok":true,"data":{"rings":[{"serial":"A","epoch":3},{"serial":"B"}]}}""")
        assertEquals(listOf("A" to 3L, "B" to 0L), repository.listRings().map { it.serial to it.epoch })
    }

    @Test fun uploadNeedsExactly200AndOk() = runBlocking {
        answer(200, """{"ok":true,"data":{"added":4,"cursor":99}}""")
        // The second field is null when data has no value for it. The cursor 99 is read as a Long.
        assertEquals(UploadResult.Accepted(4, null, 99L), repository.uploadFile("R1", byteArrayOf(1, 2, 3)))
        val sent = server.takeRequest()
        // The bytes go out raw as application/octet-stream, and the body size equals the three
        // bytes given.
        assertEquals("application/octet-stream", sent.getHeader("Content-Type"))
        assertEquals(3L, sent.bodySize)
        // Even with ok true, 201 is refused. Acceptance needs exactly status 200.
        answer(201, """{"ok":true,"data":{"added":4}}""")
        assertEquals(UploadResult.Refused(201), repository.uploadFile("R1", byteArrayOf(1)))
        // Status 200 with ok false is also refused, and it reports 200.
        answer(200, """{"ok":false}""")
        assertEquals(UploadResult.Refused(200), repository.uploadFile("R1", byteArrayOf(1)))
    }
}
