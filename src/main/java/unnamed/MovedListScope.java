/*
 * Composes NodeRegistry.MovedList again from the stored list when Compose restarts this scope. The
 * kind passed to the constructor is stored, but invoke runs the same call whatever it holds.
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

/** NodeRegistry.MovedList's restart (kinds 3, empty, and 4). */
public final class MovedListScope implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    /**
     * Must be set before the restart runs, because invoke passes it on as it is.
     */
    public List moved;

    public MovedListScope(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Mask 1 forces MovedList to run rather than skip; the Integer that Compose passes in is
        // not used.
        NodeRegistry.MovedList(moved, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
