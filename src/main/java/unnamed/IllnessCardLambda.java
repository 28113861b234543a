/*
 * A no-argument callback that calls the day-selection callback with null. This takes the brief
 * page off a picked past day, because InsightsState.currentBrief falls back to today's brief when
 * selectedDay is null.
 */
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

/** Kind 4: the brief page's way back to today: onSelectDay(null). */
public final class IllnessCardLambda implements Function0<Unit> {
    public final byte kind;
    public Function1 callback;

    public IllnessCardLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // callback must be set before the first call.
        callback.invoke(null);
        return Unit.INSTANCE;
    }
}
