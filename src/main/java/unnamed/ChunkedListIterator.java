/*
 * Walks a list in two stages. Positions below delegate.size come from the PersistentVectorIterator
 * delegate, and later positions come from the chunk array. index tracks the combined position in
 * both directions.
 */
package unnamed;

public final class ChunkedListIterator extends ListIteratorBase {

    public Object[] chunk;
    public PersistentVectorIterator delegate;

    public ChunkedListIterator(int index, int size) {
        super(index, size);
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            ThrowHelpers.throwNoSuchElement();
            return null;
        }
        PersistentVectorIterator d = delegate;
        if (d.hasNext()) {
            index++;
            return d.next();
        } else {
            // Once the delegate is exhausted, index minus delegate.size gives the chunk slot. For
            // example, with delegate.size 32 and index 33, chunk[1] is returned and index becomes
            // 34.
            return chunk[index++ - d.size];
        }
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            ThrowHelpers.throwNoSuchElement();
            return null;
        }
        // Stepping back from any chunk position stays in chunk. At or below delegate.size, the
        // delegate is stepped back together with index.
        if (index > delegate.size) {
            return chunk[--index - delegate.size];
        } else {
            index--;
            return delegate.previous();
        }
    }
}
