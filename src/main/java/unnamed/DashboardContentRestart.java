/*
 * Compose calls this block to recompose DashboardScreensKt.DashboardContent on its own, and each
 * invoke passes the stored fields back as its arguments.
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

/** The restart block of DashboardScreensKt.DashboardContent: composes it again with the values it last resolved. */
public final class DashboardContentRestart implements Function2<Composer, Integer, Unit> {
    public NightUiState state;
    public Instant now;
    public Function0 onRefresh;
    public Function1 onSelectNight;
    public Function1 onSelectRange;
    public androidx.compose.ui.Modifier modifier;
    public Object syncState;
    public Function0 onSync;
    public DashboardViewState viewState;
    public ZoneId zoneId;

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The incoming changed value is ignored in favor of flags built from 1, which marks the
        // call as forced so DashboardContent recomposes instead of skipping.
        DashboardScreensKt.DashboardContent(state, now, onRefresh, onSelectNight, onSelectRange, modifier, syncState,
                onSync, viewState, zoneId, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
