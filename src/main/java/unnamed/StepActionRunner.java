/*
 * Zero-argument callback that calls action with an argument fixed by variant and returns Unit: 1
 * passes ViewMode.Steps, 2 passes FALSE, 3 passes TRUE, and 0 or any other value passes null.
 */
package unnamed;

// One class serves several callbacks; the variant picks the argument passed on.
public final class StepActionRunner implements Function0 {
    /**
     * Must be set before invoke, because every branch calls it without a null check.
     */
    public Function1 action;
    public final byte variant;

    public StepActionRunner(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Function1 action = this.action;
        switch (variant) {
            case 0:
                {
                    action.invoke(null);
                    return unit;
                }
            case 1:
                {
                    action.invoke(ViewMode.Steps);
                    return unit;
                }
            case 2:
                {
                    action.invoke(Boolean.FALSE);
                    return unit;
                }
            case 3:
                {
                    action.invoke(Boolean.TRUE);
                    return unit;
                }
            default:
                {
                    action.invoke(null);
                    return unit;
                }
        }
    }
}
