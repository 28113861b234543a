/*
 * Abstract base exposing DEFAULT_VALUE, assigned zero in a static initializer.
 */
package unnamed;

public abstract class BaseConstants extends CoroutineDispatcherBase {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }
}
