/*
 * Immutable set view over a PersistentTrieMap: membership and size come from the map's keys, and
 * iteration starts from the stored key and walks the map. EMPTY pairs an empty map with
 * MutationPolicy.NULL_VALUE as both key and value.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class OrderedPersistentSet extends AbstractPersistentSet implements Set, Collection, ReadOnlyCollectionMarker {
   public static final OrderedPersistentSetCompanion Companion = new OrderedPersistentSetCompanion();
   public static final OrderedPersistentSet EMPTY;
   public final Object key;
   public final Object value;
   public final PersistentTrieMap map;

   static {
      Object nullValue = MutationPolicy.NULL_VALUE;
      PersistentTrieMap.Companion.getClass();
      EMPTY = new OrderedPersistentSet(nullValue, nullValue, PersistentTrieMap.EMPTY);
   }

   public OrderedPersistentSet(Object key, Object value, PersistentTrieMap map) {
      this.key = key;
      this.value = value;
      this.map = map;
   }

   @Override
   public final boolean contains(Object element) {
      return this.map.containsKey(element);
   }

   @Override
   public final int getSize() {
      return this.map.size;
   }

   @Override
   public final Iterator iterator() {
      // A fresh kind-3 SetIterator is built on each call, seeded with key and the map; the fence
      // orders those writes before it is returned.
      SetIterator iterator = new SetIterator((byte)3);
      iterator.nextKey = this.key;
      iterator.map = this.map;
      VarHandle.storeStoreFence();
      return iterator;
   }
}
