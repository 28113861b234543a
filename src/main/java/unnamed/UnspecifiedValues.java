/*
 * Holds a singleton and a shared UNSPECIFIED AnchorRange made of four NaN values. NaN never equals
 * itself, so these values must be checked with isNaN, not ==.
 */
package unnamed;

public final class UnspecifiedValues {
    public static final UnspecifiedValues INSTANCE;
    public static final AnchorRange UNSPECIFIED;

    static {
        INSTANCE = new UnspecifiedValues();
        UNSPECIFIED = new AnchorRange(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    }
}
