/*
 * Holds two mutable fields, a MutableValue2 and an Aggregator, with no behavior.
 */
package unnamed;

public final class SlotPair {
   public MutableValue2 first;
   public Aggregator second;
}
