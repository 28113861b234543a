package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of the Sleep screen's route (DashboardScreensKt.DashboardRoute). The source
 * keeps it as case 12 of the merged LambdaDispatcher, whose other cases belong to other screens;
 * this class holds that one case under the kind the route passes.
 */
public final class ScreenRestartLambda implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public SleepViewModel viewModel;

    public ScreenRestartLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        DashboardScreensKt.DashboardRoute(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
