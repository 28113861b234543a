/*
 * Iterates an Indexable from index up to size, exclusive; callers set the three public fields
 * before use, and remove always throws.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterator implements Iterator {
    public Indexable source;
    public int index;
    public int size;

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // java.util.Iterator
    public final Object next() {
        // Index is advanced before get is called, so next returns the element at the old index.
        if (this.index < this.size) {
            Indexable indexable = this.source;
            int i = this.index;
            this.index = i + 1;
            return indexable.get(i);
        }
        ThrowHelpers.throwNoSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
