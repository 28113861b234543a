/*
 * Turns a tap on one of the prompt notification's rating buttons into a stored rating. onReceive
 * validates the intent, hands the rating to the app component's HttpRetrySender, posts a
 * short-lived confirmation notification, and then queues RatingSyncWorker.
 */
package dev.welmerio.halo.feature.checkin.prompt;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dev.welmerio.halo.R;

import unnamed.AppComponent;
import unnamed.ChartDimens;
import unnamed.ComponentHost;
import unnamed.Intrinsics;
import unnamed.PromptNotifier;
import unnamed.HttpRetrySender;
import unnamed.RatingTapCompanion;

/**
 * Handles the rating-button taps on the prompt notification: reads the day and rating (1 to 5) from the
 * intent, saves the rating locally, shows a brief "logged" confirmation and enqueues [RatingSyncWorker].
 */
public final class RatingTapReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent incoming) {
        // Any broadcast with another action is ignored, so the receiver acts only on rating taps.
        if (!Intrinsics.areEqual(incoming.getAction(), "dev.welmerio.halo.checkin.RATE")) return;
        String day = incoming.getStringExtra("day");
        // A missing rating extra reads as 0 and fails the 1 to 5 check below, as does a value like
        // 6; a missing day also ends the call before anything is saved.
        int rating = incoming.getIntExtra("rating", 0);
        if (day == null || rating < 1 || rating > 5) return;

        ((HttpRetrySender) ((AppComponent) ComponentHost.from(context)).httpRetrySenderProvider.get()).saveRating(rating, day);

        PromptNotifier helper = new PromptNotifier(context);
        // The channel is ensured before posting because the confirmation is built on the
        // checkin_prompt channel.
        helper.ensureChannel();
        Notification confirmation =
                new Notification.Builder(context, "checkin_prompt")
                        .setSmallIcon(R.drawable.ic_stat_halo)
                        .setColor(Intrinsics.resolveColor(ChartDimens.accent))
                        .setContentTitle("Logged " + rating + " of 5")
                        .setContentText("Thanks, saved.")
                        .setTimeoutAfter(4_000L)
                        .setAutoCancel(true)
                        .setOnlyAlertOnce(true)
                        .build();
        // A fixed id means repeated taps replace one confirmation rather than stacking, and
        // setTimeoutAfter removes it after 4 seconds.
        helper.notificationManager.notify(18960, confirmation);

        // Queued last, after the rating has already been handed to saveRating in this same call.
        RatingSyncWorker.enqueue(context);
    }

    public static final RatingTapCompanion Companion = new RatingTapCompanion();
}
