/*
 * Parcelable value of one int and two shorts, compared and hashed over all three fields and
 * written in a tagged field layout.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableTriple extends ParcelableBase {
   public static final Parcelable.Creator<ParcelableTriple> CREATOR = new ParcelCreator((byte)23);
   public int primary;
   public short secondary;
   public short tertiary;

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof ParcelableTriple)) {
         return false;
      } else {
         ParcelableTriple triple = (ParcelableTriple)other;
         return this.primary == triple.primary && this.secondary == triple.secondary && this.tertiary == triple.tertiary;
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.primary, this.secondary, this.tertiary});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // beginObject returns the header position, which finishObject needs to complete the header
      // once every field has been written; all field writes must come between the two calls.
      int headerStart = CacheChecks.beginObject(parcel, 20293);
      int primary = this.primary;
      CacheChecks.writeHeader(parcel, 1, 4);
      parcel.writeInt(primary);
      short secondary = this.secondary;
      // The shorts are widened and written as 4-byte ints, matching the size given in their field
      // headers, which use ids 2 and 3.
      CacheChecks.writeHeader(parcel, 2, 4);
      parcel.writeInt(secondary);
      short tertiary = this.tertiary;
      CacheChecks.writeHeader(parcel, 3, 4);
      parcel.writeInt(tertiary);
      CacheChecks.finishObject(parcel, headerStart);
   }
}
