/*
 * Abstract base with no members, implementing RememberObserver for subclasses.
 */
package unnamed;

public abstract class BaseTextKey implements RememberObserver {
}
