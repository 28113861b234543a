/*
 * Packs two ints into one long, x in the upper 32 bits and y in the lower 32. The static helpers
 * work on raw longs, and an instance boxes one packed value.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class IntOffset {
    public static final IntOffsetCompanion Companion = new IntOffsetCompanion();

    public long packedValue;

    public static final IntOffset of(long packed) {
        IntOffset offset = new IntOffset();
        offset.packedValue = packed;
        // The store-store fence keeps the packedValue write ordered before any later store that
        // publishes the new object.
        VarHandle.storeStoreFence();
        return offset;
    }

    public static final boolean areEqual(long first, long other) {
        return first == other;
    }

    /**
     * Subtracts component by component with int wraparound. Masking the low half keeps a negative
     * y from spreading into x; for example, (3, 5) minus (1, 7) gives x 2 and y -2.
     */
    public static final long minus(long first, long other) {
        int fx = (int) (first >> 32);
        int fy = (int) (first & 0xffffffffL);
        int ox = (int) (other >> 32);
        int oy = (int) (other & 0xffffffffL);
        return ((long) (fx - ox) << 32) | ((fy - oy) & 0xffffffffL);
    }

    public static final long plus(long first, long other) {
        int fx = (int) (first >> 32);
        int fy = (int) (first & 0xffffffffL);
        int ox = (int) (other >> 32);
        int oy = (int) (other & 0xffffffffL);
        return ((long) (fx + ox) << 32) | ((fy + oy) & 0xffffffffL);
    }

    public static String format(long packed) {
        int x = (int) (packed >> 32);
        int y = (int) (packed & 0xffffffffL);
        return rb3.concat("(", x, ", ", y, ")");
    }

    /**
     * Compares only the packed long; null or any non-IntOffset is unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        long packed = this.packedValue;
        if (!(obj instanceof IntOffset)) {
            return false;
        }
        return packed == ((IntOffset) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return format(this.packedValue);
    }
}
