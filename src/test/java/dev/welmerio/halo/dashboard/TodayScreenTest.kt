/*
 * Drives the Today tab end to end under Robolectric. A local server holds one wearer with a week
 * of activity, tonight's sleep and today's minute data, and a real repository and cache feed
 * DashboardViewModel and DashboardDetailsViewModel. The init block signs in first, so every later
 * request carries a bearer token. Each test then composes TodayNavItem under a hand-built
 * view-model owner that hands out the two shared models. It polls with settle until a text
 * appears, then checks strings, taps and the chart readout against the seeded numbers.
 */
package dev.welmerio.halo.dashboard

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import dev.welmerio.halo.core.Envelope
import dev.welmerio.halo.core.auth.GoogleSignInIn
import dev.welmerio.halo.core.auth.GoogleSignInOut
import dev.welmerio.halo.feature.dashboard.data.ActivityDayDto
import dev.welmerio.halo.feature.dashboard.data.DashboardCache
import dev.welmerio.halo.feature.dashboard.data.DayDto
import dev.welmerio.halo.feature.dashboard.data.DayMinutesDto
import dev.welmerio.halo.feature.dashboard.data.DayTotalsDto
import dev.welmerio.halo.feature.dashboard.data.NightDto
import dev.welmerio.halo.feature.dashboard.data.NightSummaryDto
import dev.welmerio.halo.feature.dashboard.data.OuraApi
import dev.welmerio.halo.feature.dashboard.data.WearerDto
import java.nio.file.Files
import java.time.LocalDate
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.cove.CoveServer
import stubs.cove.WearerData
import unnamed.CacheEntry
import unnamed.DashboardDetailsViewModel
import unnamed.DashboardViewModel
import unnamed.OuraRepository
import unnamed.TimeFormats
import unnamed.TodayNavItem

/**
 * The Today tab as the bottom bar composes it (TodayNavItem, view models from the owner), over
 * DashboardViewModel and the day-detail view model reading the wearer's data from the Cove stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TodayScreenTest {
    @get:Rule val compose = createComposeRule()

    /**
     * ignoreUnknownKeys lets server replies carry fields that the DTOs do not declare, both for
     * the sign-in envelope and for the converter.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * The server is started at construction, so its url is ready for the Retrofit base URL below.
     */
    private val cove = CoveServer().start()
    /**
     * Every seeded day and every expected date label below is computed from this single value.
     */
    private val today = LocalDate.now()
    /**
     * This is null until init signs in. The interceptor reads it on each request, so the sign-in
     * call itself goes out without an Authorization header.
     */
    private var token: String? = null
    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
    }.build()
    /**
     * The repository uses the same client as the sign-in, so its calls get the bearer token
     * through the interceptor.
     */
    private val repository = OuraRepository(Retrofit.Builder().baseUrl(cove.url).client(http)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build().create(OuraApi::class.java))
    /**
     * A fresh temporary directory means the cache starts with nothing stored from earlier runs.
     */
    private val cache = DashboardCache(Files.createTempDirectory("today").toFile(),
        MutableStateFlow<CacheEntry?>(CacheEntry(1L, "a", "r")), MutableStateFlow(true), CoroutineScope(Dispatchers.IO))
    /**
     * Both models are built here rather than by the owner, so settle can print their states when a
     * text never shows.
     */
    private val todayModel = DashboardViewModel(repository, cache)
    private val detail = DashboardDetailsViewModel(repository, cache)
    /**
     * The owner's factory ignores the class it is asked for. It returns todayModel whenever that
     * instance matches the class, and detail for any other request.
     */
    private val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        override val viewModelStore = ViewModelStore()
        override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                (if (modelClass.isInstance(todayModel)) todayModel else detail) as T
        }
    }

    init {
        // Registers the id token with an account, so that the sign-in call below can be answered
        // with an access token.
        cove.googleAccounts["id-token"] = "wearer@example.org"
        val body = json.encodeToString(GoogleSignInIn.serializer(), GoogleSignInIn("id-token", "c", "s"))
        // The call runs synchronously during construction, before any test composes, and posts the
        // sign-in body to the mobile sign-in endpoint.
        val reply = http.newCall(Request.Builder().url(cove.url.resolve("api/auth/mobile/google")!!)
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        // The access token unwrapped from the reply envelope becomes the bearer for every later
        // request.
        token = json.decodeFromString(Envelope.serializer(GoogleSignInOut.serializer()), reply).data!!.accessToken
        // Past days run from 6 days ago (9,000 steps, 60 active minutes) to yesterday (6,500
        // steps, 35 minutes), averaging 7,750 steps. Today adds 8,412 steps and 75 minutes.
        val days = (6 downTo 1).map { ActivityDayDto(today.minusDays(it.toLong()).toString(), steps = 6000 + it * 500, activeMinutes = 30 + it * 5) } +
            ActivityDayDto(today.toString(), steps = 8412, activeMinutes = 75)
        // Today's window starts at local midnight in the system zone and ends one day later.
        val start = today.atStartOfDay(java.time.ZoneId.systemDefault()).toOffsetDateTime()
        // The values are chosen so the expected texts follow from them. Synced 10 minutes ago
        // gives "Synced 10 min ago", battery 64 gives "ring 64%", and 27,000 seconds of sleep is
        // 7h 30m. Each minute of today holds steps equal to its own index.
        cove.wearers += WearerData(
            WearerDto(7, "Sam", isSelf = true, lastSyncedAt = OffsetDateTime.now().minusMinutes(10).toString(), ringBatteryPercent = 64),
            activity = days.toMutableList(),
            nights = sortedMapOf(today.toString() to NightDto(NightSummaryDto(today.toString(), totalSleepSeconds = 27000), sleepScore = 85.0)),
            days = sortedMapOf(today.toString() to DayDto(today.toString(), start = start.toString(), end = start.plusDays(1).toString(),
                settled = false, minutes = DayMinutesDto(0, "a".repeat(1440), List(1440) { it }),
                totals = DayTotalsDto(steps = 8412, activeMinutes = 75, coveragePct = 92))),
        )
    }

    /**
     * Closes the server after each test.
     */
    @After fun stop() = cove.close()

    /**
     * Polls up to 100 times, idling Compose and then sleeping 50 ms. That gives roughly five
     * seconds plus idle time before the assertion error names both models' states.
     */
    private fun settle(text: String) {
        repeat(100) {
            compose.waitForIdle()
            if (compose.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()) return
            Thread.sleep(50)
        }
        throw AssertionError("\"$text\" not shown; state ${todayModel.uiState.value} / ${detail.uiState.value}")
    }

    /**
     * Captured during composition, so the chart test can draw the whole root view onto a bitmap.
     */
    private var view: android.view.View? = null

    private fun showToday() = compose.setContent {
        view = androidx.compose.ui.platform.LocalView.current
        // Provides the owner, so any view model the tab requests comes from the factory above.
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { TodayNavItem().bind(currentComposer, 0) }
    }

    /**
     * The expected texts come from the seed. 75 active minutes is 1h 15m, the sleep score is 85,
     * and the past six days' 7,750-step average sits at the middle of the 6,750 to 8,750 range.
     */
    @Test fun todayShowsTheWearersDayFromCove() {
        showToday()
        settle("8,412 steps")
        compose.onNodeWithText("Today \u00b7 " + TimeFormats.formatDayAndDate(today.toString())).assertExists()
        compose.onNodeWithText("1h 15m active \u00b7 a full day is usually 6,750\u20138,750").assertExists()
        compose.onNodeWithText("Synced 10 min ago \u00b7 ring 64%").assertExists()
        compose.onNodeWithText("85").assertExists()
        compose.onNodeWithText("7h 30m asleep").performScrollTo().assertExists()
    }

    @Test fun withNothingFromTodaySoFarTodayNamesTheNewestDay() {
        // Only today's activity row is removed, so yesterday becomes the newest activity day.
        cove.wearers.single().activity.removeAll { it.day == today.toString() }
        showToday()
        settle("No readings from today yet")
        compose.onNodeWithText("The newest day Cove has is " + TimeFormats.formatDayAndDate(today.minusDays(1).toString()) +
            ". Today appears within half an hour of the ring's next sync.").performScrollTo().assertExists()
        compose.onNodeWithText("tap one to see the day").assertDoesNotExist()
    }

    /**
     * Tapping Active time opens the day detail for today, which has minute data and is not
     * settled.
     */
    @Test fun aTappedMetricOpensTheDayFromCove() {
        showToday()
        settle("So far today")
        compose.onNodeWithText("Active time").performScrollTo().performClick()
        settle("Minute by minute")
        compose.onNodeWithText("so far \u00b7 fills in as the ring syncs").assertExists()
        compose.onNodeWithText("1h 15m").assertExists()
        compose.onNodeWithText("moving \u00b7 above your usual 38m\u201358m").assertExists()
        compose.onNodeWithText("in bed").assertExists()

        // The day chart reads the minute tapped: Cove's steps for that minute of the day.
        val chart = compose.onNodeWithContentDescription("The day from midnight to midnight. Drag across the day to read any minute")
        // A click at the centre does not pin a particular minute, so the check below works from
        // whatever time the readout shows.
        chart.performScrollTo().performTouchInput { click(center) }
        // It draws, with the tapped minute marked.
        compose.runOnIdle {
            // Drawing the root onto a bitmap makes the chart's drawing code run with the tapped
            // minute marked.
            val root = view!!.rootView
            root.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)))
        }
        val readout = compose.onAllNodes(androidx.compose.ui.test.hasText(" \u00b7 active \u00b7 ", substring = true)).fetchSemanticsNodes()
            .single().config[androidx.compose.ui.semantics.SemanticsProperties.Text].single().text
        val time = java.time.LocalTime.parse(readout.substringBefore(" \u00b7"), java.time.format.DateTimeFormatter.ofPattern("h:mm a", java.util.Locale.US))
        // Minute i of the seeded day holds i steps, so the readout's time in minutes since
        // midnight must equal its step count. For example, 12:00 PM is 720, which must read "720
        // steps".
        org.junit.Assert.assertEquals(readout, TimeFormats.formatThousands(time.hour * 60 + time.minute) + " steps", readout.substringAfterLast(" \u00b7 "))

        // Back one day: Cove holds no minute data for it, so the detail says so.
        compose.onNodeWithContentDescription("Previous day").performClick()
        // Yesterday has no entry in the seeded days map, so its detail has no minute data to show.
        settle("Nothing from this day")
        compose.onNodeWithText(TimeFormats.formatDayAndDate(today.minusDays(1).toString())).assertExists()
    }
}
