/*
 * Re-runs ChartDrawing.renderChart with the stored composer, content and force flag, the incoming
 * Composer2, and changed with its low bit set.
 */
package unnamed;

public final class RecomposeLambda implements ComposableLambda2 {
    public fx1 composer;
    public ComposableLambda2 content;
    public int changed;
    public boolean force;
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        fx1 composer = this.composer;
        ComposableLambda2 content = this.content;
        int changed = this.changed;
        int force = this.force ? 1 : 0;
        Composer2 it = (Composer2) composerArg;
        ((Integer) changedArg).getClass();
        ChartDrawing.renderChart(composer, content, it, MathUtils.updateChangedFlags(changed | 1), force);
        return Unit.INSTANCE;
    }
}
