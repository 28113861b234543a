package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import dev.welmerio.halo.feature.dashboard.data.NightDto;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.math.MathKt;

/**
 * Two lambdas of DashboardScreensKt, cases 7 and 8 of the merged IndexedLambda (its other cases
 * belong to other screens): kind 7 restarts TrendChart (first/second the swipe callbacks, third its
 * content); kind 8 is the Asleep card's content, the sleep score ring of the night (first) with its
 * contributors (second), drawn at 132.
 */
public final class CardLambda implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;

    public CardLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (kind == 7) {
            DashboardScreensKt.TrendChart((Function0) first, (Function0) second, (Function3) third, composer,
                    RecomposeScopeImplKt.updateChangedFlags(385));
            return Unit.INSTANCE;
        }
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Double sleepScore = ((NightDto) first).getSleepScore();
        Integer score = sleepScore != null ? Integer.valueOf(MathKt.roundToInt(sleepScore.doubleValue())) : null;
        ParcelAndComposeUtils.scoreRing(score, (List) second, null, 132.0F, null, composer, 3072);
        return Unit.INSTANCE;
    }
}
