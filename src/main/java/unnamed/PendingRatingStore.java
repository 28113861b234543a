/*
 * Persists at most one pending day rating in SharedPreferences under three keys. getPending
 * rebuilds it only when all parts are present and valid. clearPending removes all three keys
 * together, but only for the day now stored. Both methods lock this instance, so a clear cannot
 * interleave with a read.
 */
package unnamed;

import android.content.SharedPreferences;

import java.lang.invoke.VarHandle;

import kotlin.jvm.internal.Intrinsics;

public final class PendingRatingStore {
    public SharedPreferences prefs;

    private static final PendingRatingStoreCompanion Companion = new PendingRatingStoreCompanion();

    public final synchronized void clearPending(PendingDay day) {
        day.getClass();
        // A null day fails at getClass. Nothing is removed unless the stored pending entry equals
        // the given one, so clearing an older day leaves a newer entry intact.
        if (Intrinsics.areEqual(getPending(), day)) {
            // commit writes synchronously, so a getPending that follows sees the removal.
            prefs.edit().remove("pending_day").remove("pending_rating").remove("pending_rated_at").commit();
        }
    }

    public final synchronized PendingDay getPending() {
        SharedPreferences preferences = this.prefs;
        String key = "pending_day";
        PendingDay pending = null;
        String day = preferences.getString(key, (String) null);
        if (day == null) {
            return null;
        } else {
            // A missing rating reads as 0, which the range check below rejects.
            int rating = this.prefs.getInt("pending_rating", 0);
            key = "pending_rated_at";
            String ratedAt = this.prefs.getString(key, (String) null);
            if (ratedAt == null) {
                return null;
            } else {
                boolean validRating;
                // Accepts ratings 1 through 5; for example, a stored 6 or a missing rating yields
                // null even when the day and time strings exist.
                if (1 <= rating && rating < 6) {
                    validRating = true;
                } else {
                    validRating = false;
                }

                if (validRating) {
                    PendingDay created = new PendingDay();
                    created.day = day;
                    created.rating = rating;
                    created.ratedAt = ratedAt;
                    VarHandle.storeStoreFence();
                    pending = created;
                }

                return pending;
            }
        }
    }
}
