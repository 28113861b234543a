/*
 * Abstract subclass of EmptyStack that adds no members of its own.
 */
package unnamed;

public abstract class StackBase extends EmptyStack {
}
