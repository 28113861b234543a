/*
 * List iterator over an e0 that starts at a given index and keeps its cursor in the inherited
 * field j. Moving backwards and reading indexes work; add and set always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends b0 implements ListIterator {
    public final e0 list;

    public ReadOnlyListIterator(e0 list, int index) {
        super(list);
        this.list = list;

        a0 companion = e0.Companion;
        int size = list.a();
        companion.getClass();
        a0.b(index, size);

        this.j = index;
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasPrevious() {
        return j > 0;
    }

    @Override
    public final int nextIndex() {
        return j;
    }

    /**
     * The cursor moves back before reading: from j 3 it returns element 2 and leaves j at 2. At 0
     * it calls ThrowHelpers.throwNoSuchElement instead.
     */
    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int i = j - 1;
            j = i;
            return list.get(i);
        } else {
            ThrowHelpers.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start.
        return j - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
