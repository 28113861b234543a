/*
 * Mutable holder grouping a tree context callback, an entry and a tree.
 */
package unnamed;

public final class ComponentBundle {
    public ComponentTreeContext callback;
    public ComponentEntry entry;
    public ComponentTree tree;
}
