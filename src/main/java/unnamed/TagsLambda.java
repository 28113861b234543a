package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The tags card's content (SleepCardLambda kind 0 in the app, whose other kinds draw the
 * dashboard's day chart and drag modifier): CheckInParts.Tags.
 */
public final class TagsLambda implements Function3<ColumnScope, Composer, Integer, Unit> {
    public final byte kind;
    public CheckinUiState state;
    public LocalDate today;
    public Function1 onToggleTag;
    public Function0 onUndo;

    public TagsLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            CheckInParts.Tags(state, today, onToggleTag, onUndo, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
