/*
 * Holds the arguments of one SyncStatusButton call in public fields and replays them on invoke.
 * The composer comes from the first argument. The second must be a non-null Integer, but its value
 * is unused. delay is widened from short to long.
 */
package unnamed;

public final class ComposableInvokerLambda implements ComposableLambda2 {
    public NullableResult status;
    public wy0 onClick;
    public cx1 modifier;
    public String label;
    public String detail;
    public boolean enabled;
    public boolean busy;
    public short delay;
    public int changedFlags;
    public short defaults;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        NullableResult status = this.status;
        wy0 callback = this.onClick;
        cx1 modifier = this.modifier;
        String label = this.label;
        String detail = this.detail;
        boolean enabled = this.enabled;
        boolean busy = this.busy;
        long delay = this.delay;
        int changedFlags = this.changedFlags;
        short defaults = this.defaults;
        Composer2 composer = (Composer2) arg1;
        ((Integer) arg2).getClass();
        // changedFlags | 1 sets the lowest bit before updateChangedFlags, e.g. 6 becomes 7.
        SyncViews.SyncStatusButton(status, callback, modifier, label, detail, enabled, busy, delay, composer,
                StringHelper.updateChangedFlags(changedFlags | 1), defaults);
        return rv3.a;
    }
}
