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
 * content); kind 8 is the Asleep card's content, the sleep score of the night (first) with its
 * contributors (second).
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
        // The ring (ParcelAndComposeUtils.scoreRing, drawn at 132) waits for ParcelAndComposeUtils.kt;
        // until then the score and its parts are listed.
        SleepScoreParts.show(score, (List) second, composer, 0);
        return Unit.INSTANCE;
    }
}
