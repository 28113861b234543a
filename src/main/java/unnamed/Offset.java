/*
 * Boxes a pair of floats packed into one long and supplies static helpers that do the arithmetic
 * on the raw long, so callers can combine offsets without allocating. Every helper unpacks with
 * Float.intBitsToFloat, computes on floats, and repacks with floatToRawIntBits. The low half is
 * masked with 0xffffffffL so the int's sign extension cannot spill into x. equals and hashCode
 * work on the raw bits, so coordinates of 0.0f and -0.0f make unequal offsets.
 */
package unnamed;

import java.lang.invoke.VarHandle;

// x is kept in the high 32 bits and y in the low 32 bits of packedValue.
public final class Offset {
    public static final OffsetCompanion Companion = new OffsetCompanion();
    public long packedValue;

    public static final Offset box(final long packedValue) {
        final Offset offset = new Offset();
        offset.packedValue = packedValue;
        // Orders the packedValue store before the new object is handed out.
        VarHandle.storeStoreFence();
        return offset;
    }

    /**
     * Mask bit 1 keeps the packed x; without it, x becomes 0.0f. Mask bit 2 keeps the packed y;
     * without it, the y argument is used. For example, packed (3, 4) with y 9 and mask 1 gives (3,
     * 9).
     */
    public static long copyDefault(final long packedValue, final float y, final int mask) {
        final float newX = (mask & 1) != 0 ? Float.intBitsToFloat((int) (packedValue >> 32)) : 0.0f;
        final float newY = (mask & 2) != 0 ? Float.intBitsToFloat((int) (packedValue & 0xffffffffL)) : y;
        return (long) Float.floatToRawIntBits(newX) << 32 | Float.floatToRawIntBits(newY) & 0xffffffffL;
    }

    public static final boolean isSame(final long n, final long n2) {
        return n == n2;
    }

    public static final float getDistance(final long n) {
        final float x = Float.intBitsToFloat((int) (n >> 32));
        final float y = Float.intBitsToFloat((int) (n & 0xffffffffL));
        // Euclidean length from the origin; for example, (3, 4) gives 5.
        return (float) Math.sqrt(y * y + x * x);
    }

    public static final long minus(final long n, final long n2) {
        // Subtracts componentwise; for example, (5, 7) minus (2, 3) gives (3, 4).
        final float x = Float.intBitsToFloat((int) (n >> 32)) - Float.intBitsToFloat((int) (n2 >> 32));
        final float y = Float.intBitsToFloat((int) (n & 0xffffffffL)) - Float.intBitsToFloat((int) (n2 & 0xffffffffL));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final long plus(final long n, final long n2) {
        final float x1 = Float.intBitsToFloat((int) (n >> 32));
        final float x = Float.intBitsToFloat((int) (n2 >> 32)) + x1;
        final float y1 = Float.intBitsToFloat((int) (n & 0xffffffffL));
        final float y = Float.intBitsToFloat((int) (n2 & 0xffffffffL)) + y1;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final long times(final float factor, final long n) {
        final float x = Float.intBitsToFloat((int) (n >> 32)) * factor;
        final float y = Float.intBitsToFloat((int) (n & 0xffffffffL)) * factor;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static String asString(final long n) {
        // The mask clears each half's sign bit before the comparison with the constant. A match
        // prints "Offset.Unspecified" instead of the coordinates.
        if ((0x7fffffff7fffffffL & n) != 9205357640488583168L) {
            return TextJoin.concat("Offset(", ErrorWrapper.formatFloat(Float.intBitsToFloat((int) (n >> 32))), ", ",
                    ErrorWrapper.formatFloat(Float.intBitsToFloat((int) (n & 0xffffffffL))), ")");
        }
        return "Offset.Unspecified";
    }

    @Override
    public final boolean equals(final Object o) {
        final long packedValue = this.packedValue;
        return o instanceof Offset && packedValue == ((Offset) o).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return asString(this.packedValue);
    }
}
