/*
 * Composes HomeScreens.InsightsScreen under Robolectric with a ViewModelStoreOwner whose factory
 * builds each view model wired to an InsightServer. The owner is handed in through
 * LocalViewModelStoreOwner, so view models the screen asks for come from this factory. Each test
 * scripts the server, shows the tab and calls settle, because answers arrive on real threads
 * outside Compose's idle tracking. Then it checks texts and performs clicks on the rendered nodes.
 */
package dev.welmerio.halo.insights

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BriefsLoading
import unnamed.BriefsViewModel
import unnamed.ExperimentsLoading
import unnamed.ExperimentsViewModel
import unnamed.HomeScreens
import unnamed.ThreadSyncViewModel
import unnamed.ThreadsState

/** The Insights tab (HomeScreens.InsightsScreen) over a local Cove, its view models made as ScreenProvider makes them. */
@RunWith(RobolectricTestRunner::class)
class InsightsTabTest {
    @get:Rule val compose = createComposeRule()
    private val cove = InsightServer()

    @After fun stop() = cove.server.shutdown()

    /**
     * One store lives for the whole test. Switching sub-tabs reuses view models already made
     * instead of building them again.
     */
    private val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        override val viewModelStore = ViewModelStore()
        override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = when (modelClass) {
                BriefsViewModel::class -> BriefsViewModel().apply {
                    repository = cove.repository
                    state = MutableStateFlow(BriefsLoading)
                    uiState = state.asStateFlow()
                    load()
                }
                ExperimentsViewModel::class -> ExperimentsViewModel().apply {
                    repository = cove.repository
                    state = MutableStateFlow(ExperimentsLoading)
                    uiState = state.asStateFlow()
                    load()
                }
                else -> ThreadSyncViewModel().apply {
                    repository = cove.repository
                    state = MutableStateFlow(ThreadsState())
                    uiState = state.asStateFlow()
                }
            } as T
        }
    }

    private fun showTab() = compose.setContent {
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
            HomeScreens.InsightsScreen(currentComposer, 0)
        }
    }

    @Test fun theTabShowsTheMorningBriefAndTheWarningDismisses() {
        // Inside a raw string, \n stays a backslash escape for the JSON parser, which turns it
        // into newlines. The screen then shows the headline and the body as separate texts,
        // checked below.
        cove.reply("GET /api/insight/brief", """{"day":"2026-12-16","state":"ready","text":"Steady night\n\nYou slept 7 h 40 min, close to your usual.","suggestion":"Keep the usual bedtime."}""")
        cove.reply("GET /api/insight/briefs", """{"briefs":[{"day":"2026-12-15","state":"thin","text":"Short night."}]}""")
        // The current warning and its history entry share one text. Once dismissed, the text
        // disappears until the past warnings are opened.
        cove.reply("GET /api/insight/illness", """{"state":"flagged","current":{"day":"2026-12-16","text":"Resting heart rate is up three nights running.","moved":[{"metric":"resting_hr","value":58,"normal":52,"delta":6,"unit":"bpm"}]},"history":[{"day":"2026-12-16","text":"Resting heart rate is up three nights running."}]}""")
        cove.reply("POST /api/insight/illness/2026-12-16/dismiss", """{"day":"2026-12-16","text":"Resting heart rate is up three nights running.","dismissed_at":"2026-12-16T08:00:00Z"}""")
        showTab()
        // Waiting for the headline shows that all three brief requests have been answered and
        // rendered.
        settle { compose.onAllNodes(hasText("Steady night")).fetchSemanticsNodes().isNotEmpty() }
        listOf("Today", "Ask", "Experiments").forEach { compose.onNode(hasText(it) and hasClickAction()).assertExists() }
        compose.onNodeWithText("You slept 7 h 40 min, close to your usual.").assertExists()
        compose.onNodeWithText("Keep the usual bedtime.").assertExists()
        compose.onNodeWithText("Resting heart rate is up three nights running.").assertExists()
        // performScrollTo brings the button into view first, since it can sit below the visible
        // area.
        compose.onNode(hasText("Dismiss") and hasClickAction()).performScrollTo().performClick()
        // This waits for the dismiss reply to be merged, not only for the click to be handled.
        settle { compose.onAllNodes(hasText("Resting heart rate is up three nights running.")).fetchSemanticsNodes().isEmpty() }
        assertTrue(cove.requests.contains("POST /api/insight/illness/2026-12-16/dismiss"))
        compose.onNode(hasText("Past warnings") and hasClickAction()).performScrollTo().performClick()
        compose.onNodeWithText("Not medical advice. Patterns in your numbers, and why each one fired.").assertExists()
        // After dismissal, the history entry is marked with the word "dismissed".
        compose.onNodeWithText("dismissed").assertExists()
    }

    @Test fun eachSubTabShowsItsOwnData() {
        cove.reply("GET /api/insight/brief", """{"day":"2026-12-16","state":"ready","text":"Steady night","suggestion":"Keep the usual bedtime."}""")
        cove.reply("GET /api/insight/briefs", """{"briefs":[{"day":"2026-12-15","state":"ready","text":"Short night"}]}""")
        cove.reply("GET /api/insight/illness", """{"state":"clear"}""")
        // The threads reply is consumed only once the Ask sub-tab is opened.
        cove.reply("GET /api/insight/threads", """{"threads":[{"id":5,"title":"Why was my HRV low?","messages":2}]}""")
        // nights_with 6 and nights_tracked 20 render as "6 of 20 nights", which the Experiments
        // sub-tab check waits for.
        cove.reply("GET /api/insight/experiments", """{"state":"ready","tags":[{"tag":"drinks","nights_with":6,"nights_tracked":20}],"metrics":["sleep_score"]}""")
        showTab()
        settle { compose.onAllNodes(hasText("Steady night")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("One thing to try").assertExists()
        compose.onNodeWithText("Earlier").performScrollTo()
        compose.onNodeWithText("Short night").assertExists()
        compose.onNode(hasText("Ask") and hasClickAction()).performClick()
        settle { compose.onAllNodes(hasText("Why was my HRV low?")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Experiments") and hasClickAction()).performClick()
        settle { compose.onAllNodes(hasText("6 of 20 nights")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("drinks").assertExists()
    }

    @Test fun aBriefStillBeingCountedSaysSo() {
        // no_data together with night_open shows the still-being-counted message and a clickable
        // Check again button.
        cove.reply("GET /api/insight/brief", """{"day":"2026-12-16","state":"no_data","night_open":true}""")
        cove.reply("GET /api/insight/briefs", """{"briefs":[]}""")
        // nights_have 3 and nights_needed 14 fill the early-warning sentence checked at the end.
        cove.reply("GET /api/insight/illness", """{"state":"not_enough_nights","nights_have":3,"nights_needed":14}""")
        showTab()
        settle { compose.onAllNodes(hasText("Last night is still being counted")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Check again") and hasClickAction()).assertExists()
        compose.onNodeWithText("Still learning your normal").assertExists()
        compose.onNodeWithText("The early-warning check starts once it has 14 nights to compare against (3 so far).").assertExists()
    }

    @Test fun aBriefStillLearningShowsItsNightsOnARing() {
        // 3 of 7 nights is shown as the label "3/7" on the ring.
        cove.reply("GET /api/insight/brief", """{"day":"2026-12-16","state":"not_enough_nights","nights_have":3,"nights_needed":7}""")
        cove.reply("GET /api/insight/briefs", """{"briefs":[]}""")
        cove.reply("GET /api/insight/illness", """{"state":"clear"}""")
        showTab()
        settle { compose.onAllNodes(hasText("Still learning your normal")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("3/7").assertExists()
    }

    /**
     * Allows up to 100 rounds of waitForIdle plus a 50 ms sleep, about 5 s in all. On failure, the
     * error shows the request log and the unmerged semantics tree, so the failing step can be
     * seen.
     */
    private fun settle(done: () -> Boolean) {
        repeat(100) { compose.waitForIdle(); if (done()) return; Thread.sleep(50) }
        throw AssertionError("not settled: ${cove.requests}\n" + compose.onRoot(useUnmergedTree = true).printToString())
    }
}
