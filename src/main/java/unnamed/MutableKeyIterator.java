/*
 * A fail-fast iterator over the keys in a PersistentBuilder's trie that also supports remove. It
 * moves through TrieIterator's path of PathEntry cursors and remembers the key that next returned.
 * Before each next, it checks that the builder's modCount still equals its own snapshot. remove
 * deletes that key through the builder, then rebuilds the path from the new root to the key that
 * was due next, because removal can restructure nodes.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public class MutableKeyIterator extends TrieIterator {
    public final PersistentBuilder builder;
    public int expectedModCount;
    public Object lastKey;
    public boolean canRemove;

    public MutableKeyIterator(PersistentBuilder builder, PathEntry[] path) {
        super(builder.root, path);
        this.builder = builder;
        this.expectedModCount = builder.modCount;
    }

    /**
     * Descends 5 hash bits per level and records each node's buffer, size and index in
     * path[shift]. Data entries span bitCount(bitmap)*2 slots as key-value pairs. From shift 7 the
     * 35-bit offset passes a 32-bit hash, so the key is found by a linear scan of the collision
     * buffer in steps of 2, and it must be present there.
     */
    public final void moveEntry(int keyHash, TrieNode node, Object key, int shift) {
        int segmentShift = shift * 5;
        PathEntry[] path = this.path;
        if (segmentShift > 30) {
            // Past the last hash segment: scan the collision buffer for the key.
            PathEntry pathEntry = path[shift];
            Object[] buffer = node.buffer;
            pathEntry.reset(buffer, buffer.length, 0);
            while (true) {
                PathEntry current = path[shift];
                if (Intrinsics.areEqual(current.buffer[current.index], key)) {
                    break;
                }
                path[shift].index += 2;
            }
            this.pathLastIndex = shift;
            return;
        }
        int bitpos = 1 << ComposerEffects.bitIndex(keyHash, segmentShift);
        if (node.hasBit(bitpos)) {
            int dataIndex = node.dataIndex(bitpos);
            path[shift].reset(node.buffer, Integer.bitCount(node.bitmap) << 1, dataIndex);
            this.pathLastIndex = shift;
            return;
        }
        int nodeIndex = node.nodeIndex(bitpos);
        TrieNode nextNode = node.nodeAt(nodeIndex);
        path[shift].reset(node.buffer, Integer.bitCount(node.bitmap) << 1, nodeIndex);
        this.moveEntry(keyHash, nextNode, key, shift + 1);
    }

    @Override
    public final Object next() {
        if (this.builder.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (this.hasNext) {
            PathEntry currentEntry = this.path[this.pathLastIndex];
            // The key is read before super.next() advances the cursor, so lastKey is the key that
            // this call returns.
            this.lastKey = currentEntry.buffer[currentEntry.index];
            this.canRemove = true;
            return super.next();
        }
        ThrowHelpers.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        // The upcoming key is captured before the removal and then located again from
        // builder.root. A null key is located with hash 0.
        boolean hasNext = this.hasNext;
        PersistentBuilder builder = this.builder;
        if (hasNext) {
            if (hasNext) {
                PathEntry currentEntry = this.path[this.pathLastIndex];
                Object key = currentEntry.buffer[currentEntry.index];
                ComposeUtils.castToMutableMap(builder).remove(this.lastKey);
                moveEntry(key != null ? key.hashCode() : 0, builder.root, key, 0);
            } else {
                ThrowHelpers.throwNoSuchElement();
                return;
            }
        } else {
            ComposeUtils.castToMutableMap(builder).remove(this.lastKey);
        }
        this.lastKey = null;
        this.canRemove = false;
        // Resyncing expectedModCount lets this iterator's own removal pass the next modCount
        // check.
        this.expectedModCount = builder.modCount;
    }
}
