/*
 * Stores the arguments for one call to e7.a and replays that call when invoked with a z00
 * composer. The flags go through eq0.X with bit 0 forced on, the changed argument is only checked
 * for null, and rv3.a is returned.
 */
package unnamed;

public final class LayoutInvokeAction implements mz0 {
    public e7 receiver;
    public boolean enabled;
    public xg1 state;
    public fx1 modifier;
    public jk3 scope;
    public v73 shape;
    public float scale;
    public float offset;
    public int flags;
    public short code;

    @Override
    public final Object invoke(Object composer, Object changed) {
        z00 composer2 = (z00) composer;
        ((Integer) changed).getClass();
        this.receiver
                .a(this.enabled, this.state, this.modifier, this.scope, this.shape, this.scale, this.offset, composer2,
                        eq0.X(this.flags | 1), this.code);
        return rv3.a;
    }
}
