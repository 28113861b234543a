package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import dev.welmerio.halo.R

/**
 * The morning check-in prompt's notifications (PromptCheckWorker's prompt and RatingTapReceiver's
 * "Logged n of 5"), both on the channel `checkin_prompt` under id 18960.
 */
class PromptNotifier(context: Context) {
    @JvmField
    val notificationManager: NotificationManager = context.getSystemService(NotificationManager::class.java)!!

    /** Creates the channel; Android keeps the first one made, so calling it again changes nothing. */
    fun ensureChannel() {
        notificationManager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "Morning check-in", NotificationManager.IMPORTANCE_DEFAULT),
        )
    }

    companion object {
        const val CHANNEL_ID = "checkin_prompt"

        /** The prompt layouts' rating buttons, for ratings 1 to 5 in that order. */
        @JvmField
        val RATING_BUTTON_IDS = listOf(R.id.rating_1, R.id.rating_2, R.id.rating_3, R.id.rating_4, R.id.rating_5)
    }
}
