package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import dev.welmerio.halo.feature.insights.data.BriefDto;
import dev.welmerio.halo.feature.insights.data.IllnessDto;
import dev.welmerio.halo.feature.insights.data.IllnessFlagDto;

import java.time.Instant;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The brief scaffold's body: the refresh button (its label set by the brief's state; held while
 * a refresh runs) and, on a past day, the way back to today.
 */
public final class BriefScaffoldScope implements Function2<Composer, Integer, Unit> {
    public boolean morning;
    public Function0 onBack;
    public BriefDto brief;
    public RefreshState refreshState;
    public Function0 onRefresh;
    public boolean nightOpen;

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        BriefWidgets.button(refreshState.text, onRefresh, !nightOpen, composer, 0);
        if (!morning) {
            composer.startReplaceGroup(-1);
            BriefWidgets.textButton("Back to today", onBack, composer, 0);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
