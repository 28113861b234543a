package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Kind 4: the "Back to this morning" action of a backfilled day (LambdaDispatcher 4 in the app);
 * kind 5: CheckInScreen's restart (LambdaDispatcher 5). LambdaDispatcher's other cases belong to
 * other screens, so these two stand here.
 */
public final class CaptureLambda implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public Object target;

    public CaptureLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (kind == 5) {
            CheckInScreenKt.CheckInScreen((CheckinViewModel) target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        } else if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            CheckInParts.BackToToday((Function1) target, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
