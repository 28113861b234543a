package unnamed;

import androidx.compose.runtime.Composer;

import java.time.Instant;
import java.time.ZoneId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The body of DashboardScreensKt.DashboardContent's surface: the nights (NightDetails) once the
 * view model has them, else the loading, signed-out or failed state (SleepStates). Kind 0 is the
 * only kind DashboardContent passes; the class it came in is lost.
 */
public final class DashboardContentBody implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public NightUiState state;
    public Instant now;
    public ZoneId zoneId;
    public Function0 onRefresh;
    public Function1 onSelectNight;
    public Function1 onSelectRange;
    public Object syncState;
    public Function0 onSync;
    public DashboardViewState viewState;

    public DashboardContentBody(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (state instanceof NightData) {
            composer.startReplaceGroup(-1);
            DashboardScreensKt.NightDetails(((NightData) state).getValue(), now, zoneId, onRefresh, onSelectNight,
                    onSelectRange, syncState, onSync, viewState, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-2);
            SleepStates.other(state, onRefresh, composer, 0);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
