/*
 * Provides one shared empty instance through the EMPTY constant.
 */
package unnamed;

public final class ZeroInsets extends ComposeUtilsKt {
   public static final ZeroInsets EMPTY = new ZeroInsets();
}
