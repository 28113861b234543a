package unnamed;

public final class ProgressInterpolator extends InterpolatorBase {
   public static final ProgressInterpolatorCompanion Companion = new ProgressInterpolatorCompanion();

   public ProgressInterpolator(SuspendFunction2 easing) {
      super(easing);
   }

   @Override
   public final float computeValue(float progress, Measurer start, Measurer end) {
      // Half of the packed size's low 32 bits, paired with progress as a packed (x, y) position
      float halfHeight = (int) (start.packedSize() & 0xffffffffL) / 2.0F;
      // Progress goes in the high 32 bits and halfHeight in the low; the result's high 32 bits are
      // read back as a float. A low half of 200 gives halfHeight 100.0.
      return Float.intBitsToFloat((int) (end.transform(start,
            (long) Float.floatToRawIntBits(progress) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL) >> 32));
   }
}
