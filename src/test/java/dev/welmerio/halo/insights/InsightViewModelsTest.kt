/*
 * Builds each insights view model by hand, setting repository, state and uiState before calling
 * start, ask or load, and drives it against a fresh InsightServer. The polling tests set Main to a
 * StandardTestDispatcher, so the view model's delays run in virtual time while HTTP runs on real
 * threads. The other tests use Dispatchers.Unconfined and block on await until the state they need
 * appears.
 */
package dev.welmerio.halo.insights

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import dev.welmerio.halo.feature.insights.data.MessageDto
import dev.welmerio.halo.feature.insights.data.ThreadDto
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import unnamed.BriefsFailure
import unnamed.BriefsLoaded
import unnamed.BriefsLoading
import unnamed.BriefsUiState
import unnamed.BriefsViewModel
import unnamed.ExperimentsLoading
import unnamed.ExperimentsState
import unnamed.ExperimentsSuccess
import unnamed.ExperimentsViewModel
import unnamed.ThreadSyncViewModel
import unnamed.ThreadsState

/** Each insights view model built as ScreenProvider builds it, over a local Cove. */
@OptIn(ExperimentalCoroutinesApi::class)
class InsightViewModelsTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets its own server, replies
     * and request log.
     */
    private val cove = InsightServer()

    @After fun stop() {
        Dispatchers.resetMain()
        cove.server.shutdown()
    }

    /**
     * This blocks the calling thread for up to 5 s of real time, not test-scheduler time. If the
     * predicate never holds, withTimeout throws and fails the test.
     */
    private fun <T> StateFlow<T>.await(done: (T) -> Boolean): T = runBlocking { withTimeout(5_000) { first(done) } }

    @Test fun askListsQuestionsAndPollsThePendingAnswerUntilAnswered() = runTest {
        Dispatchers.setMain(StandardTestDispatcher(testScheduler))
        // The list order is kept as given: 3 before 2, with thread 3 pending.
        cove.reply("GET /api/insight/threads", """{"threads":[{"id":3,"title":"Lowest heart rate","pending":true},{"id":2}]}""")
        // Thread 3 answers pending on the first poll and answered on the second. The answered body
        // then repeats for any later request.
        cove.reply(
            "GET /api/insight/threads/3",
            """{"id":3,"messages":[{"id":9,"status":"pending"}]}""",
            """{"id":3,"messages":[{"id":9,"status":"answered","answer":"Yes, by 4 bpm."}]}""",
        )
        val vm = ThreadSyncViewModel()
        vm.repository = cove.repository
        // uiState is a read-only view of the same state flow, so waiting on it sees every value
        // the view model writes to state.
        vm.state = MutableStateFlow(ThreadsState())
        vm.uiState = vm.state.asStateFlow()
        // Polling is switched on before start. Without it, the pending thread would not be fetched
        // again.
        vm.pollingEnabled = true
        vm.start()
        // Cove answers in real time, the polls wait in virtual time.
        val state = vm.uiState.first { it.thread?.hasPending == false }
        assertEquals(listOf(3, 2), state.questions.map { it.id })
        assertFalse(state.questionsLoading)
        assertEquals("Yes, by 4 bpm.", state.thread!!.messages.single().answer)
        // Two polls, 2 s and then 3 s apart.
        assertEquals(2, cove.requests.count { it == "GET /api/insight/threads/3" })
        // Only virtual delays advance currentTime, so the real network time adds nothing to the 5
        // 000 ms.
        assertEquals(5_000L, testScheduler.currentTime)
    }

    @Test fun aFollowUpIsAskedThenItsAnswerPolled() = runTest {
        Dispatchers.setMain(StandardTestDispatcher(testScheduler))
        // The POST answer adds message 9 with no status. The GET that follows returns both
        // messages answered, which ends the polling.
        val asked = """{"id":3,"messages":[{"id":8,"status":"answered"},{"id":9,"question":"And today?"}]}"""
        cove.reply("POST /api/insight/threads/3/messages", asked)
        cove.reply("GET /api/insight/threads/3", """{"id":3,"messages":[{"id":8,"status":"answered"},{"id":9,"status":"answered"}]}""")
        val vm = ThreadSyncViewModel()
        vm.repository = cove.repository
        // The thread is already open with one answered message, and start is never called, so no
        // thread list is fetched.
        val open = ThreadDto(3, messages = listOf(MessageDto(8, status = "answered")))
        vm.state = MutableStateFlow(ThreadsState(questionsLoading = false, thread = open))
        vm.uiState = vm.state.asStateFlow()
        vm.pollingEnabled = true
        // Surrounding spaces are trimmed before sending, as the request body checked below shows.
        vm.ask("  And today? ")
        val state = vm.uiState.first { it.thread?.messages?.size == 2 && !it.thread!!.hasPending }
        assertFalse(state.sending)
        // The exact list proves ask posts first and then polls the thread once, with nothing else
        // requested.
        assertEquals(listOf("POST /api/insight/threads/3/messages", "GET /api/insight/threads/3"), cove.requests)
        // takeRequest returns the oldest recorded request, which is the POST.
        assertEquals("{\"question\":\"And today?\"}", cove.server.takeRequest().body.readUtf8())
    }

    @Test fun briefLoadsTodayAndTheDaysBeforeThenDismissesTheWarning() {
        Dispatchers.setMain(Dispatchers.Unconfined)
        cove.reply("GET /api/insight/brief", """{"day":"2026-12-16","state":"ready"}""")
        // The days arrive out of order. The expected past list drops the day of today's brief and
        // puts the rest newest first.
        cove.reply("GET /api/insight/briefs", """{"briefs":[{"day":"2026-12-14"},{"day":"2026-12-16"},{"day":"2026-12-15"}]}""")
        // The current flag's day matches history's only entry, so dismissing must update both.
        cove.reply("GET /api/insight/illness", """{"state":"flagged","current":{"day":"2026-12-16"},"history":[{"day":"2026-12-16"}]}""")
        cove.reply("POST /api/insight/illness/2026-12-16/dismiss", """{"day":"2026-12-16","dismissed_at":"2026-12-16T07:00:00Z"}""")
        val vm = BriefsViewModel()
        vm.repository = cove.repository
        vm.state = MutableStateFlow<BriefsUiState>(BriefsLoading)
        vm.uiState = vm.state.asStateFlow()
        vm.load()
        val page = (vm.uiState.await { it is BriefsLoaded } as BriefsLoaded).content
        assertEquals("2026-12-16", page.currentBrief().day)
        assertEquals(listOf("2026-12-15", "2026-12-14"), page.pastBriefs.map { it.day })
        assertEquals("2026-12-16", page.activeFlag()!!.day)
        // The result is read straight from uiState.value with no await, so choosing a past day
        // changes the state without waiting on a request.
        vm.selectDay("2026-12-14")
        assertEquals("2026-12-14", (vm.uiState.value as BriefsLoaded).content.currentBrief().day)
        vm.dismissWarning()
        // This waits until the POST reply has been merged into the current warning. After that,
        // activeFlag is null and the history entry carries the same dismissedAt.
        val dismissed = (vm.uiState.await { (it as BriefsLoaded).content.illness!!.current!!.dismissedAt != null } as BriefsLoaded).content
        assertNull(dismissed.activeFlag())
        assertEquals("2026-12-16T07:00:00Z", dismissed.illness!!.history.single().dismissedAt)
        assertFalse(dismissed.dismissing)
    }

    @Test fun briefFailsWholeWhenOnePartFailsButARefreshKeepsThePage() {
        Dispatchers.setMain(Dispatchers.Unconfined)
        cove.reply("GET /api/insight/brief", """{"day":"2026-12-16","state":"pending"}""")
        cove.reply("GET /api/insight/briefs", """{"briefs":[]}""")
        // This is an error envelope, sent as is. One failing part of the three requests makes the
        // first load a BriefsFailure carrying the error message.
        cove.replyRaw("GET /api/insight/illness", """{"ok":false,"error":{"code":"insight.failed","message":"Illness check failed"}}""")
        val vm = BriefsViewModel()
        vm.repository = cove.repository
        vm.state = MutableStateFlow<BriefsUiState>(BriefsLoading)
        vm.uiState = vm.state.asStateFlow()
        vm.load()
        assertEquals("Illness check failed", (vm.uiState.await { it !is BriefsLoading } as BriefsFailure).status.text)
        // This replaces the error queue, so the refresh that follows succeeds.
        cove.reply("GET /api/insight/illness", """{"state":"clear"}""")
        vm.refresh()
        vm.uiState.await { it is BriefsLoaded }
        // An error with no code still gives its message as the status text.
        cove.replyRaw("GET /api/insight/illness", """{"ok":false,"error":{"message":"Later"}}""")
        vm.refresh()
        // A failed refresh keeps the loaded page. It only sets refreshError, and the pending brief
        // from the first load stays in today.
        val kept = (vm.uiState.await { (it as BriefsLoaded).content.refreshError != null } as BriefsLoaded).content
        assertEquals("Later", kept.refreshError!!.text)
        assertEquals(dev.welmerio.halo.feature.insights.data.BriefState.Pending, kept.today.briefState)
    }

    @Test fun experimentsLoadThenOpenATagOnSleepScoreAndAnotherMetric() {
        Dispatchers.setMain(Dispatchers.Unconfined)
        cove.reply("GET /api/insight/experiments", """{"state":"ready","tags":[{"tag":"alcohol"}],"metrics":["sleep_score","hrv"]}""")
        // Only the two metric queries are scripted, and any other key gets 404. So open("alcohol")
        // must ask for sleep_score, the first listed metric, to reach the -6.0 difference.
        cove.reply("GET /api/insight/experiments/alcohol?metric=sleep_score", """{"tag":"alcohol","metric":"sleep_score","state":"ready","difference":-6.0}""")
        // A not_enough_nights answer still yields an experiment for hrv, which the second await
        // relies on.
        cove.reply("GET /api/insight/experiments/alcohol?metric=hrv", """{"tag":"alcohol","metric":"hrv","state":"not_enough_nights"}""")
        val vm = ExperimentsViewModel()
        vm.repository = cove.repository
        vm.state = MutableStateFlow<ExperimentsState>(ExperimentsLoading)
        vm.uiState = vm.state.asStateFlow()
        vm.load()
        vm.uiState.await { it is ExperimentsSuccess }
        vm.open("alcohol")
        val opened = (vm.uiState.await { (it as ExperimentsSuccess).selection?.experiment != null } as ExperimentsSuccess).selection!!
        assertEquals(-6.0, opened.experiment!!.difference!!, 0.0)
        vm.selectMetric("hrv")
        val other = (vm.uiState.await { (it as ExperimentsSuccess).selection?.experiment?.metric == "hrv" } as ExperimentsSuccess).selection!!
        assertEquals("hrv", other.metric)
    }
}
