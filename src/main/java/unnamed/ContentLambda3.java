/*
 * Holds the arguments for a SectionCard call and replays them when invoked with a composer,
 * calling Dispatchers.SectionCard with the stored modifier, offsets, range and mask.
 */
package unnamed;

public final class ContentLambda3 implements SuspendFunction2 {
    public Modifier modifier;
    public float offsetX;
    public float offsetY;
    public TrendRange range;
    public int flags;
    public byte mask;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Modifier modifier = this.modifier;
        float offsetX = this.offsetX;
        float offsetY = this.offsetY;
        TrendRange range = this.range;
        int flags = this.flags;
        byte mask = this.mask;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 of the stored flags is set before MathUtils.updateChangedFlags processes them; the
        // changed argument is only cast, and its value is never read.
        Dispatchers.SectionCard(modifier, offsetX, offsetY, range, composer, MathUtils.updateChangedFlags(flags | 1), mask);
        return Unit.INSTANCE;
    }
}
