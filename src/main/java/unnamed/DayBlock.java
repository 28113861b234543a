/*
 * A value type for a span between two millisecond timestamps tagged with a tone; equality, hash
 * and text all use the same three fields.
 */
package unnamed;

public final class DayBlock {
   public long startMs;
   public long endMs;
   public DayTone tone;

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DayBlock) {
            DayBlock block = (DayBlock)other;
            // Tone is compared by reference, so two blocks match only when they hold the same tone
            // instance.
            if (this.startMs == block.startMs && this.endMs == block.endMs && this.tone == block.tone) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Start and end are folded together first, and the tone's hash is then added on top.
      int combined = PathUtils.combine(Long.hashCode(this.startMs) * 31, 31, this.endMs);
      return this.tone.hashCode() + combined;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DayBlock(startMs=");
      builder.append(this.startMs);
      builder.append(", endMs=");
      builder.append(this.endMs);
      builder.append(", tone=");
      builder.append(this.tone);
      builder.append(')');
      return builder.toString();
   }
}
