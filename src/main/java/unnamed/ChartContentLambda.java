/*
 * Composable lambda that forwards its seven fields and the composer to MathHelper.chartContent.
 * The incoming change flags are read but ignored, and the flags from updateChangedFlags(49) are
 * passed instead, so all fields must be set before invoke.
 */
package unnamed;

public final class ChartContentLambda implements ComposableLambda2 {
    public PackedSizeSource textLayout;
    public boolean isEnabled;
    public ChartColors colors;
    public boolean isLeading;
    public long packedSize;
    public float strokeWidth;
    public Modifier modifier;

    @Override // unnamed.ComposableLambda2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        MathHelper.chartContent(this.textLayout, this.isEnabled, this.colors, this.isLeading, this.packedSize, this.strokeWidth, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
