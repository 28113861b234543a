/*
 * Drives the Check-in screen in Compose under Robolectric against a MockWebServer whose dispatcher
 * records each request in sent, keeps submitted ratings in ratings and returns them from the list
 * endpoint. The view model is built once through ScreenViewModelFactory over an AppComponent wired
 * with the test repository, a preferences-backed outbox and a fixed clock. It reaches the screen
 * through a ViewModelStoreOwner whose factory always returns that one instance. Setting down makes
 * every connection drop, so tests can take the server away and bring it back. settle polls the
 * view model's state while idling Compose.
 */
package dev.welmerio.halo.checkin

import android.content.Context
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import dev.welmerio.halo.feature.checkin.data.CheckinApi
import java.time.Instant
import java.time.LocalDate
import javax.inject.Provider
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import unnamed.CheckInScreenKt
import unnamed.CheckinRepository
import unnamed.AppComponent
import unnamed.ContextHolder
import unnamed.CheckinViewModel
import unnamed.HttpRetrySender
import unnamed.PendingDay
import unnamed.PendingRatingStore
import unnamed.SaveState
import unnamed.ScreenViewModelFactory

/**
 * The Check-in tab's screen, reached as the tab reaches it (no view model passed: it comes from
 * LocalViewModelStoreOwner), over a view model talking to a local Cove that keeps what it is sent.
 */
@RunWith(RobolectricTestRunner::class)
class CheckInScreenTest {
    @get:Rule val compose = createComposeRule()

    private val sent = mutableListOf<String>()
    /** The ratings Cove holds, by day. */
    private val ratings = sortedMapOf<String, Int>()
    /** Cove can't be reached: each connection drops before an answer. */
    @Volatile private var down = false
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // Synchronized on sent because the dispatcher runs on server threads while
            // sentMatching reads the list from the test thread.
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(sent) {
                // Dropped before recording, so requests made while down never appear in sent.
                if (down) return MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
                val path = request.path!!
                val body = request.body.readUtf8()
                sent += "${request.method} $path $body"
                when {
                    request.method == "PUT" && path.startsWith("/api/halo/checkins/") -> {
                        // Reads the one-digit rating from the body and stores it under the path's
                        // last segment, which is the day.
                        val rating = Regex("\"rating\":(\\d)").find(body)!!.groupValues[1]
                        ratings[path.substringAfterLast('/')] = rating.toInt()
                        MockResponse().setBody("""{"ok":true,"data":{"day":"${path.substringAfterLast('/')}","rating":$rating}}""")
                    }
                    // Tag writes are acknowledged with value 1 but not kept, so a load never
                    // returns tags.
                    request.method == "PUT" && path.startsWith("/api/halo/tags/") ->
                        MockResponse().setBody("""{"ok":true,"data":{"kind":"${path.substringAfterLast('/')}","value":1}}""")
                    // Today and the prompt day are the same day, the one the fixed clock given to
                    // HttpRetrySender falls on.
                    path == "/api/halo/me" -> MockResponse().setBody("""{"ok":true,"data":{"today":"2026-12-16","prompt_day":"2026-12-16"}}""")
                    path == "/api/halo/checkins" ->
                        MockResponse().setBody("""{"ok":true,"data":{"days":[${ratings.entries.joinToString { "{\"day\":\"${it.key}\",\"rating\":${it.value}}" }}]}}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        start()
    }

    private val repository = CheckinRepository().apply {
        api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build().create(CheckinApi::class.java)
    }

    private val app = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Holds a rating not yet sent; the offline test checks its pending field directly.
     */
    private val outbox = PendingRatingStore().apply { prefs = app.getSharedPreferences("halo_checkin_v1", 0) }

    /** Made as the tab gets it: through the view-model factory over the component's check-in parts. */
    private val model = ScreenViewModelFactory(AppComponent().apply {
        checkinRepositoryProvider = Provider { this@CheckInScreenTest.repository }
        // Each request for a sender gets a new one, but all share the repository, the outbox and
        // the fixed clock, so the queued record's timestamp equals that clock's instant.
        httpRetrySenderProvider = Provider {
            HttpRetrySender().also {
                it.api = this@CheckInScreenTest.repository
                it.repository = outbox
                it.clock = { Instant.parse("2026-12-16T06:30:00Z") }
                it.mutex = Mutex()
            }
        }
        contextHolderProvider = Provider { ContextHolder().also { it.context = app } }
    }).create(CheckinViewModel::class.java)

    private val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        override val viewModelStore = ViewModelStore()
        override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = model as T
        }
    }

    @After fun stop() = server.shutdown()

    /** Opens the tab; its resume loads the check-in day from Cove. */
    private fun showScreen() {
        // Set up before composing, since a queued rating enqueues unique work that the offline
        // test then looks up through WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { CheckInScreenKt.CheckInScreen(null, currentComposer, 0) }
        }
        // Waits until the first load has either produced a day or failed; with the server down it
        // fails.
        settle { model.uiState.value.calendarDay != null || model.uiState.value.loadFailed }
    }

    /** Lets Cove answer and the main thread take the answers in, until [done] (Robolectric's looper runs only when idled). */
    private fun settle(done: () -> Boolean) {
        // Up to 100 rounds of 50 ms, about five seconds. done is checked before each sleep, so a
        // state that has already settled returns at once.
        repeat(100) { if (done()) return; Thread.sleep(50); compose.waitForIdle() }
        // The message carries every recorded request and the current state, to show where it
        // stalled.
        throw AssertionError("not settled: sent $sent, state ${model.uiState.value}")
    }

    private fun sentMatching(prefix: String): List<String> = synchronized(sent) { sent.filter { it.startsWith(prefix) } }

    /**
     * Opened while Cove can't be reached: the error and a retry. A rating made offline stays on the
     * phone with its sync work waiting; another day's rating doesn't replace it; once Cove is back, a
     * load sends it.
     */
    @Test fun aRatingMadeOfflineIsKeptAndSentByTheNextLoad() {
        down = true
        showScreen()
        compose.onNodeWithText("Couldn't reach Cove.").assertIsDisplayed()
        down = false
        compose.onNodeWithText("Retry").performClick()
        settle { model.uiState.value.calendarDay != null }
        compose.onNodeWithText("This morning · Wed, Dec 16").assertIsDisplayed()

        down = true
        compose.onNodeWithContentDescription("4, Good").performClick()
        // With the server down the save can't go out, so the rating is queued and the save state
        // goes back to Idle rather than Saved.
        settle { model.uiState.value.ratingQueued && model.uiState.value.ratingSave == SaveState.Idle }
        compose.onNodeWithText("Saved on this phone. It sends when you're back online.").assertIsDisplayed()
        // single() fails if there is no sync work or more than one, so exactly one waiting item is
        // required.
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfosForUniqueWork("halo-rating-sync").get().single().state)

        compose.onNodeWithContentDescription("2026-12-14").performScrollTo().performClick()
        compose.onNodeWithContentDescription("2, Tired").performClick()
        // A second day's rating is refused while one is still pending, and the outbox keeps the
        // first one unchanged.
        settle { model.uiState.value.error != null }
        compose.onNodeWithText("Another morning's rating hasn't sent yet. Try again once you're online.").assertExists()
        assertEquals(PendingDay("2026-12-16", 4, "2026-12-16T06:30:00Z"), outbox.pending)

        compose.onNodeWithText("Back to this morning").performScrollTo().performClick()
        // Called while Compose is idle, so the refresh starts on the main thread, as the UI's own
        // calls do.
        compose.runOnIdle { model.refresh() }
        settle { model.uiState.value.loadFailed }
        compose.onNodeWithText("Couldn't reach Cove. Try again in a moment.").assertExists()

        down = false
        compose.onNodeWithText("Retry").performScrollTo().performClick()
        // Once the server is back, the load sends the pending rating and the queued flag clears;
        // ratings then holds only that day's 4.
        settle { !model.uiState.value.loadFailed && !model.uiState.value.ratingQueued }
        assertEquals(mapOf("2026-12-16" to 4), ratings)
        compose.onNodeWithText("Saved on this phone. It sends when you're back online.").assertDoesNotExist()
        compose.onNodeWithText("Good").assertExists()
    }

    @Test fun showsTheDayAndSavesATappedRating() {
        showScreen()
        compose.onNodeWithText("This morning · Wed, Dec 16").assertIsDisplayed()
        compose.onNodeWithText("How do you feel?").assertIsDisplayed()
        compose.onNodeWithText("One tap, or slide. It saves as you let go.").assertIsDisplayed()

        compose.onNodeWithContentDescription("4, Good").performClick()
        // Waits both for the PUT to arrive and for the state to show Saved, since the request
        // lands before its answer is handled.
        settle { sentMatching("PUT /api/halo/checkins/").isNotEmpty() && model.uiState.value.ratingSave == SaveState.Saved }
        // Exactly one PUT for the day with rating 4 first in the body; the trailing comma lets
        // further fields follow.
        assertEquals(1, sentMatching("PUT /api/halo/checkins/2026-12-16 {\"rating\":4,").size)
        compose.onNodeWithText("Good").assertIsDisplayed()
        compose.onNodeWithText("Saved. Tap again to change it.").assertIsDisplayed()
    }

    @Test fun aTappedTagIsSentForTheDay() {
        showScreen()
        compose.onNodeWithText("Drinks").performClick()
        // An empty savingTags means the answer to the tag has been applied.
        settle { sentMatching("PUT /api/halo/tags/").isNotEmpty() && model.uiState.value.savingTags.isEmpty() }
        // A value of 1 is TagIn's default, so the body may leave it out.
        assertEquals(1, sentMatching("PUT /api/halo/tags/2026-12-16/drinks ").size)
        compose.onNodeWithText("Drinks 1").assertIsDisplayed()
        compose.onNodeWithText("Undo").assertIsDisplayed()
    }

    @Test fun anEarlierDayIsFilledInWithoutTagsUntilBackToThisMorning() {
        showScreen()
        compose.onNodeWithContentDescription("2026-12-14").performScrollTo().performClick()
        compose.onNodeWithText("Filling in · Mon, Dec 14").assertExists()
        compose.onNodeWithText("Drinks").assertDoesNotExist()

        compose.onNodeWithText("Back to this morning").performScrollTo().performClick()
        compose.onNodeWithText("This morning · Wed, Dec 16").assertExists()
        compose.onNodeWithText("Drinks").assertExists()
        // A day before the 14 shown can't be picked: the view model keeps this morning.
        compose.runOnIdle { model.selectDay(LocalDate.of(2026, 12, 2)) }
        compose.onNodeWithText("This morning · Wed, Dec 16").assertExists()
    }
}
