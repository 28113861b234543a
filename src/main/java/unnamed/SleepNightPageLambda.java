package unnamed;

import androidx.compose.runtime.Composer;

import java.time.Instant;
import java.time.ZoneId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The Sleep screen's night page inside the swipe pager (kind 0, the only kind SleepNightScreen
 * builds; the merged class it came in is lost): the night's header with its steps to the night
 * before and after, then the night's stages (SleepNightPage).
 */
public final class SleepNightPageLambda implements Function3<Object, Composer, Integer, Unit> {
    public final byte kind;
    public DashboardUiState viewState;
    public Instant currentTime;
    public ZoneId zoneId;
    public Function0 onPrevious;
    public Function0 onNext;
    public DashboardViewState sleepActions;

    public SleepNightPageLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object boxScope, Composer composer, Integer changed) {
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        SleepNightPage.page(viewState, currentTime, zoneId, onPrevious, onNext, composer, 0);
        return Unit.INSTANCE;
    }
}
