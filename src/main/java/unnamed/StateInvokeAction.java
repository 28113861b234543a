/*
 * Replays pa.a with the stored target, modifier and time value on a z00 composer, always passing
 * eq0.X(1), and returns rv3.a.
 */
package unnamed;

public final class StateInvokeAction implements mz0 {
    public r52 target;
    public fx1 modifier;
    public long timeMillis;

    @Override
    public final Object invoke(Object composer, Object changed) {
        z00 composer2 = (z00) composer;
        ((Integer) changed).getClass();
        pa.a(this.target, this.modifier, this.timeMillis, composer2, eq0.X(1 | 1));
        return rv3.a;
    }
}
