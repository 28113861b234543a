/*
 * Shared text constants: a repeated-character line and two copies of it joined by a newline.
 */
package unnamed;

public abstract class Separators {
   public static final String SEPARATOR = StringUtils.repeat(10, "H");
   public static final String DOUBLE_SEPARATOR = "" + SEPARATOR + "\n" + SEPARATOR;
}
