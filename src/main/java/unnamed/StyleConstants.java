/*
 * A singleton holding two shared ThrowHelpers instances, constructed with bytes 12 and 13.
 */
package unnamed;

public final class StyleConstants {
    public static final StyleConstants INSTANCE = new StyleConstants();
    public static final ThrowHelpers constantOne = new ThrowHelpers((byte) 12);
    public static final ThrowHelpers constantTwo = new ThrowHelpers((byte) 13);
}
