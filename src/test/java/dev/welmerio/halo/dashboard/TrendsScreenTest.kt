package dev.welmerio.halo.dashboard

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.click
import androidx.compose.ui.test.swipe
import androidx.activity.ComponentActivity
import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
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
import unnamed.TimeFormats
import unnamed.TrendsViewModel
import java.time.LocalDate

/** The Trends tab's screen, as the tab reaches it, over TrendsViewModel and the Cove stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TrendsScreenTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    // Seven nights ending today: 4h30m up to 7h30m asleep, scores 74 to 80.
    private val cove = CoveSleeper(7)
    private val model = TrendsViewModel().apply {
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
        // The chart offers its seven recorded nights to touch (a collection of 7); touching its right
        // end reads its last point: tonight's 450 minutes, under today's date.
        val chart = compose.onNode(SemanticsMatcher("7 nights") { it.config.getOrNull(SemanticsProperties.CollectionInfo)?.rowCount == 7 })
        chart.performScrollTo().performTouchInput { click(centerRight) }
        compose.onNodeWithText(TimeFormats.formatMonthAndDay(LocalDate.now().toString())).assertExists()
        compose.onNodeWithText("450 min").assertExists()
        // Dragging back to the left end reads the week's first night, 270 minutes six days ago.
        chart.performTouchInput { swipe(centerRight, centerLeft) }
        compose.onNodeWithText(TimeFormats.formatMonthAndDay(LocalDate.now().minusDays(6).toString())).assertExists()
        compose.onNodeWithText("270 min").assertExists()
        // The chart draws (the screenshot runs ValueChartRenderer with the night read marked).
        val view = compose.activity.window.decorView
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { view.draw(android.graphics.Canvas(shot)) }
        File("target/trends-screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
