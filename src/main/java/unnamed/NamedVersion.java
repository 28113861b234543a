/*
 * Parcelable pairing of a name with a version. The effective version is the long version, or
 * legacyVersion when the long version is -1. Equality and hashing both use the name and that
 * effective version, so two instances that store the version differently can still be equal.
 * writeToParcel writes three numbered fields between begin and end markers: the name, the raw
 * legacy int and the effective long.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class NamedVersion extends ParcelableBase {

    public static final Parcelable.Creator<NamedVersion> CREATOR = new ParcelCreators((byte) 26);
    public String name;
    public int legacyVersion;
    public long version;

    public NamedVersion(String str, long j) {
        name = str;
        version = j;
        // -1 marks the legacy value as unused, so getVersion returns the long passed in; a
        // passed-in -1 still yields -1.
        legacyVersion = -1;
    }

    // Falls back to the legacy int version when no long version is set.
    public final long getVersion() {
        long j = version;
        return j == -1 ? legacyVersion : j;
    }

    @Override
    public final boolean equals(Object obj) {
        String str = name;
        if (obj instanceof NamedVersion) {
            NamedVersion version = (NamedVersion) obj;
            String str2 = version.name;
            // Names match when they are equal or when both are null; the effective versions must
            // also match.
            if (((str == null || !str.equals(str2)) && (str != null || str2 != null)) || getVersion() != version.getVersion()) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{name, Long.valueOf(getVersion())});
    }

    @Override
    public final String toString() {
        CacheChecks helper = ParcelHelper.toStringHelper(this);
        helper.appendEntry(this.name, "name");
        helper.appendEntry(getVersion(), "version");
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = ParcelHelper.beginObject(out, 20293);
        ParcelHelper.writeString(out, 1, name);

        int legacy = legacyVersion;
        ParcelHelper.writeFieldHeader(out, 2, 4);
        out.writeInt(legacy);

        // Field 3 holds the effective version, not the raw long: a version of -1 with
        // legacyVersion 7 is written as 7.
        long j = getVersion();
        ParcelHelper.writeFieldHeader(out, 3, 8);
        out.writeLong(j);
        ParcelHelper.endObject(out, header);
    }

    /**
     * Leaves name null and both versions at 0, so getVersion returns 0 and does not fall back to
     * legacyVersion.
     */
    public NamedVersion() {}
}
