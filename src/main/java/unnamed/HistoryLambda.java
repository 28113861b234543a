/*
 * Draws the history card's content in a column: the 14-day strip with the shown day outlined. The
 * caller fills the fields before the composer invokes it.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import java.time.LocalDate;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** The history card's content: the 14-day strip (CheckInParts.HistoryStrip) with the day shown outlined. */
public final class HistoryLambda implements Function3<ColumnScope, Composer, Integer, Unit> {
    public List items;
    public CheckinUiState state;
    public Function1 onSelectDay;
    public LocalDate today;
    public boolean backfill;

    @Override
    public Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
        // Mask 17 checks bits 0 and 4; the body is skipped only when the composer reports its
        // inputs unchanged and allows skipping.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // A null effective day is passed on as null, not as the text "null"; otherwise the
            // LocalDate goes as its ISO yyyy-MM-dd string.
            LocalDate shown = state.getEffectiveDay();
            CheckInParts.HistoryStrip(items, shown == null ? null : shown.toString(), onSelectDay, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
