/*
 * Read-only view of the index range from offset up to, but not including, endIndex of a
 * PersistentList; elements are read from the source on demand rather than copied.
 */
package unnamed;

import java.util.List;

public final class ListWindow extends AbstractReadOnlyList {

    public final int offset;
    public final PersistentList source;
    public final int size;

    public ListWindow(PersistentList source, int offset, int endIndex) {
        super(0);
        this.source = source;
        this.offset = offset;

        // Checks the range against the source's size at construction; size is fixed from then on.
        ParcelAndComposeUtils.checkRange(offset, endIndex, source.getSize());
        this.size = endIndex - offset;
    }

    @Override
    public final Object get(int index) {
        ParcelAndComposeUtils.checkIndex(index, this.size);
        // Index is checked against the window size first, then shifted by offset into the source.
        return this.source.get(this.offset + index);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        ParcelAndComposeUtils.checkRange(fromIndex, toIndex, this.size);
        // New windows are built on the original source with offsets added, so nested views never
        // stack. Example: offset 2 with subList(1, 3) gives a window over source indices 3 and 4.
        return new ListWindow(this.source, fromIndex + this.offset, toIndex + this.offset);
    }
}
