/*
 * Set view over the keys of a ki map. Reads and removals go straight to the map, so changes show
 * up in both, while add and addAll are refused. Keys are reached by index through map.f, and map.k
 * is the count.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
    public ki map;

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.j(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any Set of the same size all of whose elements the map contains, checked
        // through map.j. A NullPointerException or ClassCastException from that check counts as
        // not equal.
        ki map = this.map;
        if (this != obj) {
            if (obj instanceof Set) {
                try {
                    Set set = (Set) obj;
                    if (map.k == set.size() && map.j(set)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException ignored) {
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        c93 map = this.map;
        int i = map.k;
        int size = 0;
        // Sums key hashes with null as 0, as Set.hashCode requires, so the result matches other
        // Set implementations holding the same keys.
        for (i--; i >= 0; i--) {
            Object key = map.f(i);
            size = size + (key == null ? 0 : key.hashCode());
        }
        return size;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new IndexedIterator(this.map, (byte) 0);
    }

    @Override
    public final boolean remove(Object obj) {
        c93 map = this.map;
        // map.d gives a negative index for a missing key, which returns false without touching the
        // map.
        int index = map.d(obj);
        if (index < 0) {
            return false;
        }
        map.g(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.map.k(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        c93 map = this.map;
        int size = map.k;
        // Walks from the last index down, so a removal at i does not shift the lower indices still
        // to visit. Example: keys a, b, c retained against {b} remove c, then a, and return true
        // because size went from 3 to 1.
        for (int i = size - 1; i >= 0; i--) {
            if (!collection.contains(map.f(i))) {
                map.g(i);
            }
        }
        return size != map.k;
    }

    @Override
    public final int size() {
        return this.map.k;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        c93 map = this.map;
        int i = map.k;
        // An array that is too short is replaced by a new one of the same component type. A longer
        // one gets null right after the last key: length 5 with 3 keys sets slot 3 and leaves slot
        // 4 as it was.
        if (array.length < i) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            array[i2] = map.f(i2);
        }
        if (array.length > i) {
            array[i] = null;
        }
        return array;
    }

    @Override
    public final Object[] toArray() {
        c93 map = this.map;
        int i = map.k;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = map.f(i2);
        }
        return objArr;
    }
}
