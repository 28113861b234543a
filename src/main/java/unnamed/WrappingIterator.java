/*
 * Iterator adapter over a delegate chosen by kind. Kind 0 reads the delegate's nextAvailable field
 * for hasNext, returns map entries and forwards remove. Every other kind calls through to a plain
 * iterator for hasNext and next and refuses remove.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

// kind 0 wraps a mutable map iterator; other kinds wrap a read-only iterator
public final class WrappingIterator implements Iterator, IteratorMarker {
    public Iterator delegate;
    public final byte kind;

    public WrappingIterator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                MutableKeyIterator mutableIterator = (MutableKeyIterator) delegate;
                boolean hasNext = mutableIterator.nextAvailable;
                return hasNext;
            default:
                Iterator iterator = delegate;
                return iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                MutableKeyIterator mutableIterator = (MutableKeyIterator) delegate;
                // The casts throw ClassCastException if the delegate yields elements of another
                // type.
                return (Map.Entry) mutableIterator.next();
            default:
                Iterator iterator = delegate;
                return (Item) iterator.next();
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                MutableKeyIterator mutableIterator = (MutableKeyIterator) delegate;
                mutableIterator.remove();
                return;
            default:
                // Only kind 0 supports removal.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
