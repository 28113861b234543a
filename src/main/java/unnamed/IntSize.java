/*
 * A boxed integer width and height packed into one long, with width in the high 32 bits and height
 * in the low 32. Equality and hashing use only the packed long.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class IntSize {

    public static final IntSizeCompanion Companion = new IntSizeCompanion();
    public long packedValue;

    public static final IntSize box(long value) {
        IntSize size = new IntSize();
        size.packedValue = value;
        // Orders the packedValue write before the new box is returned and can be shared.
        VarHandle.storeStoreFence();
        return size;
    }

    public static final boolean areEqual(long a, long b) {
        return a == b;
    }

    public static String format(long value) {
        int width = (int) (value >> 32);
        // Masking keeps the low word. For example, value 0x0000000A00000014 formats as 10 x 20.
        int height = (int) (value & 4294967295L);
        return width + " x " + height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntSize && packedValue == ((IntSize) other).packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public String toString() {
        return format(this.packedValue);
    }
}
