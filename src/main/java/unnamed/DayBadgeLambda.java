/*
 * Holds the arguments of one DayBadge call and replays it. invoke passes the stored fields, with
 * obj as the z00 and changed with its low bit set through eq0.X, and returns rv3.a.
 */
package unnamed;

public final class DayBadgeLambda implements mz0 {
    public byte changed;
    public byte defaults;
    public wy0 onClick;
    public fx1 style;
    public String text;
    public boolean value;
    public boolean visible;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        DayBadgeKt.DayBadge(this.text, this.value, this.onClick, this.style, this.visible, (z00) obj, eq0.X(this.changed | 1), this.defaults);
        return rv3.a;
    }
}
