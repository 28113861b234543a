package dev.welmerio.halo.dashboard

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.click
import androidx.activity.ComponentActivity
import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToLog
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import dev.welmerio.halo.sleep.CoveSleeper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import unnamed.DashboardMetricsKt
import unnamed.DashboardSummaryLoading
import unnamed.DashboardViewModel3
import unnamed.TimeFormats
import java.time.LocalDate

/** The Trends tab's screen, as the tab reaches it, over DashboardViewModel3 and the Cove stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TrendsScreenTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    // Seven nights ending today: 4h30m up to 7h30m asleep, scores 74 to 80.
    private val cove = CoveSleeper(7)
    private val model = DashboardViewModel3().apply {
        oxRepository = cove.repository
        dataSource = cove.cache
        _uiState = MutableStateFlow<Any?>(DashboardSummaryLoading)
        events = _uiState.asStateFlow()
        clock = { System.currentTimeMillis() }
    }

    private val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        override val viewModelStore = ViewModelStore()
        override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = model as T
        }
    }

    @After fun stop() = cove.close()

    @Test fun showsTheWeeksSleepFromCove() {
        model.refresh()
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { DashboardMetricsKt.DashboardRoute(null, currentComposer, 0) }
        }
        repeat(100) {
            if (compose.onAllNodesWithText("Sleep · last 7 days").fetchSemanticsNodes().isNotEmpty()) return@repeat
            Thread.sleep(50); compose.waitForIdle()
        }
        compose.onRoot().printToLog("TrendsScreenTest")
        // The week's average of 270..450 minutes, and every night of it recorded.
        compose.onNodeWithText("Sleep · last 7 days").assertExists()
        compose.onNodeWithText("360 min").assertExists()
        compose.onNodeWithText("Not enough earlier days to compare with yet · 7 of 7 nights").assertExists()
        // Touching the chart's right end reads its last point: tonight's 450 minutes, under today's date.
        compose.onNodeWithContentDescription("Sleep chart").performScrollTo().performTouchInput { click(centerRight) }
        compose.onNodeWithText(TimeFormats.formatMonthAndDay(LocalDate.now().toString())).assertExists()
        compose.onNodeWithText("450 min").assertExists()
        // The chart draws (the screenshot runs ChartRenderer2 with the night read marked).
        val view = compose.activity.window.decorView
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { view.draw(android.graphics.Canvas(shot)) }
        File("target/trends-screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
