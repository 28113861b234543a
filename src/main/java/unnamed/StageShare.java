/*
 * Holds a sleep stage, an optional count of seconds and a history list; equality and hashing cover
 * all three fields.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class StageShare {

    public final SleepStage stage;
    public final Integer seconds;
    public final ArrayList history;

    public StageShare(SleepStage stage, Integer seconds, ArrayList history) {
        this.stage = stage;
        this.seconds = seconds;
        this.history = history;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StageShare)) {
            return false;
        }
        StageShare sleepStage = (StageShare) other;
        // stage is compared by reference. seconds may be null on either side. history uses
        // ArrayList equals, which compares elements in order.
        return this.stage == sleepStage.stage && Intrinsics.areEqual(this.seconds, sleepStage.seconds) && this.history.equals(sleepStage.history);
    }

    @Override
    public final int hashCode() {
        // Example: a stage hash of 7, seconds 10 and an empty history (hash 1) give (7 × 31 + 10)
        // × 31 + 1 = 7038; a null seconds counts as 0.
        int iHashCode = stage.hashCode() * 31;
        Integer num = this.seconds;
        return this.history.hashCode() + ((iHashCode + (num == null ? 0 : num.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "StageShare(stage=" + this.stage + ", seconds=" + this.seconds + ", history=" + this.history + ")";
    }
}
