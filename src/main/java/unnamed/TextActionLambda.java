package unnamed;

/**
 * kind 0 to 3 show body, warning, caption and success. Any other kind shows failure, each with
 * label.
 */
public final class TextActionLambda implements ComposableLambda2 {
    public final byte kind;
    public byte flags;
    public String label;

    public TextActionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        byte kind = this.kind;
        rv3 unit = rv3.a;
        switch (kind) {
            case 0: {
                String label = this.label;
                byte flags2 = this.flags;
                Composer2 composer2 = (Composer2) composer;
                ((Integer) flags).getClass();
                // OR-ing with 1 sets bit 0 of the stored flags before eq0.X. For example, 4
                // becomes 5.
                AddRingStepsKt.showBody(label, composer2, eq0.X(flags2 | 1));
                break;
            }
            case 1: {
                String label = this.label;
                byte flags2 = this.flags;
                Composer2 composer2 = (Composer2) composer;
                ((Integer) flags).getClass();
                AddRingStepsKt.showWarning(label, composer2, eq0.X(flags2 | 1));
                break;
            }
            case 2: {
                String label = this.label;
                byte flags2 = this.flags;
                Composer2 composer2 = (Composer2) composer;
                ((Integer) flags).getClass();
                AddRingStepsKt.showCaption(label, composer2, eq0.X(flags2 | 1));
                break;
            }
            case 3: {
                String label = this.label;
                byte flags2 = this.flags;
                Composer2 composer2 = (Composer2) composer;
                ((Integer) flags).getClass();
                AddRingStepsKt.showSuccess(label, composer2, eq0.X(flags2 | 1));
                break;
            }
            default: {
                String label = this.label;
                byte flags2 = this.flags;
                Composer2 composer2 = (Composer2) composer;
                ((Integer) flags).getClass();
                AddRingStepsKt.showFailure(label, composer2, eq0.X(flags2 | 1));
                break;
            }
        }
        return unit;
    }
}
