/*
 * Feeds six installer status intents to InstallStatusReceiver.onReceive and checks the events that
 * InstallStatusReceiver.events emits for them, in order.
 */
package dev.welmerio.halo.updater

import android.content.Intent
import android.content.pm.PackageInstaller
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.InstallFailed
import unnamed.InstallSucceeded
import unnamed.NeedsUserAction

/** The installer's status broadcasts as the events the updater collects. */
@RunWith(RobolectricTestRunner::class)
class InstallStatusReceiverTest {
    private fun failed(reason: String, cancelled: Boolean) =
        InstallFailed().apply { this.reason = reason; this.cancelled = cancelled }

    @Test fun statusesBecomeEvents() = runBlocking<Unit> {
        // Started UNDISPATCHED so the collector is already collecting before the first broadcast
        // below; take(6) ends the collection once the six expected events have arrived.
        val events = async(start = CoroutineStart.UNDISPATCHED) { InstallStatusReceiver.events.take(6).toList() }
        suspend fun receive(status: Int?, message: String? = null, prompt: Intent? = null) {
            val intent = Intent()
            if (status != null) intent.putExtra(PackageInstaller.EXTRA_STATUS, status)
            if (message != null) intent.putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, message)
            if (prompt != null) intent.putExtra(Intent.EXTRA_INTENT, prompt)
            InstallStatusReceiver().onReceive(RuntimeEnvironment.getApplication(), intent)
            // Lets the collector, which shares the runBlocking thread, take this event before the
            // next intent is sent.
            yield()
        }
        receive(PackageInstaller.STATUS_SUCCESS)
        receive(PackageInstaller.STATUS_FAILURE_ABORTED, "user declined")
        // The message is only blanks, so the expected reason is the storage text alone and the
        // message is not appended.
        receive(PackageInstaller.STATUS_FAILURE_STORAGE, "  ")
        // No status extra at all is still expected to become a failure event, not to be dropped.
        receive(null)
        receive(PackageInstaller.STATUS_PENDING_USER_ACTION, prompt = Intent("android.content.pm.action.CONFIRM_INSTALL"))
        receive(PackageInstaller.STATUS_PENDING_USER_ACTION)
        val got = events.await()
        assertEquals(InstallSucceeded, got[0])
        assertEquals(failed("Install cancelled: user declined", true), got[1])
        assertEquals(failed("Not enough storage", false), got[2])
        assertEquals(failed("Install failed (code 1)", false), got[3])
        val prompt = (got[4] as NeedsUserAction).prompt!!
        // FLAG_ACTIVITY_NEW_TASK is needed to start the prompt activity from a context that is not
        // an activity.
        assertTrue(prompt.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // A pending user action with no EXTRA_INTENT becomes a failure rather than
        // NeedsUserAction.
        assertEquals(failed("Android asked for confirmation but sent no prompt.", false), got[5])
    }
}
