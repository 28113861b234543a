/*
 * Mutable holder for a single Mutex reference, with no logic.
 */
package unnamed;

public final class ValueHolder3 {
   public Mutex value;
}
