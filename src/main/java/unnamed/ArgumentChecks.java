/*
 * Throws IllegalArgumentException with the given message, so a failed argument check takes one
 * call.
 */
package unnamed;

public abstract class ArgumentChecks {
   public static final void fail(String message) {
      throw new IllegalArgumentException(message);
   }
}
