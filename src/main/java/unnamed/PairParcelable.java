/*
 * Parcelable pair of BinderWrappers, each written as a binder into numbered fields 1 and 2 inside
 * one header block. A null wrapper writes a null binder. equals compares both fields through
 * CacheChecks.equal, and hashCode hashes them as a two-element array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PairParcelable extends SafeParcelableBase {
    public static final Parcelable.Creator<PairParcelable> CREATOR = new SafeParcelCreator((byte)0);
    public BinderWrapper first;
    public BinderWrapper second;

    @Override
    public final boolean equals(Object object) {
        return object instanceof PairParcelable && CacheChecks.equal(first, ((PairParcelable) object).first) && CacheChecks.equal(second, ((PairParcelable) object).second);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.first, this.second});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned by beginHeader must be passed to finishHeader, and every field
        // write must happen between the two calls.
        int header = CacheChecks.beginHeader(parcel, 20293);
        BinderWrapper value = this.first;
        CacheChecks.writeBinder(parcel, 1, value == null ? null : value.toBinder());
        value = this.second;
        CacheChecks.writeBinder(parcel, 2, value == null ? null : value.toBinder());
        CacheChecks.finishHeader(parcel, header);
    }
}
