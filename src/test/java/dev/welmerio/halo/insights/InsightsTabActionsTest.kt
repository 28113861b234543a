/*
 * Calls the Insights tab's THREADS_RESUME callback, as HomeScreens binds it, with a resume/pause
 * effect scope over a bare lifecycle. Resuming starts polling the open thread, and the returned
 * pause handle stops it. The test uses a StandardTestDispatcher for Main, so poll delays pass in
 * virtual time while the server answers in real time.
 */
package dev.welmerio.halo.insights

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import dev.welmerio.halo.feature.insights.data.ThreadDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import unnamed.InsightsActions
import unnamed.ThreadSyncViewModel
import unnamed.ThreadsState

/** The Insights tab's bound callbacks (HomeScreens) over a local Cove. */
@OptIn(ExperimentalCoroutinesApi::class)
class InsightsTabActionsTest {
    private val cove = InsightServer()

    @After fun stop() {
        Dispatchers.resetMain()
        cove.server.shutdown()
    }

    /**
     * createUnsafe skips the main-thread checks. The owner's lifecycle throws if read, so the
     * registry serves only to build the effect scope.
     */
    private fun lifecycle() = LifecycleRegistry.createUnsafe(object : LifecycleOwner {
        override val lifecycle get() = throw UnsupportedOperationException()
    })

    @Test fun resumingAskPollsTheOpenThreadUntilAnsweredAndPauseStopsPolling() = runTest {
        Dispatchers.setMain(StandardTestDispatcher(testScheduler))
        cove.reply("GET /api/insight/threads", """{"threads":[{"id":3}]}""")
        cove.reply(
            "GET /api/insight/threads/3",
            """{"id":3,"messages":[{"id":9,"status":"pending"}]}""",
            """{"id":3,"messages":[{"id":9,"status":"answered","answer":"Yes, by 4 bpm."}]}""",
        )
        val vm = ThreadSyncViewModel()
        vm.repository = cove.repository
        // The view model already holds thread 3 with a pending message, which gives the resume
        // callback something to poll.
        val pending = ThreadDto(3, messages = listOf(dev.welmerio.halo.feature.insights.data.MessageDto(9, status = "pending")))
        vm.state = MutableStateFlow(ThreadsState(thread = pending))
        vm.uiState = vm.state.asStateFlow()
        val onResume = InsightsActions(InsightsActions.THREADS_RESUME, vm)
        // Invoking the callback runs the resume side and returns the pause-or-dispose result,
        // which is kept to trigger the pause later.
        val handle = onResume.invoke(LifecycleResumePauseEffectScope(lifecycle())) as LifecyclePauseOrDisposeEffectResult
        assertEquals("Yes, by 4 bpm.", vm.uiState.first { it.thread?.hasPending == false }.thread!!.messages.single().answer)
        // Running the pause effect must turn pollingEnabled off.
        handle.runPauseOrOnDisposeEffect()
        assertFalse(vm.pollingEnabled)
        // The trailing slash filters out the thread list request. distinct checks which threads
        // were fetched, not how often, so only thread 3 was polled.
        assertEquals(listOf("GET /api/insight/threads/3"), cove.requests.filter { it.startsWith("GET /api/insight/threads/") }.distinct())
    }
}
