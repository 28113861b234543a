/*
 * Holds up to six captured values and, for the composable chosen by caseId, calls it with them, so
 * that a composer can invoke it again later as a two-argument lambda. Each case casts the shared
 * arg fields to its own parameter types and passes them in its own order, so field number does not
 * match parameter position. The composer and change-flag arguments come in on each call, while
 * caseId, flags and the arg fields must already be set. Every case returns Unit.INSTANCE.
 */
package unnamed;

import java.time.Instant;

public final class ArgsLambda implements ComposableLambda2 {
    public final byte caseId;

    /**
     * Change flags saved for the call; each case forwards updateChangedFlags(flags | 1), so the
     * low bit is always set, whatever the incoming $changed holds.
     */
    public int flags;

    // captured variables (used by individual cases)
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object arg4;
    public Object arg5;
    /**
     * Typed as BaseLambda rather than Object, yet case 0 casts it to Lambda0 and case 1 to
     * SlotStorage, so the stored object must satisfy the cast of the case in use.
     */
    public BaseLambda arg6;

    public ArgsLambda(byte caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (caseId) {

            case 0:
                // The incoming $changed is read but not forwarded; the stored flags are passed on
                // instead.
                final Composer $composer = (Composer) arg1;
                final int $changed = (Integer) arg2;
                InsightScreens.AskPanel(
                        (AskState) this.arg2,
                        (Lambda1) this.arg3,
                        (Lambda1) this.arg4,
                        (Lambda0) this.arg5,
                        (Lambda0) this.arg6,
                        (Modifier) this.arg1,
                        $composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1)
                );
                return Unit.INSTANCE;

            case 1:
                Composer $composer2 = (Composer) arg1;
                int i = (Integer) arg2;
                // Here arg1 is the leading Modifier parameter, whereas cases 0 and default pass
                // arg1 as the parameter just before the composer.
                ItemComposables.ItemContent(
                        (Modifier) this.arg1,
                        (ItemArrangement) this.arg2,
                        (Key2) this.arg3,
                        (VerticalAlignment) this.arg4,
                        (ItemSpec) this.arg5,
                        (SlotStorage) this.arg6,
                        $composer2,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1)
                );
                return Unit.INSTANCE;

            default: {
                final Composer $composer3 = (Composer) arg1;
                final int $changed4 = (Integer) arg2;
                // The field order differs from case 0: arg5 and arg6 come before arg4, and arg1 is
                // cast to Instant rather than Modifier.
                NodeRegistry.DayStateCard(
                        (DayState) this.arg2,
                        (Lambda1) this.arg3,
                        (Lambda0) this.arg5,
                        (Lambda0) this.arg6,
                        (Lambda0) this.arg4,
                        (Instant) this.arg1,
                        $composer3,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1)
                );
                return Unit.INSTANCE;
            }
        }
    }
}
