/*
 * Compose reruns this restart block to recompose NodeRegistry.IllnessCard on its own. It replays
 * the arguments saved in its fields from the last composition.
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

/** NodeRegistry.IllnessCard's restart (kind 2). */
public final class IllnessCardScope implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public InsightsState state;
    public Function1 onMarkRead;
    public Function0 onJustBorrowing;
    public Function0 onDismiss;
    public Function0 onPickDoctor;
    public Instant now;
    /**
     * The changed flags of the call that saved these arguments.
     */
    public int changed;

    public IllnessCardScope(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // OR-ing in bit 1 marks the rerun as forced, and updateChangedFlags adapts the saved flags
        // for a restart. The composer's own int argument is not read, because the saved flags take
        // its place.
        NodeRegistry.IllnessCard(state, onMarkRead, onJustBorrowing, onDismiss, onPickDoctor, now, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
