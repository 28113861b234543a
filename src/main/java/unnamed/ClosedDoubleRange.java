/*
 * Closed range of doubles with value-based equality, in which every empty range equals every other
 * empty range. isEmpty drives both equals and hashCode, so the two stay consistent for empty
 * ranges.
 */
package unnamed;

public final class ClosedDoubleRange implements FloatingRange {
   public double end;
   public double start;

   @Override
   public final boolean lessThanOrEqual(Comparable first, Comparable second) {
      boolean result;
      // Both arguments must be Numbers; anything else throws ClassCastException.
      if (((Number)first).doubleValue() <= ((Number)second).doubleValue()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final Comparable getStart() {
      return this.start;
   }

   @Override
   public final Comparable getEndInclusive() {
      return this.end;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof ClosedDoubleRange)) {
         return false;
      } else if (this.isEmpty() && ((ClosedDoubleRange)other).isEmpty()) {
         return true;
      } else {
         double start = this.start;
         ClosedDoubleRange range = (ClosedDoubleRange)other;
         return start == range.start && this.end == range.end;
      }
   }

   @Override
   public final int hashCode() {
      int hash;
      if (this.isEmpty()) {
         // One shared hash for all empty ranges, matching equals treating them as equal.
         hash = -1;
      } else {
         hash = Double.hashCode(this.start) * 31;
         hash += Double.hashCode(this.end);
      }

      return hash;
   }

   @Override
   public final boolean isEmpty() {
      boolean empty;
      // Written as a negated <= so that a NaN bound also makes the range empty: 2.0..1.0 and
      // NaN..5.0 are both empty.
      if (!(this.start <= this.end)) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.start);
      builder.append("..");
      builder.append(this.end);
      return builder.toString();
   }
}
