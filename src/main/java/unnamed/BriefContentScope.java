/*
 * Restart block of NodeRegistry.BriefContent. When Compose recomposes the scope, it calls invoke,
 * which draws the content again from the stored brief and modifier.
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

/** NodeRegistry.BriefContent's restart (kinds 0 and 1: the confidence-only and the full page). */
public final class BriefContentScope implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public BriefDto brief;
    public Modifier modifier;
    /**
     * The changed flags of the first call. invoke reuses them in place of the Integer it is
     * passed.
     */
    public int changed;

    public BriefContentScope(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Or-ing 1 sets bit 0, which makes the callee run rather than skip.
        NodeRegistry.BriefContent(brief, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
