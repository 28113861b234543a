/*
 * Composable lambda that draws MetricCard from its modifier, width, changedFlags and mode fields.
 */
package unnamed;

public final class FloatLambda implements ComposableLambda2 {
    public fx1 modifier;
    public float width;
    public int changedFlags;
    public byte mode;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        fx1 modifier = this.modifier;
        float width = this.width;
        int changed = this.changedFlags;

        byte mode = this.mode;

        Composer2 composer = (Composer2) obj;
        ((Integer) obj2).intValue();

        // Bit 0 is set on the stored flags before updateChangedFlags, so a stored 4 is passed in
        // as 5. obj2 is unboxed and its value discarded.
        int updated = MathUtils.updateChangedFlags(changed | 1);

        HaloUtilsKt.MetricCard(modifier, width, composer, updated, mode);
        return rv3.a;
    }
}
