/*
 * Runs DashboardScreensKt.NightDetails again when Compose restarts its recompose scope. It passes
 * back the nine arguments and the changed mask held in its fields, so these must match the call
 * being restarted.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.time.Instant;
import java.time.ZoneId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart block of DashboardScreensKt.NightDetails. */
public final class NightDetailsRestart implements Function2<Composer, Integer, Unit> {
    public DashboardUiState night;
    public Instant now;
    public ZoneId zoneId;
    public Function0 onRefresh;
    public Function1 onSelectNight;
    public Function1 onSelectRange;
    public Object syncState;
    public Function0 onSync;
    public DashboardViewState viewState;
    /**
     * The changed mask of the original NightDetails call.
     */
    public int changed;

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // OR-ing in 1 forces the rerun: a stored mask of 6 goes in as 7 before updateChangedFlags
        // adjusts it for the restart.
        DashboardScreensKt.NightDetails(night, now, zoneId, onRefresh, onSelectNight, onSelectRange, syncState, onSync,
                viewState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
