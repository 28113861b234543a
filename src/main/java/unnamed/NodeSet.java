/*
 * Exposes a NodeList as a read-only Set view: size reads list.size live on each call, and each
 * iterator is a fresh NodeListIterator bound to the same list.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.AbstractSet;
import java.util.Iterator;

public final class NodeSet extends AbstractSet {

    public final NodeList list;

    public NodeSet(NodeList list) {
        super();
        this.list = list;
    }

    @Override
    public final Iterator iterator() {
        NodeListIterator iterator = new NodeListIterator();
        final NodeList tmp = list;
        iterator.list = tmp;
        // The iterator starts at the last index with no element returned yet, so an empty list
        // gives an index of -1.
        iterator.index = list.size -1;
        iterator.lastReturned = -1;
        // The fence orders the three field writes before the iterator reference is handed out.
        VarHandle.storeStoreFence();
        return iterator;
    }

    @Override
    public final int size() {
        return list.size;
    }
}
