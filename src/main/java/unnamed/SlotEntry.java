/*
 * Immutable record of an o54 table, an int index and an o21 key, all set at construction.
 */
package unnamed;

public final class SlotEntry {
    public final o54 table;
    public final int index;
    public final o21 key;

    public SlotEntry(o54 table, int index, o21 key) {
        this.table = table;
        this.index = index;
        this.key = key;
    }
}
