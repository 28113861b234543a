/*
 * Extends ValueHolder4 with a setValue method that replaces the held value.
 */
package unnamed;

public interface MutableValue extends ValueHolder4 {
    void setValue(Object value);
}
