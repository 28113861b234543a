/*
 * Extends ValueAccessor with a getter returning the held value as an Object.
 */
package unnamed;

public interface ValueHolder5 extends ValueAccessor {
   Object getValue();
}
