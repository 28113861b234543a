/*
 * Reports, as a boxed Boolean, whether the packed value from measured differs from the unspecified
 * pattern.
 */
package unnamed;

public final class FiniteCheck implements Function0 {
   public PackedSizeSource measured;
   public final byte $$delegateFlag;

   public FiniteCheck(byte kind) {
      this.$$delegateFlag = kind;
   }

   @Override
   public final Object invoke() {
      byte kind = this.$$delegateFlag;
      boolean specified = false;
      PackedSizeSource measured = this.measured;
      // The unspecified value packs two NaN floats; the mask drops both sign bits
      switch(kind) {
      // Both branches run the identical test, so the kind byte never changes the result.
      case 0:
         if ((measured.packedValue() & 9223372034707292159L) != 9205357640488583168L) {
            specified = true;
         }
         break;
      default:
         if ((measured.packedValue() & 9223372034707292159L) != 9205357640488583168L) {
            specified = true;
         }
      }

      return specified;
   }
}
