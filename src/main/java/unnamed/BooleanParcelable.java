/*
 * Writes one boolean flag into a Parcel as an int, 1 for true and 0 for false, placed between a
 * CacheChecks begin and finish call. CREATOR is the Parcelable hook used to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanParcelable extends ParcelableBase {
   public static final BooleanParcelableCompanion Companion = new BooleanParcelableCompanion();
   public static final Parcelable.Creator<BooleanParcelable> CREATOR = new ParcelableCreator((byte)4);
   public boolean enabled;

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // A null parcel throws NullPointerException here, before anything is written.
      parcel.getClass();
      int start = CacheChecks.beginObject(parcel, 20293);
      int value;
      if (this.enabled) {
         value = 1;
      } else {
         value = 0;
      }

      // The header passes 1 and 4 ahead of the single 4-byte int that follows.
      CacheChecks.writeHeader(parcel, 1, 4);
      parcel.writeInt(value);
      CacheChecks.finishObject(parcel, start);
   }
}
