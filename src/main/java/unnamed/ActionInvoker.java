package unnamed;

public final class ActionInvoker implements mz0 {
    public String label;
    public final byte kind;

    public ActionInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // changed is only null-checked; its value is not used.
        String label = this.label;
        z00 composerValue = (z00) composer;
        // Kind 0 shows info with X(1). Every other kind shows a heading with X(7).
        switch (kind) {
            case 0: {
                AddRingStepsKt.showInfo(label, composerValue, eq0.X(1));
                break;
            }
            default: {
                AddRingStepsKt.showHeading(label, composerValue, eq0.X(7));
                break;
            }
        }
        return rv3.a;
    }
}
