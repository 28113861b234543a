/*
 * Holds a singleton instance and a shared ThrowHelpers created with kind 19.
 */
package unnamed;

public final class Defaults {
    public static final Defaults instance = new Defaults();
    public static final ThrowHelpers helpers = new ThrowHelpers((byte) 19);
}
