/*
 * Extends Container without declaring any members of its own.
 */
package unnamed;

public interface ScopedContainer extends Container {
}
