/*
 * Re-runs NodeRegistry.IllnessFlagRow when its recompose scope restarts, using the arguments and
 * change flags of the earlier call kept in its fields.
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

/** NodeRegistry.IllnessFlagRow's restart (kind 2). */
public final class FlowStateLambda implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public IllnessFlagDto flag;
    public boolean open;
    public String warnError;
    public Function0 onMarkRead;
    public Function0 onDismiss;
    public Modifier modifier;
    public int changed;

    public FlowStateLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The Integer argument is ignored. The stored changed flags get their lowest bit set,
        // which makes the row run rather than skip, and updateChangedFlags adjusts them for a
        // restart before they are passed on.
        NodeRegistry.IllnessFlagRow(flag, open, warnError, onMarkRead, onDismiss, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
