/*
 * Drives the experiment list and detail over ExperimentsViewModel. The list reply holds one tag,
 * and opening it shows the sleep_score comparison queued for that tag, sleep_score being the first
 * metric listed. Closing returns to the list. The content lambda chooses the page from the state:
 * nothing until a success, the list while nothing is selected, and the detail once a selection
 * exists.
 */
package dev.welmerio.halo.insights

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ExperimentPanels
import unnamed.ExperimentsState
import unnamed.ExperimentsSuccess
import unnamed.ExperimentsViewModel

/** The Experiments pages over ExperimentsViewModel and a local Cove: the tags listed, one opened and compared. */
@RunWith(RobolectricTestRunner::class)
class ExperimentsPanelTest {
    @get:Rule val compose = createComposeRule()
    private val cove = InsightServer()

    @After fun stop() = cove.server.shutdown()

    @Test fun aTagOpensOnItsComparison() {
        cove.reply("GET /api/insight/experiments", """{"state":"ready","tags":[{"tag":"drinks","nights_with":6,"nights_tracked":20}],"metrics":["sleep_score","hrv"]}""")
        cove.reply(
            "GET /api/insight/experiments/drinks?metric=sleep_score",
            """{"tag":"drinks","metric":"sleep_score","state":"ready","unit":"score","mean_with":78,"mean_without":82,"difference":-4,"low":-6.5,"high":-1.5,"interval":0.9,"n_with":6,"n_without":14,"text":"Nights with drinks score lower."}""",
        )
        val vm = ExperimentsViewModel().apply {
            repository = cove.repository
            // The view model starts in the loading state and fetches nothing until load is called.
            state = MutableStateFlow<ExperimentsState>(unnamed.ExperimentsLoading)
            uiState = state.asStateFlow()
        }
        compose.setContent {
            val s by vm.uiState.collectAsState()
            val success = s as? ExperimentsSuccess
            if (success?.selection == null) {
                if (success != null) ExperimentPanels.ExperimentList(success, { vm.open(it) }, { vm.refresh() })
            } else {
                ExperimentPanels.ExperimentDetail(success, { vm.close() }, { vm.selectMetric(it) }, { vm.retry() })
            }
        }
        // load runs only after the content is composed and idle.
        compose.runOnIdle { vm.load() }
        settle { vm.uiState.value is ExperimentsSuccess }
        // The row text is built from nights_with and nights_tracked.
        compose.onNodeWithText("6 of 20 nights").assertExists()
        compose.onNodeWithText("drinks").performClick()
        settle { (vm.uiState.value as ExperimentsSuccess).selection?.experiment != null }
        compose.onNodeWithText("78 score").assertExists()
        // A negative difference is written with a minus sign followed by the unit.
        compose.onNodeWithText("−4 score").assertExists()
        // An interval of 0.9 reads as a 90% range, from low to high, each value followed by the
        // unit.
        compose.onNodeWithText("90% range −6.5 score to −1.5 score").assertExists()
        compose.onNodeWithText("Nights with drinks score lower.").assertExists()
        // Closing the detail shows the list again, which still holds the tag.
        compose.onNodeWithText("All experiments").performClick()
        compose.onNodeWithText("6 of 20 nights").assertExists()
    }

    private fun settle(done: () -> Boolean) {
        repeat(100) { if (done()) return; Thread.sleep(50); compose.waitForIdle() }
        throw AssertionError("not settled: ${cove.requests}")
    }
}
