/*
 * An immutable parcelable record of five ints, two longs and two strings, all set once in the
 * constructor. Writing goes through writeToParcel, and the static CREATOR is a
 * SessionRecordCreator of kind 6.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionRecord2 extends v0 {
    public static final Parcelable.Creator<SessionRecord2> CREATOR;

    public final String title;
    public final int count;
    public final long startTime;
    public final long endTime;
    public final int code;
    public final int flags;
    public final int priority;
    public final String subtitle;
    public final int index;

    public SessionRecord2(final int code, final int flags, final int priority, final long startTime, final long endTime, final String title, final String subtitle, final int index, final int count) {
        this.code = code;
        this.flags = flags;
        this.priority = priority;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.subtitle = subtitle;
        this.index = index;
        this.count = count;
    }

    static {
        CREATOR = new SessionRecordCreator((byte) 6);
    }

    public final void writeToParcel(final Parcel parcel, final int n) {
        // Fields are written in id order from 1 to 9. Each int or long is preceded by uo0.f0 with
        // its id and byte size (4 or 8), and the two strings go through uo0.a0 by id. The position
        // returned by uo0.d0 is passed to uo0.e0 after the last field, so every field write must
        // stay between those two calls.
        final int beginHeader = uo0.d0(parcel, 20293);
        uo0.f0(parcel, 1, 4);
        parcel.writeInt(this.code);
        uo0.f0(parcel, 2, 4);
        parcel.writeInt(this.flags);
        uo0.f0(parcel, 3, 4);
        parcel.writeInt(this.priority);
        uo0.f0(parcel, 4, 8);
        parcel.writeLong(this.startTime);
        uo0.f0(parcel, 5, 8);
        parcel.writeLong(this.endTime);
        uo0.a0(parcel, 6, this.title);
        uo0.a0(parcel, 7, this.subtitle);
        uo0.f0(parcel, 8, 4);
        parcel.writeInt(this.index);
        uo0.f0(parcel, 9, 4);
        parcel.writeInt(this.count);
        uo0.e0(parcel, beginHeader);
    }
}
