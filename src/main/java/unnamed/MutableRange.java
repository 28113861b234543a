/*
 * Immutable value pairing an item with start and end positions and a tag, with equality, hash and
 * text built from all four fields.
 */
package unnamed;

public final class MutableRange {
   public static final MutableRangeCompanion Companion = new MutableRangeCompanion();
   public final Object item;
   public final int start;
   public final int end;
   public final String tag;

   public MutableRange(Object item, int start, int end, String tag) {
      this.item = item;
      this.start = start;
      this.end = end;
      this.tag = tag;
   }

   @Override
   public final boolean equals(Object other) {
      // item and tag use a null-tolerant comparison, start and end compare by value; fields are
      // checked in declaration order and the first mismatch returns false.
      if (this == other) {
         return true;
      } else if (!(other instanceof MutableRange)) {
         return false;
      } else {
         MutableRange range = (MutableRange)other;
         if (!Intrinsics.areEqual(this.item, range.item)) {
            return false;
         } else if (this.start != range.start) {
            return false;
         } else if (this.end != range.end) {
            return false;
         } else {
            return Intrinsics.areEqual(this.tag, range.tag);
         }
      }
   }

   @Override
   public final int hashCode() {
      Object item = this.item;
      int itemHash;
      // A null item contributes 0; start and then end are folded in with multiplier 31 through
      // PathUtils.hashCombineInt.
      if (item == null) {
         itemHash = 0;
      } else {
         itemHash = item.hashCode();
      }

      int startHash = PathUtils.hashCombineInt(this.start, itemHash * 31, 31);
      int endHash = PathUtils.hashCombineInt(this.end, startHash, 31);
      // tag.hashCode is called directly, so hashing requires a non-null tag even though equals
      // accepts a null one.
      return this.tag.hashCode() + endHash;
   }

   @Override
   public final String toString() {
      Object item = this.item;
      int start = this.start;
      int end = this.end;
      String tag = this.tag;
      StringBuilder builder = new StringBuilder("MutableRange(item=");
      builder.append(item);
      builder.append(", start=");
      builder.append(start);
      builder.append(", end=");
      builder.append(end);
      builder.append(", tag=");
      builder.append(tag);
      builder.append(")");
      return builder.toString();
   }
}
