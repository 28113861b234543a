/*
 * Ten int slots plus a bitmask recording which slots were written; set ignores indices outside 0
 * to 9. getLimit returns slot 4 only once bit 0x10 (1 << 4) is set, and 65535 otherwise.
 */
package unnamed;

public final class FlagTable {
    public static final FlagTableCompanion Companion = new FlagTableCompanion();
    public int flags;
    public final int[] values = new int[10];

    public final int getLimit() {
        if ((this.flags & 0x10) != 0) {
            return this.values[4];
        }
        return 65535;
    }

    public final void set(final int n, final int n2) {
        if (n >= 0) {
            final int[] values = this.values;
            if (n < values.length) {
                this.flags |= 1 << n;
                values[n] = n2;
            }
        }
    }
}
