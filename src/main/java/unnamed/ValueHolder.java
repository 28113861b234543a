/*
 * Mutable box for one HeldValue, null until a value is assigned.
 */
package unnamed;

public final class ValueHolder {

    public HeldValue value;
}
