/*
 * Exposes the static int zero, set to 0 when the class loads.
 */
package unnamed;

abstract public class ZeroConstants {
    public static final int zero;

    static {
        zero = 0;
        for (int i = 0; i < 4; i++) {
        }
    }
}
