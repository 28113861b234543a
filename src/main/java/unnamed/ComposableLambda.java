package unnamed;

import java.time.Instant;

public final class ComposableLambda implements SuspendFunction2 {
    public BooleanSupplier captured1;
    public ComposeCallback captured2;

    public ComposeCallback captured3;

    public BooleanSupplier captured4;

    public Object captured5;

    public Object captured6;

    public Object captured7;
    /**
     * kind picks the target: 0 for CheckInSurface, 1 for briefContent, any other value for
     * experimentsContent.
     */
    public final byte kind;

    public ComposableLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(final Object composerArg, final Object changedArg) {
        // Captured fields are cast to the target's parameter types, so they must be filled to
        // match kind. A mismatch throws ClassCastException.
        byte currentKind = kind;
        Unit unit = Unit.INSTANCE;
        switch (currentKind) {
            case 0: {
                // This target receives updateChangedFlags(9), while the others receive
                // updateChangedFlags(1).
                CheckInScreenKt.CheckInSurface((CounterState)captured5, (ComposeCallback)captured2, (ComposeCallback)captured3, (BooleanSupplier)captured1, (ComposeCallback)captured6, (BooleanSupplier)captured4, (Modifier)captured7, (Composer)composerArg, MathUtils.updateChangedFlags(9));
                return unit;
            } case 1: {
                HomeScreens.briefContent((BriefState)captured5, (BooleanSupplier)captured1, (ComposeCallback)captured2, (ComposeCallback)captured3, (BooleanSupplier)captured4, (SessionConfig)captured6, (Instant)captured7, (Composer)composerArg, MathUtils.updateChangedFlags(1));
                return unit;
            }

            default: {
                // Unlike kind 1, captured4 comes before captured3 here, and captured6 must be a
                // BooleanSupplier.
                HomeScreens.experimentsContent((ExperimentsState)captured5, (BooleanSupplier)captured1, (ComposeCallback)captured2, (BooleanSupplier)captured4, (ComposeCallback)captured3, (BooleanSupplier)captured6, (SessionConfig)captured7, (Composer)composerArg, MathUtils.updateChangedFlags(1));
                return unit;
            }
        }
    }
}
