/*
 * Tests HttpRetrySender's outbox against a MockWebServer. saveRating stores one PendingDay in
 * shared preferences, and sendWithRetry tries to PUT it, answering SENT, RETRY, DROPPED or
 * NOTHING. The clock is pinned so the stored and sent rated_at is known. Each test queues the
 * server's reply before the call that consumes it.
 */
package dev.welmerio.halo.checkin

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import dev.welmerio.halo.feature.checkin.data.CheckinApi
import java.time.Instant
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import unnamed.CheckinRepository
import unnamed.HttpRetrySender
import unnamed.PendingDay
import unnamed.PendingRatingStore
import unnamed.SyncOutcome2

/** The rating outbox: a rating stays on the phone while Cove can't take it. */
@RunWith(RobolectricTestRunner::class)
class RatingOutboxTest {
    /**
     * Started at construction so its URL exists when the Retrofit base URL is built below.
     */
    private val server = MockWebServer().apply { start() }
    private val store = PendingRatingStore().apply {
        prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("halo_checkin_v1", 0)
    }
    private val sender = HttpRetrySender().apply {
        api = CheckinRepository().apply {
            api = Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
                .build().create(CheckinApi::class.java)
        }
        repository = store
        // A fixed instant, which shows up as the PendingDay's third field and as rated_at in the
        // request body.
        clock = { Instant.parse("2026-12-16T06:30:00Z") }
        mutex = Mutex()
    }

    @After fun stop() = server.shutdown()

    /**
     * A 503 keeps the rating. The next call sends it and clears the outbox, and a third call finds
     * nothing to send.
     */
    @Test fun keepsTheRatingWhileCoveFailsAndSendsItLater() = runBlocking<Unit> {
        sender.saveRating(4, "2026-12-16")
        server.enqueue(MockResponse().setResponseCode(503))
        assertEquals(SyncOutcome2.RETRY, sender.sendWithRetry())
        assertEquals(PendingDay("2026-12-16", 4, "2026-12-16T06:30:00Z"), store.pending)

        server.enqueue(MockResponse().setBody("""{"ok":true,"data":{"day":"2026-12-16","rating":4}}"""))
        assertEquals(SyncOutcome2.SENT, sender.sendWithRetry())
        // Takes the request that got the 503, so the next take is the successful PUT.
        server.takeRequest()
        val sent = server.takeRequest()
        assertEquals("PUT /api/halo/checkins/2026-12-16 HTTP/1.1", sent.requestLine)
        // device appears in the body but not in PendingDay, so the send adds it.
        assertEquals("""{"rating":4,"rated_at":"2026-12-16T06:30:00Z","device":"halo-android"}""", sent.body.readUtf8())
        assertNull(store.pending)
        assertEquals(SyncOutcome2.NOTHING, sender.sendWithRetry())
    }

    /**
     * A 401 counts as RETRY and keeps the rating; a 404 counts as DROPPED and clears it.
     */
    @Test fun aRefusedRatingIsDroppedButAnExpiredSessionKeepsIt() = runBlocking<Unit> {
        sender.saveRating(2, "2026-12-15")
        server.enqueue(MockResponse().setResponseCode(401))
        assertEquals(SyncOutcome2.RETRY, sender.sendWithRetry())
        server.enqueue(MockResponse().setResponseCode(404))
        assertEquals(SyncOutcome2.DROPPED, sender.sendWithRetry())
        assertNull(store.pending)
    }

    /**
     * clearPending given a PendingDay for a different day leaves the stored rating in place.
     */
    @Test fun clearingAnOlderDayLeavesTheNewerRating() {
        sender.saveRating(5, "2026-12-16")
        store.clearPending(PendingDay("2026-12-15", 5, "2026-12-16T06:30:00Z"))
        assertEquals("2026-12-16", store.pending!!.day)
    }
}
