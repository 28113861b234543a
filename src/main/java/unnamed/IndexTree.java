/*
 * Builds a tree keyed by a KeyMapper's mapped indices, one level per index from a start to an end
 * index, and stores the mapper on the deepest node reached.
 */
package unnamed;

import android.util.SparseArray;

public final class IndexTree {

    public final SparseArray children;
    public KeyMapper value;

    public IndexTree(int initialCapacity) {
        children = new SparseArray(initialCapacity);
    }

    public final void insert(KeyMapper _value, int index, int endIndex) {
        KeyMapper keyMapper = _value;
        SparseArray childMap = this.children;
        // The child key is map(index), so two mappers that map an index to the same int share that
        // branch.
        IndexTree tree = (IndexTree) childMap.get(keyMapper.map(index));
        if (tree == null) {
            tree = new IndexTree(1);
            childMap.put(keyMapper.map(index), tree);
        }
        // Recurses once per index: index 0 with endIndex 2 descends three levels and sets value on
        // the node keyed by map(2); an endIndex at or below index stores after one level.
        if (endIndex > index) {
            tree.insert(keyMapper, index + 1, endIndex);
        } else {
            tree.value = keyMapper;
        }
    }
}
