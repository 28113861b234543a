/*
 * Function2 adapter that renders label through one of five AddRingStepsKt text composables, chosen
 * by kind. Kind 0 uses bodyText, 1 attentionNote, 2 stepTitle, 3 goodNote, and any other value
 * failedNote. Every branch passes the stored flags, with bit 0 set, through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextActionLambda implements Function2 {
    /**
     * Fixed at construction. Values above 3, and negative bytes, all fall through to failedNote.
     */
    public final byte kind;
    /**
     * flags and label are assigned after construction, and a null label reaches the composable as
     * null.
     */
    public byte flags;
    public String label;

    public TextActionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        byte kind = this.kind;
        // Every branch returns Unit.INSTANCE.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                String label = this.label;
                byte flags2 = this.flags;
                // The first argument must be a Composer, or the cast throws ClassCastException.
                Composer composer2 = (Composer) composer;
                ((Integer) flags).getClass();
                // OR-ing with 1 sets bit 0 of the stored flags before updateChangedFlags. For example, 4
                // becomes 5.
                AddRingStepsKt.bodyText(label, composer2, RecomposeScopeImplKt.updateChangedFlags(flags2 | 1));
                break;
            }
            case 1: {
                String label = this.label;
                byte flags2 = this.flags;
                Composer composer2 = (Composer) composer;
                ((Integer) flags).getClass();
                AddRingStepsKt.attentionNote(label, composer2, RecomposeScopeImplKt.updateChangedFlags(flags2 | 1));
                break;
            }
            case 2: {
                String label = this.label;
                byte flags2 = this.flags;
                Composer composer2 = (Composer) composer;
                ((Integer) flags).getClass();
                AddRingStepsKt.stepTitle(label, composer2, RecomposeScopeImplKt.updateChangedFlags(flags2 | 1));
                break;
            }
            case 3: {
                String label = this.label;
                byte flags2 = this.flags;
                Composer composer2 = (Composer) composer;
                ((Integer) flags).getClass();
                AddRingStepsKt.goodNote(label, composer2, RecomposeScopeImplKt.updateChangedFlags(flags2 | 1));
                break;
            }
            default: {
                String label = this.label;
                byte flags2 = this.flags;
                Composer composer2 = (Composer) composer;
                ((Integer) flags).getClass();
                AddRingStepsKt.failedNote(label, composer2, RecomposeScopeImplKt.updateChangedFlags(flags2 | 1));
                break;
            }
        }
        return unit;
    }
}
