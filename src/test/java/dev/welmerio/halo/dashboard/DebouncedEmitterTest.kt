/*
 * Three polls whose summarized_at reads the same, the same, then new give two emissions from
 * DebouncedEmitter over three requests, so an unchanged time emits nothing.
 */
package dev.welmerio.halo.dashboard

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.DebouncedEmitter

class DebouncedEmitterTest : DashboardHarness() {
    private fun overview(summarizedAt: String) =
        reply("""{"wearers":[{"user_id":7,"is_self":true,"summarized_at":"$summarizedAt"}]}""")

    @Test fun emitsNowAndAgainOnceCoveSummarizedAnew() = runTest {
        overview("10:00")
        overview("10:00")
        overview("10:05")
        val emitter = DebouncedEmitter(repository)
        assertEquals(2, flow<Unit> { emitter(this, 0L) }.toList().size)
        assertEquals(3, server.requestCount)
    }
}
