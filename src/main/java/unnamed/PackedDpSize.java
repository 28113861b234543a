/*
 * A boxed pair of float dp values packed in one long, with the width's float bits in the high 32
 * and the height's in the low 32. Equality and hashing use the long alone.
 */
package unnamed;

public final class PackedDpSize {

    public static final PackedDpSizeCompanion Companion = new PackedDpSizeCompanion();
    public long packedValue;

    public static final float heightOf(long value) {
        // Reinterprets the low word as float bits. For example, a low word of 0x3F800000 reads as
        // 1.0.
        return Float.intBitsToFloat((int) (value & 0xffffffffL));
    }

    public static final float widthOf(long value) {
        // Shifting right by 32 leaves the high word, whose int bits are read as the width.
        return Float.intBitsToFloat((int) (value >> 32));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedDpSize && packedValue == ((PackedDpSize) other).packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public String toString() {
        long value = this.packedValue;
        // 9205357640488583168L is the packed unspecified size
        if (value != 9205357640488583168L) {
            // Formats as width x height, with each side passed through Dp.format.
            return PathUtils.joinThree(Dp.format(widthOf(value)), " x ", Dp.format(heightOf(value)));
        }
        return "DpSize.Unspecified";
    }
}
