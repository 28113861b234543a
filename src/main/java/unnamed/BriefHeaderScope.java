/*
 * Restart block for three NodeRegistry composables, chosen by kind. When Compose recomposes the
 * scope, invoke calls the composable for that kind again with the stored target, argument and
 * flags.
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

/** Restarts of NodeRegistry: 7 BriefHeaderRow, 8 EarlyWarningCard, 9 IllnessNotEnoughNights. */
public final class BriefHeaderScope implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    /**
     * The first argument: a BriefDto for kind 7, an IllnessDto for any other kind.
     */
    public Object target;
    /**
     * A Function0 tap for kinds 7 and 8, a Modifier for any other kind.
     */
    public Object argument;
    public int changed;

    public BriefHeaderScope(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Computed once for whichever branch runs. Bit 0 makes the callee run instead of skip, and
        // the passed Integer is not read.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 7) {
            NodeRegistry.BriefHeaderRow((BriefDto) target, (Function0) argument, composer, flags);
        } else if (kind == 8) {
            NodeRegistry.EarlyWarningCard((IllnessDto) target, (Function0) argument, composer, flags);
        } else {
            // Any kind other than 7 or 8 ends up here.
            NodeRegistry.IllnessNotEnoughNights((IllnessDto) target, (Modifier) argument, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
