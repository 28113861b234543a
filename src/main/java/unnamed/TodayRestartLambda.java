/*
 * Holds one Today-screen composable's arguments and its changed word, so the Compose runtime can
 * compose that function again when its scope is invalidated. invoke chooses the function by kind,
 * casts the stored arguments by position in that function's parameter order, and passes the
 * composer with flags worked out from the stored word.
 */
package unnamed;

import dev.welmerio.halo.feature.ring.sync.SyncReport;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.time.Instant;
import java.time.ZoneId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The restart blocks of the Today screen's composables (DashboardComposablesKt): when a scope is
 * invalidated, the runtime calls it to compose that function again with its arguments and the
 * forced flag. Kinds (the merged classes they came with): 13 SnapshotSectionCard
 * (RingStatusRecomposeLambda 13), 1 SleepScoreRing (ValueLambda 1), 14 DayStateSectionCard
 * (SwitchLambda2 14), 0 DashboardContent (DayRecomposeLambda 0), 2 DashboardLayout
 * (DashboardActions 1), 3 TodayCard (FloatRect 3).
 */
public final class TodayRestartLambda implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public final int changed;
    /**
     * Each case reads these by index, so the order must match the target's parameters; a wrong
     * type fails with ClassCastException at restart.
     */
    public final Object[] args;

    public TodayRestartLambda(byte kind, int changed, Object... args) {
        this.kind = kind;
        this.changed = changed;
        this.args = args;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        Object[] a = args;
        // Setting bit 0 forces the body to run instead of skipping, and updateChangedFlags adjusts
        // the argument bits for a call that is not the original one.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 13:
                DashboardComposablesKt.SnapshotSectionCard((WearerSnapshot) a[0], (DayState) a[1], (Function1) a[2], composer, flags);
                break;
            case 1:
                DashboardComposablesKt.SleepScoreRing((Double) a[0], composer, flags);
                break;
            case 14:
                DashboardComposablesKt.DayStateSectionCard((DayState) a[0], composer, flags);
                break;
            case 0:
                DashboardComposablesKt.DashboardContent((WearerSnapshot) a[0], (Instant) a[1], (ZoneId) a[2], (Function0) a[3], (SyncReport) a[4], (Function0) a[5], (ScrollState) a[6], (Function1) a[7], composer, flags);
                break;
            case 2:
                DashboardComposablesKt.DashboardLayout((DashboardContentState) a[0], (Instant) a[1], (Function0) a[2], (Modifier) a[3], (SyncReport) a[4], (Function0) a[5], (ZoneId) a[6], (ScrollState) a[7], (Function1) a[8], composer, flags);
                break;
            // Any kind other than the five named above, kind 3 included, restarts TodayCard.
            default:
                DashboardComposablesKt.TodayCard((WearerSnapshot) a[0], (DayState) a[1], (Instant) a[2], (SyncReport) a[3], (Function0) a[4], composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
