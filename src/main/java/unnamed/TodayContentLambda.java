package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

import dev.welmerio.halo.feature.ring.sync.SyncReport;

import java.time.Instant;
import java.time.ZoneId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;

/**
 * The content lambdas DashboardComposablesKt hands to its cards, in the kinds of the merged
 * classes they came with (those classes' other cases belong to other screens and can't be built
 * here): 12 ComposableSwitchLambda 12 (last night),
 * 15 SwitchLambda2 15 (the score in the sleep ring), 2 WearerDayCardLambda 1 (the Today card's footer). The bodies are in TodayCards.
 */
public final class TodayContentLambda implements Function2<Composer, Integer, Unit>, Function3<Object, Composer, Integer, Unit>, FunctionBase<Unit> {
    public final byte kind;
    public final Object[] args;

    public TodayContentLambda(byte kind, Object... args) {
        this.kind = kind;
        this.args = args;
    }

    /** The arity Kotlin checks before calling: scoped content (12) takes three arguments. */
    @Override
    public int getArity() {
        return kind == 12 ? 3 : 2;
    }

    /** Kinds 15 and 2: (composer, changed). */
    @Override
    public Unit invoke(Composer composer, Integer changed) {
        Object[] a = args;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            switch (kind) {
                case 15:
                    TodayCards.ScoreText((Integer) a[0], composer, 0);
                    break;
                default:
                    TodayCards.SyncFooter((SyncReport) a[0], (Function0) a[1], (DayState) a[2], (WearerSnapshot) a[3], (Instant) a[4], (String) a[5], composer, 0);
                    break;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** Kind 12: (column scope, composer, changed). */
    @Override
    public Unit invoke(Object scope, Composer composer, Integer changed) {
        Object[] a = args;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            TodayCards.LastNightCard((DayState) a[0], composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
