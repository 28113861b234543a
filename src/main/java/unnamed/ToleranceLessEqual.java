/*
 * Tests whether a Double is at most base plus tolerance millionths, e.g. base 2, tolerance 3 gives
 * 2.000003.
 */
package unnamed;

public final class ToleranceLessEqual implements Action1 {
    public double base;
    public double tolerance;
@Override
public final Object invoke(Object p1) {
    return (Double) p1 <= base + tolerance * 1.0E-6;
}
}
