/*
 * Abstract base for immutable random-access lists. Every mutator throws
 * UnsupportedOperationException. Equality, hashing, searching and iteration are built only on
 * size() and get(i). The static factories return the shared ArrayBackedList.EMPTY for zero length
 * and reject null elements when copying.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ReadOnlyList extends ReadOnlyCollection implements List, RandomAccess {


    /**
     * A single iterator shared by every empty list, so listIterator on an empty list allocates
     * nothing.
     */
    public static final ReadOnlyListIterator EMPTY_ITERATOR = new ReadOnlyListIterator(ArrayBackedList.EMPTY, 0);

    /**
     * Wraps the given array directly. A count of 0 returns the shared empty list whatever the
     * array holds.
     */
    public static ArrayBackedList createFromArray(int defaultCapacity, Object[] arr) {
        if (defaultCapacity == 0) {
            return ArrayBackedList.EMPTY;
        }
        return new ArrayBackedList(defaultCapacity, arr);
    }

    public static ArrayBackedList copyOf(Object[] keys) {
        if (keys.length == 0) {
            return ArrayBackedList.EMPTY;
        }
        // Cloning decouples the list from later writes to the caller's array. Each element is then
        // checked, and the first null throws NullPointerException with an "at index " message
        // built from its position.
        Object[] arr = keys.clone();
        int len = arr.length;
        for (int i = 0; i < len; i++) {
            if (arr[i] == null) {
                throw new NullPointerException(StringConcat.withIndex("at index ", i));
            }
        }
        return createFromArray(len, arr);
    }

    @Override
    public int copyIntoArray(Object[] dest){
        int size = this.size();
        for (int i = 0; i < size; i++) {
            dest[i] = get(i);
        }
        return size;
    }

    @Override
    public final void add(int i, Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean contains(Object object){
        return indexOf(object) >= 0;
    }

    @Override
    public final UnmodifiableIter readOnlyIterator(){
        return listIterator(0);
    }

    @Override
    public final boolean equals(Object object){
        if(object == this){
            return true;
        }
        // Only Lists can be equal, and sizes must match first. A RandomAccess peer is compared by
        // index; any other is walked with both iterators until a mismatch or until both run out
        // together.
        if(object instanceof List){
            List other = (List) object;
            int size = this.size();
            if((long)size == (long)other.size()) {
                if (other instanceof RandomAccess) {
                    for(int j = 0; j < size; ++j) {
                       Object mine = this.get(j);
                       Object theirs = other.get(j);
                        if(!(ValueEquality.equal(mine,theirs))) {
                           return false;
                        }
                    }

                    return true;
                } else {
                    ReadOnlyListIterator ownIterator = this.listIterator(0);
                    Iterator iterator = other.iterator();

                    Object object1;

                    Object object2;
                    do {
                        if(!ownIterator.hasNext()) {
                           if(!iterator.hasNext()) {
                              return true;
                           }

                           return false;
                        }

                        if(!iterator.hasNext()) {
                           return false;
                        }

                        object1 = ownIterator.next();
                        object2 = iterator.next();
                    } while(ValueEquality.equal(object1,object2));

                    return false;
                }
            }
        }

        return false;
    }

    public ReadOnlyList reverse(){
        // Lists of size 0 or 1 read the same reversed, so they return themselves.
        return this.size() <= 1? this : new ReversedList(this);
    }

    public ReadOnlyList subList(int start, int end){
        // Full range returns this, an empty range returns the shared empty list, and anything else
        // gets a view. For example, subList(1, 3) on five elements is a view starting at 1 with
        // size 2.
        IndexChecks.checkPositionIndexes(start, end, this.size());
        int size = end - start;
        if(size == this.size()) {
            return this;
        } else if(size == 0) {
            return ArrayBackedList.EMPTY;
        } else {
            return new SubListView(this, start, size);
        }
    }

    @Override
    public final int hashCode(){
        // Uses the List hash formula starting from 1. For element hashes 2 and 3: 31 + 2 = 33,
        // then 33 × 31 + 3 = 1026. It calls hashCode on each element, which relies on elements
        // being non-null as copyOf enforces.
        int j = 1;
        for (int i = 0; i < this.size(); i++) {
            j = 31 * j + get(i).hashCode();

        }
        return j;
    }

    public int indexOf(Object object){
        // Null is never searched for and gives -1 at once.
        if (object == null) return -1;
        for (int i = 0, size = this.size(); i < size; i++) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    public final ReadOnlyListIterator listIterator(int index) {
        int size = this.size();
            // Valid positions are 0 through size inclusive. An empty list gets EMPTY_ITERATOR,
            // where 0 is the only valid position. The trailing return is reached only if the
            // failure call returns.
            if (index >= 0 && index <= size) {
                return isEmpty()?EMPTY_ITERATOR: new ReadOnlyListIterator(this, index);
            }

            Failures.indexOutOfBounds(IndexChecks.badPositionIndex("index", index, size));
            return null;

    }

    public int lastIndexOf(Object object) {
        if (object == null) return -1;
        // Scanning from the end makes the first match the last occurrence.
        for (int i = size() - 1; i >= 0; i--) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object o) {
        throw new UnsupportedOperationException();
    }

}
