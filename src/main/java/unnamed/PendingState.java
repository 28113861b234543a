/*
 * Mutable pair of a stored value and a Deferred listener.
 */
package unnamed;

public final class PendingState implements PendingItem {
   public Object value;
   public Deferred listener;
}
