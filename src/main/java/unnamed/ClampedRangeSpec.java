/*
 * RangeSpec whose bounds are fixed at -2 to 2 for every index. Each operation first clamps its
 * inputs into that range. It then returns the clamped value, packs two clamped floats into a long,
 * or hands three clamped floats to Intrinsics.pack.
 */
package unnamed;

public final class ClampedRangeSpec extends RangeSpec {

    @Override
    public final float upperBound(int i) {
        return 2.0f;
    }

    @Override
    public final float lowerBound(int i) {
        return -2.0f;
    }

    @Override
    public final long packFloats(float f, float f2, float f3) {
        if (f < -2.0f) {
            f = -2.0f;
        }

        if (f > 2.0f) {
            f = 2.0f;
        }

        float f4 = f2;
        if (f4 < -2.0f) {
            f4 = -2.0f;
        }

        if (f4 > 2.0f) {
            f4 = 2.0f;
        }

        // The raw bits of f fill the high 32 bits. The mask keeps the bits of f4 in the low half,
        // so the sign extension of a negative float cannot overwrite them. For f = 3 and f2 =
        // -0.5, the result holds the bits of 2.0f above those of -0.5f.
        long j = ((long) Float.floatToRawIntBits(f)) << 32;
        return ((long) Float.floatToRawIntBits(f4)) & 4294967295L | j;
    }

    @Override
    public final float clampValue(float f, float f2, float f3) {
        if (f3 < -2.0f) {
            f3 = -2.0f;
        }
        return f3 > 2.0f ? 2.0f : f3;
    }

    @Override
    public final long interpolateClamped(
            float f,
            float f2,
            float f3,
            float f4,
            RangeSpec kernel) {
        float f6 = f < -2.0f ? -2.0f : f;
        if (f6 > 2.0f) {
            f6 = 2.0f;
        }

        float f7 = f2 < -2.0f ? -2.0f : f2;
        if (f7 > 2.0f) {
            f7 = 2.0f;
        }

        float f5 = f3 < -2.0f ? -2.0f : f3;
        float f8 = f5 > 2.0f ? 2.0f : f5;
        // f4 and kernel pass through unclamped.
        return Intrinsics.pack(f6, f7, f8, f4, kernel);
    }

    public ClampedRangeSpec(int type, long mask, String name) {
        super(type, mask, name);
    }
}
