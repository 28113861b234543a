/*
 * Drives the Ask panel through one question. The thread list starts empty, posting the question
 * returns thread 5 with a pending message, and fetching thread 5 returns it answered, with one
 * labelled number. The view model's repository and flows are set by hand with polling switched on.
 * AskPanel gets lambdas that cast their arguments to the String and Int the view model takes. The
 * test advances Robolectric's main looper by hand so the poll delay can elapse.
 */
package dev.welmerio.halo.insights

import android.os.Looper
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.InsightScreens
import unnamed.ThreadSyncViewModel
import unnamed.ThreadsState

/** The Ask panel over ThreadSyncViewModel and a local Cove: a typed question is sent, its pending answer polled and shown. */
@RunWith(RobolectricTestRunner::class)
class AskPanelTest {
    @get:Rule val compose = createComposeRule()
    private val cove = InsightServer()

    @After fun stop() = cove.server.shutdown()

    @Test fun aQuestionIsSentAndItsAnswerShownOnceItComes() {
        // Replies are keyed by method and path, so each endpoint answers the same way however
        // often it is called.
        cove.reply("GET /api/insight/threads", """{"threads":[]}""")
        cove.reply("POST /api/insight/threads", """{"id":5,"title":"Sleep","messages":[{"id":1,"question":"How did I sleep?","status":"pending"}]}""")
        cove.reply("GET /api/insight/threads/5", """{"id":5,"messages":[{"id":1,"question":"How did I sleep?","status":"answered","answer":"7 h 40 min, about your usual.","numbers":[{"label":"Sleep","value":460,"unit":"min"}]}]}""")
        val vm = ThreadSyncViewModel().apply {
            repository = cove.repository
            state = MutableStateFlow(ThreadsState())
            uiState = state.asStateFlow()
            // Switched on here so the pending message is fetched again after the delay.
            pollingEnabled = true
        }
        compose.setContent {
            val state by vm.uiState.collectAsState()
            // The arguments in order are ask, openThread, stop and start, then null.
            InsightScreens.AskPanel(state, { q: Any? -> vm.ask(q as String) }, { id: Any? -> vm.openThread(id as Int) }, { vm.stop() }, { vm.start() }, null, currentComposer, 0)
        }
        compose.onNodeWithText("Try asking").assertExists()
        compose.onNode(hasSetTextAction()).performTextInput("How did I sleep?")
        compose.onNode(hasText("Ask") and hasClickAction()).performClick()
        // Waits until ask has turned the server's reply into the current thread.
        settle { vm.uiState.value.thread != null }
        compose.onNodeWithText("Looking at your numbers…").assertExists()
        // The pending answer is polled after 2 s.
        repeat(50) {
            if (vm.uiState.value.thread?.hasPending == false) return@repeat
            // Each pass moves the paused main looper forward 500 ms, so a 2-second delay has
            // passed after four passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        compose.waitForIdle()
        compose.onNodeWithText("7 h 40 min, about your usual.").assertExists()
        // Each number is shown as its label, a colon, then its value and unit.
        compose.onNodeWithText("Sleep: 460 min").assertExists()
        assertTrue(cove.requests.any { it == "POST /api/insight/threads" })
    }

    private fun settle(done: () -> Boolean) {
        // Polls up to 100 times, 50 ms apart. On failure it lists every request the server saw.
        repeat(100) { if (done()) return; Thread.sleep(50); compose.waitForIdle() }
        throw AssertionError("not settled: ${cove.requests}")
    }
}
