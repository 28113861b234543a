package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;
import kotlin.math.MathKt;

/**
 * The callbacks, effects and restart block DashboardComposablesKt.DashboardScreen remembers, in
 * the kinds of the merged classes it came with (their other cases belong to other screens):
 * InitialStateLambda 26, JobStateLambda 0 and 1, LifecycleEffectLambda 18, DispatchLambda 13, 14
 * and 15, MethodReferenceLambda 19, 20 and 21, DownloadLaunchContinuation 3 and 4, SwitchLambda3
 * 27; 22 is TextClassifierSessionCoroutine 1, 5 ValueLambda 0 (the score in the day's card), 6
 * ScoreSemanticsLambda 1. The route is the saved "TAB|day" of the day detail.
 */
public final class TodayScreenLambda implements Function0<Object>, Function1<Object, Object>, Function2<Object, Object, Object>, FunctionBase<Object> {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TodayScreenLambda(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /**
     * The arity of the kind's own function, which Kotlin checks before it runs the effects (3, 4,
     * 22) as suspend blocks (scope, continuation).
     */
    @Override
    public int getArity() {
        switch (kind) {
            case 3: case 4: case 5: case 22: case 27:
                return 2;
            case 6: case 13: case 14: case 15:
                return 1;
            default:
                return 0;
        }
    }

    /** Kinds 26, 0, 1, 18, 19, 20, 21. */
    @Override
    public Object invoke() {
        switch (kind) {
            case 26:
                // No day detail open at first.
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 0:
            case 1:
                // Back from the day detail: the route is dropped.
                ((MutableState) second).setValue(null);
                return Unit.INSTANCE;
            case 18:
                ((DashboardViewModel) first).refreshIfStale();
                return Unit.INSTANCE;
            case 19:
                ((CollectionJob) first).refresh();
                return Unit.INSTANCE;
            case 20:
                ((DashboardViewModel) first).refresh();
                return Unit.INSTANCE;
            default:
                ((DashboardViewModel) first).syncNow();
                return Unit.INSTANCE;
        }
    }

    /** Kinds 13, 14, 15: open a route; first the fixed part, second the route state. */
    @Override
    public Object invoke(Object arg) {
        if (kind == 6) {
            // The score ring reads as one element; the wording is worked out from the ring's text.
            SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) arg, "Sleep score " + MathKt.roundToInt((Double) first));
            return Unit.INSTANCE;
        }
        MutableState route = (MutableState) second;
        switch (kind) {
            case 13:
                route.setValue(((Enum) first).name() + "|" + arg);
                break;
            default:
                route.setValue(((Enum) arg).name() + "|" + first);
                break;
        }
        return Unit.INSTANCE;
    }

    /** Kind 27 restarts the screen (composer, changed); kinds 3, 4, 22 are effects (scope, continuation). */
    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 5: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    DashboardComposablesKt.SleepScoreRing((Double) first, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 27:
                DashboardComposablesKt.DashboardScreen((DashboardViewModel) first, (CollectionJob) second, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 3:
                // A new dashboard state while a day is open: the open day is loaded again.
                if (((State) second).getValue() instanceof DashboardContentLoaded && ((MutableState) third).getValue() != null) {
                    ((CollectionJob) first).refresh();
                }
                break;
            case 4:
                // The route's day of the loaded wearer is fetched.
                if (first != null && second != null) {
                    ((CollectionJob) third).load((String) ((Pair) first).getSecond());
                }
                break;
            default:
                // The local day changed (or the screen came up): refresh unless just done.
                ((DashboardViewModel) first).refreshIfStale();
                break;
        }
        return Unit.INSTANCE;
    }
}
