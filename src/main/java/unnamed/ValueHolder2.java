/*
 * Plain mutable holder for a single HeldValue, with no behavior of its own.
 */
package unnamed;

public final class ValueHolder2 {
    public HeldValue value;
}
