/*
 * Restart block of NodeRegistry.BriefScaffold. The caller fills the public fields, and each
 * recomposition of the scope calls the scaffold again with them in its parameter order.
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

/** NodeRegistry.BriefScaffold's restart. */
public final class BriefScaffoldRestartScope implements Function2<Composer, Integer, Unit> {
    public BriefDto brief;
    public boolean morning;
    public boolean nightOpen;
    public Function0 onRefresh;
    public Function0 onBack;
    public Modifier modifier;
    public Instant now;
    public java.time.ZoneId zone;
    /**
     * The first call's changed flags, reused on restart in place of the passed Integer.
     */
    public int changed;

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Or-ing 1 sets bit 0, which makes the scaffold run rather than skip.
        NodeRegistry.BriefScaffold(brief, morning, nightOpen, onRefresh, onBack, modifier, now, zone, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
