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
import dev.welmerio.halo.feature.checkin.data.CheckinApi
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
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
import unnamed.CheckinUiState
import unnamed.CheckinViewModel
import unnamed.HttpRetrySender
import unnamed.PendingRatingStore
import unnamed.SaveState

/**
 * The Check-in tab's screen, reached as the tab reaches it (no view model passed: it comes from
 * LocalViewModelStoreOwner), over a view model talking to a local Cove that keeps what it is sent.
 */
@RunWith(RobolectricTestRunner::class)
class CheckInScreenTest {
    @get:Rule val compose = createComposeRule()

    private val sent = mutableListOf<String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(sent) {
                val path = request.path!!
                sent += "${request.method} $path ${request.body.readUtf8()}"
                when {
                    request.method == "PUT" && path.startsWith("/api/halo/checkins/") ->
                        MockResponse().setBody("""{"ok":true,"data":{"day":"${path.substringAfterLast('/')}","rating":4}}""")
                    request.method == "PUT" && path.startsWith("/api/halo/tags/") ->
                        MockResponse().setBody("""{"ok":true,"data":{"kind":"${path.substringAfterLast('/')}","value":1}}""")
                    else -> MockResponse().setResponseCode(503) // the refresh on resume fails: the state stays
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

    private val model = CheckinViewModel().apply {
        api = repository
        scope = HttpRetrySender().also {
            it.api = repository
            it.repository = PendingRatingStore().apply {
                prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("halo_checkin_v1", 0)
            }
            it.clock = { Instant.parse("2026-12-16T06:30:00Z") }
            it.mutex = Mutex()
        }
        val day = LocalDate.of(2026, 12, 16)
        uiState = MutableStateFlow(CheckinUiState(false, false, false, null, day, day, null,
            null, false, SaveState.Idle, null, false, false, emptySet<String>(), null, emptyList<Any>()))
    }

    private val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        override val viewModelStore = ViewModelStore()
        override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = model as T
        }
    }

    @After fun stop() = server.shutdown()

    private fun showScreen() = compose.setContent {
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { CheckInScreenKt.CheckInScreen(null, currentComposer, 0) }
    }

    /** Lets Cove answer and the main thread take the answers in, until [done] (Robolectric's looper runs only when idled). */
    private fun settle(done: () -> Boolean) {
        repeat(100) { if (done()) return; Thread.sleep(50); compose.waitForIdle() }
        throw AssertionError("not settled: sent $sent, state ${model.uiState.value}")
    }

    private fun sentMatching(prefix: String): List<String> = synchronized(sent) { sent.filter { it.startsWith(prefix) } }

    @Test fun showsTheDayAndSavesATappedRating() {
        showScreen()
        compose.onNodeWithText("This morning · Wed, Dec 16").assertIsDisplayed()
        compose.onNodeWithText("How do you feel?").assertIsDisplayed()
        compose.onNodeWithText("One tap, or slide. It saves as you let go.").assertIsDisplayed()

        compose.onNodeWithContentDescription("4, Good").performClick()
        settle { sentMatching("PUT /api/halo/checkins/").isNotEmpty() && model.uiState.value.ratingSave == SaveState.Saved }
        assertEquals(1, sentMatching("PUT /api/halo/checkins/2026-12-16 {\"rating\":4,").size)
        compose.onNodeWithText("Good").assertIsDisplayed()
        compose.onNodeWithText("Saved. Tap again to change it.").assertIsDisplayed()
    }

    @Test fun aTappedTagIsSentForTheDay() {
        showScreen()
        compose.onNodeWithText("Drinks").performClick()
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
