/*
 * List iterator over a trie of 32-slot arrays, where trie holds the path from the root array down
 * to the leaf containing the current index, one array per level. The constructor builds the path
 * for index, or for index - 1 when it starts at the end. next and previous move the index and
 * refetch only the levels whose five-bit groups changed. atLastIndex marks the position past the
 * last element, where the path still points at the last leaf.
 */
package unnamed;

public final class TriePathIterator extends PersistentIteratorBase {
    public boolean atLastIndex;
    public int depth;
    public Object[] trie;

    public TriePathIterator(Object[] root, int index, int size, int depth) {
        super(index, size);
        this.depth = depth;
        this.trie = new Object[depth];
        this.atLastIndex = index == size;
        Object[] path = this.trie;
        path[0] = root;
        gotoPath(index - (this.atLastIndex ? 1 : 0), 1);
    }

    public final Object currentElement() {
        Object leaf = this.trie[this.depth - 1];
        leaf.getClass();
        // The low five bits choose the leaf slot, so index 37 reads slot 5.
        return ((Object[]) leaf)[this.index & 31];
    }

    // Fills the path from the given level down, five index bits per level.
    public final void gotoPath(int index, int level) {
        // The last level is chosen with shift 5 and each level above with five more; with depth 2,
        // gotoPath(37, 1) sets path[1] from root slot 1.
        int shift = (this.depth - level) * 5;
        while (level < this.depth) {
            Object[] path = this.trie;
            Object node = path[level - 1];
            node.getClass();
            path[level] = ((Object[]) node)[DashboardMetricsKt.extractBits(index, shift)];
            shift -= 5;
            level++;
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object element = currentElement();
            int nextIndex = this.index + 1;
            this.index = nextIndex;
            if (nextIndex == this.size) {
                this.atLastIndex = true;
                return element;
            }
            // The new index is still inside the list, so the path is refreshed for it.
            rebalancePath(0);
            return element;
        }
        ThrowHelpers.throwNoSuchElement();
        return null;
    }

    // Refreshes the path levels whose index bits rolled over to the given value.
    public final void rebalancePath(int bits) {
        int shift = 0;
        // Counts the low five-bit groups equal to bits. Going from 63 to 64 with depth 2, the low
        // group is 0 and the next is 2, so shift ends at 5 and only the leaf level is refetched.
        while (DashboardMetricsKt.extractBits(this.index, shift) == bits) {
            shift += 5;
        }
        if (shift > 0) {
            gotoPath(this.index, (this.depth - 1) - (shift / 5) + 1);
        }
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            this.index--;
            // Leaving the end, the path already belongs to the last element, set by the
            // constructor or left by next, so nothing is refetched.
            if (this.atLastIndex) {
                this.atLastIndex = false;
                return currentElement();
            }
            // Going down, a rollover shows as low groups of 31, so 64 to 63 refetches the leaf.
            rebalancePath(31);
            return currentElement();
        }
        ThrowHelpers.throwNoSuchElement();
        return null;
    }
}
