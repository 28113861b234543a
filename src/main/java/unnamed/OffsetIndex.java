/*
 * Maps each item's key to its list position, starting offset and length within a running total,
 * and keeps those offsets consistent when one item's length changes. The constructor lays the
 * items out end to end. resizeRange then shifts later entries by the length difference and uses
 * precedes to order entries that share an offset. A ChangeFlow is created over a source owned by
 * this index.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class OffsetIndex {
    public int totalLength;
    public final ArrayList items;
    public final int startIndex;
    public final ArrayList ranges;
    public final RangeMap rangeLookup;
    public final ChangeFlow changes;

    /**
     * A negative start index is reported through Check.fail before anything else is built.
     */
    public OffsetIndex(ArrayList arrayList, int i) {
        this.items = arrayList;
        this.startIndex = i;
        if (i < 0) {
            Check.fail("Invalid start index");
        }
        this.ranges = new ArrayList<>();
        RangeMap rangeMap = new RangeMap();
        // Offsets add up counts in list order, so counts [2, 0, 3] give offsets 0, 2 and 2.
        int i2 = 0;
        for (int i4 = 0; i4 < arrayList.size(); i4++) {
            SizedItem sizedItem = (SizedItem) this.items.get(i4);
            int i5 = sizedItem.key;
            int i6 = sizedItem.count;
            rangeMap.put(i5, new RangeEntry(i4, i2, i6));
            i2 += i6;
        }
        this.rangeLookup = rangeMap;
        ChangeSource changeSource = new ChangeSource((byte) 2);
        changeSource.owner = this;
        // Keeps the owner store ordered before the source is handed to the ChangeFlow.
        VarHandle.storeStoreFence();
        this.changes = new ChangeFlow(changeSource);
    }

    /**
     * Returns false for an unknown key and true otherwise, even when nothing moves. With A:2, B:0,
     * C:3 at offsets 0, 2, 2, resizing A to 1 moves B and C to 1, and resizing B to 4 moves C to 6
     * because C comes after B.
     */
    public final boolean resizeRange(int i, int i2) {
        RangeMap rangeMap = this.rangeLookup;
        RangeEntry rangeEntry = (RangeEntry) rangeMap.get(i);
        if (rangeEntry == null) {
            return false;
        }
        int i3 = rangeEntry.offset;
        int i4 = i2 - rangeEntry.length;
        rangeEntry.length = i2;
        if (i4 != 0) {
            Object[] objArr = rangeMap.values;
            long[] jArr = rangeMap.metadata;
            int length = jArr.length - 2;
            if (length < 0) {
                return true;
            }
            int i5 = 0;
            // shift the offsets of every other entry that starts at or after the resized one
            while (true) {
                long j = jArr[i5];
                long j2 = (~(j << 7)) & j & (-9187201950435737472L);
                if (!(j2 == -9187201950435737472L)) {
                    // Eight slots per control word except the last, which gets seven.
                    int i6 = 8 - ((~(i5 - length)) >>> 31);
                    for (int i7 = 0; i7 < i6; i7++) {
                        if ((j & 255) < 128) {
                            int i8 = (i5 << 3) + i7;
                            RangeEntry rangeEntry2 = (RangeEntry) objArr[i8];
                            int i9 = rangeEntry2.offset;
                            // Entries at the same offset, such as zero-length ones, move only if
                            // they come after the resized one; a shift below zero is skipped.
                            if (rangeEntry2 != rangeEntry && (i9 > i3 || (i9 == i3 && !precedes(rangeEntry2, i)))) {
                                int offset = i9 + i4;
                                if (offset >= 0) {
                                    rangeEntry2.offset = offset;
                                }
                            }
                        }
                        j >>= 8;
                    }
                    if (i6 != 8) {
                        return true;
                    }
                }
                if (i5 == length) {
                    return true;
                }
                i5++;
            }
        } else {
            return true;
        }
    }

    /**
     * Walks the items in list order. It returns true if the entry's key appears before key, and
     * false if key comes first or neither is found.
     */
    private boolean precedes(RangeEntry entry, int key) {
        for (int i = 0; i < this.items.size(); i++) {
            int itemKey = ((SizedItem) this.items.get(i)).key;
            if (itemKey == key) {
                return false;
            }
            if (this.rangeLookup.get(itemKey) == entry) {
                return true;
            }
        }
        return false;
    }
}
