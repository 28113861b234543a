/*
 * Two-argument function; the composables here receive the composer and changed flags through it.
 */
package unnamed;

public interface ComposableLambda2 extends FunctionBase {
   Object invoke(Object p0, Object p1);
}
