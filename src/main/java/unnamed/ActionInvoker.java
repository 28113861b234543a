/*
 * Renders one text label as a composable call: kind 0 sends label to AddRingStepsKt.busyLine, and
 * every other kind sends it to AddRingStepsKt.sectionHeading. The label field is read on each
 * invoke, so it must be set before the composer calls this.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
    public String label;
    public final byte kind;

    public ActionInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        String label = this.label;
        Composer composerValue = (Composer) composer;
        switch (kind) {
            case 0: {
                AddRingStepsKt.busyLine(label, composerValue, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            default: {
                AddRingStepsKt.sectionHeading(label, composerValue, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
