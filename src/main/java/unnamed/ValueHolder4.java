/*
 * Single-accessor interface that returns one untyped value from getValue.
 */
package unnamed;

public interface ValueHolder4 {
    Object getValue();
}
