/*
 * Mutable pair of an arbitrary value and a MultiTaskRunnable head reference.
 */
package unnamed;

public final class LinkedNode {
    public Object value;

    public MultiTaskRunnable head;
}
