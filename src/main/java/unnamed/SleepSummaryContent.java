package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of DashboardScreensKt.SleepSummaryCard. Kind 2 is registered when no night is
 * selected, kind 3 otherwise; both compose the card again.
 */
public final class SleepSummaryContent implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public DashboardUiState night;
    public DashboardViewState viewState;
    public int changed;

    public SleepSummaryContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        DashboardScreensKt.SleepSummaryCard(night, viewState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
