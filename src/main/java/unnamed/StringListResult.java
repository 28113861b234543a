/*
 * Parcelable result carrying a token and a list of strings. Its status depends only on whether
 * token is set, and writeToParcel writes both values as numbered fields inside one enclosing
 * header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public final class StringListResult extends SafeParcelableBase implements StatusResult {
    public static final Parcelable.Creator<StringListResult> CREATOR = new StringListCreator((byte) 4);
    public String token;
    public ArrayList stringList;

    @Override
    public final Status getStatus() {
        return token != null ? Status.m : Status.q;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ArrayList stringList = this.stringList;
        int start = ParcelWriter.beginHeader(dest, 20293);
        // A null list writes no field 1 at all, while the token is always handed to writeString as
        // field 2; the inner header is closed before the outer one.
        if (stringList != null) {
            int listStart = ParcelWriter.beginHeader(dest, 1);
            dest.writeStringList(stringList);
            ParcelWriter.finishHeader(dest, listStart);
        }
        ParcelWriter.writeString(dest, 2, this.token);
        ParcelWriter.finishHeader(dest, start);
    }
}
