package unnamed;

import androidx.compose.runtime.Composer;

import java.time.Instant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The content under the Sleep screen's empty night (kind 2, the only kind SleepNightScreen builds;
 * the merged class it came in is lost): the sync state ([onNavigate], whether the ring syncs now)
 * and "Sync now" ([onOpenDetails]).
 */
public final class HeaderLambda implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public Object onNavigate;
    public Function0 onOpenDetails;
    public DashboardUiState viewState;
    public Instant currentTime;

    public HeaderLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        UiHelpers.syncPrompt(onNavigate, onOpenDetails, viewState, currentTime, composer, 0);
        return Unit.INSTANCE;
    }
}
