/*
 * An immutable chained map in which each node holds one key and value and passes any miss to its
 * parent. Lookups therefore run from the newest node toward the root. with returns a new chain and
 * leaves existing nodes unchanged.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class CompositionLocalMap2 extends MeasureHelper {
	public final TypedKey key;
	public final Object value;
	public final MeasureHelper parent;
	
	public CompositionLocalMap2(TypedKey key, Object value, MeasureHelper parent) {
		super();
		value.getClass();
		parent.getClass();
		
		this.key = key;
		this.value = value;
		this.parent = parent;
	}
	
	@Override
	public Object get(TypedKey key) {
		// A matching key returns value cast to the key's declared type. Any other key is looked up
		// in the parent.
		if (key.equals(this.key)) {
			Class clazz = key.type();
			clazz.getClass();
			return clazz.cast(value);
		}
		
		return parent.get(key);
	}
	
	// Drops any existing entry for the key, then puts the new value on top when it is non-null.
	@Override
	public MeasureHelper with(TypedKey key, Object value) {
		MeasureHelper map = this.parent;
		TypedKey key2 = this.key;
		if (!key.equals(key2)) {
			MeasureHelper parentMap = map.with(key, null);
			// If removing the key changed the parent chain, this node is rebuilt on the new
			// parent. Otherwise this node is reused as is.
			map = parentMap != map ? new CompositionLocalMap2(key2, this.value, parentMap) : this;
		}
		if (value != null) return new CompositionLocalMap2(key, value, map);
		return map;
	}

	public String toString() {
		// Gathers the entries along the chain starting at this node. When there is more than one
		// entry, it reverses them before joining them inside braces.
		Collection c2 = Sequences.toCollection(Sequences.generate(new MapEntryLambda((byte) 16), this));

		List list;
		if (c2.size() <= 1) {
			list = CollectionUtils.toList(c2);
		} else {
			list = CollectionUtils.toMutableList(c2);
			Collections.reverse(list);
		}

		return CollectionUtils.join(list, null, "{", "}", new MapEntryLambda((byte) 17), 25);
	}
}
