/*
 * Checks that PromptNotifier creates the checkin_prompt channel. It also inflates both prompt
 * layouts from RemoteViews, as the system would, and reads the buttons in RATING_BUTTON_IDS order,
 * which must give labels 1 to 5.
 */
package dev.welmerio.halo.checkin

import android.content.Context
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import dev.welmerio.halo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.PromptNotifier

/** The prompt's channel, and its two RemoteViews layouts with the five rating buttons in order. */
@RunWith(RobolectricTestRunner::class)
class PromptNotifierTest {
    private val ctx = ApplicationProvider.getApplicationContext<Context>()

    @Test fun channelAndRatingButtons() {
        val notifier = PromptNotifier(ctx)
        notifier.ensureChannel()
        assertEquals("checkin_prompt", notifier.notificationManager.getNotificationChannel("checkin_prompt").id)
        // Every id must resolve in both layouts, since the prompt's collapsed and expanded views
        // are each built from one of them.
        for (layout in listOf(R.layout.checkin_prompt, R.layout.checkin_prompt_compact)) {
            val view = RemoteViews(ctx.packageName, layout).apply(ctx, FrameLayout(ctx))
            val labels = PromptNotifier.RATING_BUTTON_IDS.map { view.findViewById<TextView>(it)!!.text.toString() }
            assertEquals(listOf("1", "2", "3", "4", "5"), labels)
        }
    }
}
