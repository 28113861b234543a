/*
 * Int-valued state object backed by a chain of IntStateRecord entries tied to snapshot ids. Reads
 * and writes go through na3 to resolve or create the record for the current snapshot, and writes
 * notify through na3.k. Instances can be written to a Parcel, which stores only the current int,
 * and are rebuilt through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntState extends StateObjectBase implements Parcelable, ObservableState, StateValueHolder, MutableValue {
    public static final ParcelableIntStateCompanion Companion = new ParcelableIntStateCompanion();
    public static final Parcelable.Creator<ParcelableIntState> CREATOR = new ParcelCreator((byte) 21);
    /**
     * Head of the record chain; prependStateRecord replaces it, and every read and write starts
     * from it.
     */
    public IntStateRecord firstRecord;

    public ParcelableIntState(int i) {
        FlowFactory snapshot = na3.g();
        // The first record is tagged with the id of the snapshot active at construction.
        IntStateRecord intStateRecord = new IntStateRecord(i, snapshot.snapshotId());
        if (!(snapshot instanceof LocalSnapshot)) {
            // Outside a LocalSnapshot, a second record with id 1 and the same value is chained
            // behind the first.
            intStateRecord.next = new IntStateRecord(i, 1L);
        }
        this.firstRecord = intStateRecord;
    }

    @Override
    public final StateRecordBase getFirstStateRecord() {
        return this.firstRecord;
    }

    @Override
    public final StateRecordBase mergeRecords(StateRecordBase previous, StateRecordBase current, StateRecordBase applied) {
        IntStateRecord currentRecord = (IntStateRecord) current;
        // A merge succeeds only when the current and applied values are equal; with 3 on both
        // sides current is kept, and with 3 against 4 the result is null.
        if (currentRecord.value == ((IntStateRecord) applied).value) {
            return current;
        }
        return null;
    }

    @Override
    public final void prependStateRecord(StateRecordBase record) {
        this.firstRecord = (IntStateRecord) record;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final StateMergePolicy getPolicy() {
        return EmptySlotMarker.DEFAULT_POLICY;
    }

    @Override
    public final Object getValue() {
        return Integer.valueOf(getIntValue());
    }

    public final int getIntValue() {
        return ((IntStateRecord) na3.r(this.firstRecord, this)).value;
    }

    public final void setIntValue(int i) {
        // Writing the same value returns early, so no writable record is requested and no
        // notification is sent.
        IntStateRecord current = (IntStateRecord) na3.e(this.firstRecord);
        if (current.value != i) {
            IntStateRecord first = this.firstRecord;
            FlowFactory snapshot;
            // The writable record is fetched and updated while holding the na3.c lock; na3.k is
            // called only after the lock is released.
            synchronized (na3.c) {
                FlowFactory.Companion.getClass();
                snapshot = na3.g();
                IntStateRecord writable = (IntStateRecord) na3.m(first, this, snapshot, current);
                writable.value = i;
            }
            na3.k(snapshot, this);
        }
    }

    @Override
    public final void setValue(Object obj) {
        // Any Number is accepted and truncated by intValue, so 2.9 stores 2.
        setIntValue(((Number) obj).intValue());
    }

    @Override
    public final String toString() {
        return PathUtils.describe(((IntStateRecord) na3.e(this.firstRecord)).value, hashCode(), "MutableIntState(value=", ")@");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Only the current int is written; the flags argument and any snapshot history are not
        // included.
        parcel.writeInt(getIntValue());
    }
}
