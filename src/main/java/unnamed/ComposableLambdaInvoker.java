/*
 * Calls Ranges.apply with the stored label, state, seed and enabled values, the composer, and
 * flags with bit 0 set passed through MathUtils.adjustFlags, then returns the unit value.
 */
package unnamed;

public final class ComposableLambdaInvoker implements ComposableLambda2 {
    public String label;
    public LabelState state;
    public long seed;
    public boolean enabled;
    public int flags;

    @Override
    public final Object invoke(Object composer, Object changed) {
        Ranges.apply(label, state, seed, enabled, (Composer2) composer, MathUtils.adjustFlags(flags | 1));
        return UnitValue.INSTANCE;
    }
}
