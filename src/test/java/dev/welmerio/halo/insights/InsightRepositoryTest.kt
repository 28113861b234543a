/*
 * Exercises the insight repository against canned server replies, with one test per endpoint
 * group. The groups are briefs, the illness warning and its dismissal, ask threads, experiments,
 * and how ErrorWrapper describes a refused or unreachable call. Replies are keyed by method and
 * path, and cove.requests records each call in the order it arrives.
 */
package dev.welmerio.halo.insights

import dev.welmerio.halo.feature.insights.data.BriefState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.ErrorWrapper
import unnamed.ExperimentState
import unnamed.IllnessState

/** InsightRepository over Cove's api/insight endpoints. */
class InsightRepositoryTest {
    private val cove = InsightServer()
    private val repo = cove.repository

    @After fun stop() = cove.server.shutdown()

    @Test fun briefOfTodayAndTheDaysBefore() = runBlocking {
        // The single brief for today, with state ready.
        cove.reply("GET /api/insight/brief", """{"day":"2026-12-16","state":"ready","text":"Slept well"}""")
        cove.reply(
            "GET /api/insight/briefs",
            """{"briefs":[{"day":"2026-12-15","state":"pending"},{"day":"2026-12-14","state":"thin"},
               {"day":"2026-12-13","state":"failed"},{"day":"2026-12-12","state":"not_enough_nights"},
               {"day":"2026-12-11","state":"no_data"}]}""",
        )
        assertEquals(BriefState.Ready, repo.fetchBrief()!!.briefState)
        // Each state string maps to its own BriefState, and the list keeps the server's order.
        assertEquals(
            listOf(BriefState.Pending, BriefState.Thin, BriefState.Failed, BriefState.NotEnoughNights, BriefState.NoData),
            repo.fetchBriefs().briefs.map { it.briefState },
        )
        // Exactly these two requests are made, in call order.
        assertEquals(listOf("GET /api/insight/brief", "GET /api/insight/briefs"), cove.requests)
    }

    @Test fun illnessWarningWithHistoryAndDismiss() = runBlocking {
        cove.reply(
            "GET /api/insight/illness",
            """{"state":"flagged","current":{"day":"2026-12-16","score":2.5},"history":[{"day":"2026-11-02"}]}""",
        )
        // The dismiss path includes the flagged day, and the reply carries the dismissal time.
        cove.reply("POST /api/insight/illness/2026-12-16/dismiss", """{"day":"2026-12-16","dismissed_at":"2026-12-16T08:00:00Z"}""")
        val illness = repo.fetchIllness()!!
        assertEquals(IllnessState.Flagged, illness.illnessState)
        assertEquals(listOf("2026-11-02"), illness.history.map { it.day })
        // The day to dismiss is taken from the current warning, so it matches the path queued
        // above.
        assertEquals("2026-12-16T08:00:00Z", repo.dismissInsight(illness.current!!.day).dismissedAt)
    }

    @Test fun askThreadsStartAndFollowUp() = runBlocking {
        // In the thread list, messages is a count and pending is a flag. In a single thread,
        // messages is a list.
        cove.reply("GET /api/insight/threads", """{"threads":[{"id":4,"title":"HR","messages":2,"pending":true}]}""")
        cove.reply("POST /api/insight/threads", """{"id":5,"messages":[{"id":1,"question":"Why?"}]}""")
        cove.reply("POST /api/insight/threads/5/messages", """{"id":5,"messages":[{"id":1,"status":"answered"},{"id":2}]}""")
        cove.reply("GET /api/insight/threads/5", """{"id":5,"messages":[{"id":1,"status":"answered"}]}""")
        assertTrue(repo.fetchThreads().threads.single().pending)
        // The new thread's only message has no status, and it still counts as pending.
        assertTrue(repo.startThread("Why?").hasPending)
        // The follow-up, the last message, still waits for its answer.
        assertTrue(repo.followUp(5, "And now?").hasPending)
        // Once its only message is answered, the thread has nothing pending.
        assertFalse(repo.fetchThread(5).hasPending)
        // Requests arrive in the order list, start, follow-up, fetch, so the third request is the
        // follow-up. Its body carries only the question.
        assertEquals("""{"question":"And now?"}""", cove.server.run { takeRequest(); takeRequest(); takeRequest().body.readUtf8() })
    }

    @Test fun experimentsListAndOneTagAgainstAMetric() = runBlocking {
        cove.reply("GET /api/insight/experiments", """{"state":"ready","tags":[{"tag":"alcohol","nights_with":6}],"metrics":["hrv"]}""")
        // The tag goes in the path and the metric in the query, and not_enough_nights maps to
        // NotEnoughNights.
        cove.reply("GET /api/insight/experiments/alcohol?metric=hrv", """{"tag":"alcohol","metric":"hrv","state":"not_enough_nights","n_with":2}""")
        assertEquals("alcohol", repo.fetchExperiments().tags.single().tag)
        assertEquals(ExperimentState.NotEnoughNights, repo.fetchExperiment("alcohol", "hrv")!!.experimentState)
    }

    @Test fun refusedReplyAndDeadServerReadAsStatus() = runBlocking {
        // replyRaw sends the body as written: an envelope with ok set to false and an error code
        // and message.
        cove.replyRaw("GET /api/insight/illness", """{"ok":false,"error":{"code":"insight.off","message":"Not switched on"}}""")
        // The error's message becomes the description text. unreachable stays false because the
        // server did answer.
        val refused = ErrorWrapper.describe(runCatching { repo.fetchIllness() }.exceptionOrNull()!!)
        assertEquals("Not switched on", refused.text)
        assertFalse(refused.unreachable)
        // After shutdown the next call cannot connect, and that failure is described as
        // unreachable.
        cove.server.shutdown()
        assertTrue(ErrorWrapper.describe(runCatching { repo.fetchThreads() }.exceptionOrNull()!!).unreachable)
    }
}
