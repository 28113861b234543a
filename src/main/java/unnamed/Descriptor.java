/*
 * Contract for items that expose a label and a priority, and accept a listener.
 */
package unnamed;

public interface Descriptor {
    String getLabel();
    void setListener(Listener listener);
    int getPriority();
}
