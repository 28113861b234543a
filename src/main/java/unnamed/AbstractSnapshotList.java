/*
 * Read-only collection base: every mutator throws UnsupportedOperationException, and all reading
 * goes through newIterator. toArray copies either a slice of a backing array, when a subclass
 * exposes one, or the iterator's elements. The spliterator reports the collection as ordered,
 * immutable and non-null.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class AbstractSnapshotList extends AbstractCollection implements Serializable {

    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Array-backed subclasses override startIndex, endIndex and backingArray together. Here these
     * index methods are called only when backingArray returns non-null.
     */
    public int startIndex() {
        throw new UnsupportedOperationException();
    }

    public int endIndex() {
        throw new UnsupportedOperationException();
    }

    public Object[] backingArray() {
        return null;
    }

    public abstract ReadOnlyIterator newIterator();

    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes elements from index 0 in iteration order and returns the count. arr must have at
     * least that many slots, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public int copyTo(Object[] arr) {
        Iterator it = newIterator();
        int i = 0;
        while (it.hasNext()) {
            arr[i++] = it.next();
        }
        return i;
    }

    @Override
    public final Object[] toArray(Object[] arr) {
        Objects.requireNonNull(arr);
        int size = size();
        int arrSize = arr.length;
        // When arr is too small, the result is a new array of arr's runtime type with exactly size
        // slots. For example, a String[0] argument with size 3 gives a new String[3].
        if (arrSize < size) {
            Object[] c = backingArray();
            if (c != null) {
                return Arrays.copyOfRange(c, startIndex(), endIndex(), arr.getClass());
            }
            // copyOf(arr, 0) keeps only the component type; the next copyOf then builds a
            // null-filled array of length size.
            Object[] newArr = arrSize == 0 ? arr : Arrays.copyOf(arr, 0);
            arr = Arrays.copyOf(newArr, size);
        } else if (arrSize > size) {
            // Following the Collection.toArray contract, the slot after the last element is
            // nulled. With size 3 and a length-5 array, arr[3] becomes null and arr[4] keeps its
            // old value.
            arr[size] = null;
        }
        copyTo(arr);
        return arr;
    }

    @Override
    public final Object[] toArray() {
        // The shared empty array forces the too-small path for any non-empty collection; an empty
        // collection returns EMPTY_ARRAY itself.
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Spliterator spliterator() {
        return Spliterators.spliterator(this, Spliterator.ORDERED | Spliterator.IMMUTABLE | Spliterator.NONNULL);
    }
}
