package dev.welmerio.halo.sleep

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.click
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToLog
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import android.graphics.Bitmap
import androidx.compose.ui.test.assertCountEquals
import org.junit.Assert.assertTrue
import java.io.File
import java.time.format.TextStyle
import java.util.Locale
import dev.welmerio.halo.feature.dashboard.data.SleepDayDto
import unnamed.DashboardScreensKt
import unnamed.SleepViewModel
import unnamed.TimeFormats

/** The Sleep tab's screen, as the tab reaches it, over its view model and the Cove stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SleepScreenTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    private val cove = CoveSleeper(3)
    private val model = SleepViewModel(cove.repository, null, cove.cache, null)

    private val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        override val viewModelStore = ViewModelStore()
        override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = model as T
        }
    }

    @After fun stop() = cove.close()

    /** Lets Cove answer and the main thread take the answers in (Robolectric's looper runs only when idled). */
    private fun settle(done: () -> Boolean) {
        repeat(100) { if (done()) return; Thread.sleep(50); compose.waitForIdle() }
        compose.onRoot().printToLog("SleepScreenTest")
        throw AssertionError("not shown: state ${model.uiState.value}, asked ${cove.cove.received.map { it.path }}")
    }

    @Test fun showsLastNightFromCove() {
        model.refresh()
        showSleep()
        settle { compose.onAllNodesWithText("Last night").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Asleep").performScrollTo()
        compose.onNodeWithText("7h 30m").assertExists()
        compose.onNodeWithText("Sleep score 80").assertExists()
        // Two other nights are too few for a usual range: the night's values stand without one.
        compose.onNodeWithText("your usual shows after 5 nights").performScrollTo()
        compose.onNodeWithText("51 bpm").assertExists()
        compose.onNodeWithText("No usual yet").assertExists()
        // The nights chart: Cove's three nights (6h 30m, 7h, 7h 30m) as bars with their scores, and their average.
        compose.onNodeWithText("Last 3 nights").performScrollTo()
        compose.onNodeWithText("average 7h 00m").assertExists()
        val day = { back: Long -> cove.today.minusDays(back).dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.US) }
        compose.onNodeWithContentDescription("Sleep by night: ${day(2)} 6h 30m, score 78; ${day(1)} 7h 00m, score 79; ${day(0)} 7h 30m, score 80")
            .assertExists()

        // The night's timeline over Cove's bedtime; a touch at its left edge reads the first minute.
        val timeline = compose.onNodeWithContentDescription("Night from 10:40 PM to 6:05 AM. Drag to read any minute.")
        timeline.performScrollTo()
        compose.onNodeWithText("Drag across the night to read any minute").assertExists()
        timeline.performTouchInput { down(Offset(1f, centerY)); up() }
        compose.waitForIdle()
        compose.onNodeWithText("10:40 PM").assertExists()
        compose.onAllNodesWithText("Light").assertCountEquals(2) // the legend's and the reading's
        compose.onNodeWithText("58").assertExists()
        compose.onNodeWithText(" bpm").assertExists()
        // The charts draw (the screenshot runs their drawers).
        val view = compose.activity.window.decorView
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { view.draw(android.graphics.Canvas(shot)) }
        File("target/sleep-screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // A tap on the chart's first bar opens that night (6h 30m).
        compose.onAllNodesWithText("6h 30m").assertCountEquals(0)
        compose.onNodeWithContentDescription("Sleep by night", substring = true).performScrollTo()
            .performTouchInput { click(Offset((width - 26.dp.toPx()) / 6f, centerY)) }
        settle { compose.onAllNodesWithText("6h 30m").fetchSemanticsNodes().isNotEmpty() }
    }

    /** "Against your usual": the night's values against the usual range of the other nights Cove holds. */
    @Test fun comparesTheNightWithTheOtherNights() {
        val data = cove.cove.wearers.single()
        val day = { back: Int -> cove.today.minusDays(back.toLong()).toString() }
        // The five nights before it: lowest heart rate 50, 52 ... 58 (usual 50.8 to 57.2), HRV 40 ... 48 (40.8 to 47.2).
        data.sleep.replaceAll { if (it.day == day(0)) it else it.copy(lowestHeartRate = 50.0 + 2 * (5 - back(it.day)), averageHrv = 40.0 + 2 * (5 - back(it.day))) }
        data.sleep.addAll(0, (5 downTo 3).map { SleepDayDto(day(it), lowestHeartRate = 50.0 + 2 * (5 - it), averageHrv = 40.0 + 2 * (5 - it)) })
        data.nights[day(0)] = data.nights[day(0)]!!.let { it.copy(summary = it.summary.copy(lowestHeartRate = 60.0, averageHrv = 30.0)) }
        model.refresh()
        showSleep()
        settle { compose.onAllNodesWithText("your other 5 nights").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Above your usual 51\u201357 bpm").performScrollTo()
        compose.onNodeWithText("60 bpm").assertExists()
        compose.onNodeWithText("Below your usual 41\u201347 ms").performScrollTo()
        compose.onNodeWithText("30 ms").assertExists()
    }

    private fun showSleep() = compose.setContent {
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { DashboardScreensKt.DashboardRoute(null, currentComposer, 0) }
    }

    private fun shown(text: String) = { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The header steps back a night, loading it; a refresh that Cove then refuses keeps that night under the refresh banner. */
    @Test fun stepsBackANightAndKeepsItWhenARefreshFails() {
        val yesterday = TimeFormats.formatDayAndDate(cove.today.minusDays(1).toString())
        model.refresh()
        showSleep()
        settle(shown("Last night"))
        compose.onNodeWithContentDescription("Previous night").performClick()
        settle(shown(yesterday))
        assertTrue(cove.cove.received.any { it.path == "/api/oura/wearers/7/night?day=" + cove.today.minusDays(1) })
        // Cove's session has run out by the next refresh.
        cove.cove.clock = { System.currentTimeMillis() + 7_200_000L }
        compose.runOnUiThread { model.refresh() }
        settle(shown("Couldn't refresh"))
        compose.onNodeWithText(yesterday).assertExists()
    }

    /** A wearer without nights: the night's empty state and the trend range's. */
    @Test fun noNightsShowTheEmptyStates() {
        cove.cove.wearers.single().apply { nights.clear(); sleep.clear() }
        model.refresh()
        showSleep()
        settle(shown("Your first night will appear here"))
        compose.onNodeWithText("No nights in this range yet").performScrollTo().assertExists()
    }

    private fun back(day: String) = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(day), cove.today).toInt()
}
