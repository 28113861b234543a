/*
 * Mutable List whose contents live in a chain of StateListRecord objects starting at head; each
 * record holds an immutable PersistentList, a modCount and a structureCount. Reads take the record
 * readable in the current snapshot and delegate to its list. Most writers share one loop. They
 * copy modCount and the list under MathHelper.LOCK and build the new list outside any lock. They
 * stop early if the new list equals the old one; otherwise they call MathHelper.tryCommit on the
 * writable record under SnapshotsKt.SNAPSHOT_LOCK, notify, and retry on failure. addAll at an
 * index and retainAll hand that loop to MathHelper.update.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class SnapshotStateList implements Parcelable, StateObject, List, RandomAccess, MutableListMarker {

    public static final SnapshotStateListCompanion Companion = new SnapshotStateListCompanion();
    /**
     * Parcelable.Creator kind 0; its reading must agree with the layout writeToParcel produces, an
     * int count followed by each element written by writeValue.
     */
    public static final Parcelable.Creator<SnapshotStateList> CREATOR = new SnapshotStateListCreator((byte) 0);

    /**
     * Newest record first: prependStateRecord pushes records here, and every read and write starts
     * from it.
     */
    public StateListRecord head;

    /**
     * Starts with one record tagged with the current snapshot's id. When the current snapshot is
     * not the GlobalSnapshot, a second record with id 1 and the same list is chained behind it, so
     * the chain holds a record under id 1 as well.
     */
    public SnapshotStateList(PersistentList value) {
        super();
        FlowFactory currentSnapshot = SnapshotsKt.currentSnapshot();
        StateListRecord next = new StateListRecord(currentSnapshot.getId(), value);
        if (!(currentSnapshot instanceof GlobalSnapshot)) {
            next.next = new StateListRecord(1L, value);
        }
        this.head = next;
    }

    @Override
    public final StateRecord firstStateRecord() {
        return this.head;
    }

    @Override
    public final boolean add(Object objValue) {
        boolean zTryCommit;
        // Retry until the new list is committed against the record it was derived from.
        do {
            int i;
            PersistentList persistentList;
            // modCount and the list are copied together under this lock so they describe the same
            // record state; that modCount is later handed to tryCommit alongside the new list.
            synchronized (MathHelper.LOCK) {
                StateListRecord stateListRecord = (StateListRecord) this.head;
                stateListRecord = (StateListRecord) SnapshotsKt.readable(stateListRecord);
                i = stateListRecord.modCount;
                persistentList = stateListRecord.value;
            }
            // The persistent list is immutable, so the new list is built outside both locks
            // without affecting readers of the old one.
            PersistentList persistentListAdd = persistentList.plus(objValue);
            if (persistentListAdd.equals(persistentList)) {
                return false;
            }
            // head is read again instead of reusing the earlier record, since another record may
            // have been prepended in the meantime.
            StateListRecord stateListRecord2 = (StateListRecord) this.head;
            FlowFactory currentSnapshot;
            synchronized (SnapshotsKt.SNAPSHOT_LOCK) {
                currentSnapshot = SnapshotsKt.currentSnapshot();
                // The record returned by writable may differ from the one read under
                // MathHelper.LOCK.
                StateListRecord stateListRecord3 = (StateListRecord) SnapshotsKt.writable(stateListRecord2, this, currentSnapshot);
                // The last argument is true for writes that can change the list's length.
                zTryCommit = MathHelper.tryCommit(stateListRecord3, i, persistentListAdd, true);
            }
            // Called on every attempt, including one whose commit failed, and only after
            // SNAPSHOT_LOCK is released.
            SnapshotsKt.notifyWrite(currentSnapshot, this);
        } while (!zTryCommit);
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        boolean zTryCommit;
        do {
            int i;
            PersistentList persistentList;
            synchronized (MathHelper.LOCK) {
                StateListRecord stateListRecord = (StateListRecord) this.head;
                stateListRecord = (StateListRecord) SnapshotsKt.readable(stateListRecord);
                i = stateListRecord.modCount;
                persistentList = stateListRecord.value;
            }
            PersistentList persistentListAddAll = persistentList.plusAll(collection);
            if (Intrinsics.areEqual(persistentListAddAll, persistentList)) {
                return false;
            }
            StateListRecord stateListRecord2 = (StateListRecord) this.head;
            FlowFactory currentSnapshot;
            synchronized (SnapshotsKt.SNAPSHOT_LOCK) {
                currentSnapshot = SnapshotsKt.currentSnapshot();
                StateListRecord stateListRecord3 = (StateListRecord) SnapshotsKt.writable(stateListRecord2, this, currentSnapshot);
                zTryCommit = MathHelper.tryCommit(stateListRecord3, i, persistentListAddAll, true);
            }
            SnapshotsKt.notifyWrite(currentSnapshot, this);
        } while (!zTryCommit);
        return true;
    }

    @Override
    public final void clear() {
        StateListRecord stateListRecord = (StateListRecord) this.head;
        FlowFactory currentSnapshot;
        synchronized (SnapshotsKt.SNAPSHOT_LOCK) {
            currentSnapshot = SnapshotsKt.currentSnapshot();
            StateListRecord stateListRecord2 = (StateListRecord) SnapshotsKt.writable(stateListRecord, this, currentSnapshot);
            synchronized (MathHelper.LOCK) {
                stateListRecord2.value = PersistentListHolder.EMPTY;
                stateListRecord2.modCount++;
                stateListRecord2.structureCount++;
            }
        }
        SnapshotsKt.notifyWrite(currentSnapshot, this);
    }

    @Override
    public final boolean contains(Object element) {
        // Each read resolves the readable record afresh, so two reads in a row can see different
        // lists if a write commits between them.
        return MathHelper.readable(this).value.contains(element);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return MathHelper.readable(this).value.containsAll(collection);
    }

    @Override
    public final void prependStateRecord(StateRecord stateRecord) {
        // Pushes the record in front of the chain; the cast means only StateListRecord instances
        // may be passed here.
        stateRecord.next = this.head;
        this.head = (StateListRecord) stateRecord;
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel contents include no file descriptors.
        return 0;
    }

    // Removes the elements in [fromIndex, toIndex) in a single commit.
    public final void removeRange(int fromIndex, int toIndex) {
        boolean zTryCommit;
        do {
            int i;
            PersistentList persistentList;
            synchronized (MathHelper.LOCK) {
                StateListRecord stateListRecord = (StateListRecord) this.head;
                stateListRecord = (StateListRecord) SnapshotsKt.readable(stateListRecord);
                i = stateListRecord.modCount;
                persistentList = stateListRecord.value;
            }
            // The builder edits a mutable copy; clearing its subList removes fromIndex up to, but
            // not including, toIndex. Example: on [a, b, c, d], removeRange(1, 3) leaves [a, d].
            // An empty range such as (2, 2) builds an equal list and returns without writing.
            PersistentListBuilder builder = persistentList.builder();
            builder.subList(fromIndex, toIndex).clear();
            PersistentList persistentListBuilt = builder.build();
            if (Intrinsics.areEqual(persistentListBuilt, persistentList)) {
                return;
            }
            StateListRecord stateListRecord2 = (StateListRecord) this.head;
            FlowFactory currentSnapshot;
            synchronized (SnapshotsKt.SNAPSHOT_LOCK) {
                currentSnapshot = SnapshotsKt.currentSnapshot();
                StateListRecord stateListRecord3 = (StateListRecord) SnapshotsKt.writable(stateListRecord2, this, currentSnapshot);
                zTryCommit = MathHelper.tryCommit(stateListRecord3, i, persistentListBuilt, true);
            }
            SnapshotsKt.notifyWrite(currentSnapshot, this);
        } while (!zTryCommit);
    }

    @Override
    public final Object get(int i) {
        return MathHelper.readable(this).value.get(i);
    }

    @Override
    public final int indexOf(Object element) {
        return MathHelper.readable(this).value.indexOf(element);
    }

    @Override
    public final boolean isEmpty() {
        return MathHelper.readable(this).value.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // Same as listIterator() starting at index 0.
        return listIterator();
    }

    @Override
    public final int lastIndexOf(Object element) {
        return MathHelper.readable(this).value.lastIndexOf(element);
    }

    @Override
    public final ListIterator listIterator() {
        return new ListIteratorImpl(this, 0);
    }

    @Override
    public final boolean remove(Object element) {
        PersistentList persistentListRemoveAt;
        boolean zTryCommit;
        do {
            int i;
            PersistentList persistentList;
            synchronized (MathHelper.LOCK) {
                StateListRecord stateListRecord = (StateListRecord) this.head;
                stateListRecord = (StateListRecord) SnapshotsKt.readable(stateListRecord);
                i = stateListRecord.modCount;
                persistentList = stateListRecord.value;
            }
            int iIndexOf = persistentList.indexOf(element);
            if (iIndexOf != -1) {
                persistentListRemoveAt = persistentList.removeAt(iIndexOf);
            } else {
                persistentListRemoveAt = persistentList;
            }
            if (persistentListRemoveAt.equals(persistentList)) {
                return false;
            }
            StateListRecord stateListRecord2 = (StateListRecord) this.head;
            FlowFactory currentSnapshot;
            synchronized (SnapshotsKt.SNAPSHOT_LOCK) {
                currentSnapshot = SnapshotsKt.currentSnapshot();
                StateListRecord stateListRecord3 = (StateListRecord) SnapshotsKt.writable(stateListRecord2, this, currentSnapshot);
                zTryCommit = MathHelper.tryCommit(stateListRecord3, i, persistentListRemoveAt, true);
            }
            SnapshotsKt.notifyWrite(currentSnapshot, this);
        } while (!zTryCommit);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        PersistentList persistentListRemoveAll;
        boolean zTryCommit;
        do {
            int i;
            PersistentList persistentList;
            synchronized (MathHelper.LOCK) {
                StateListRecord stateListRecord = (StateListRecord) this.head;
                stateListRecord = (StateListRecord) SnapshotsKt.readable(stateListRecord);
                i = stateListRecord.modCount;
                persistentList = stateListRecord.value;
            }
            // A kind 0 filter carrying the collection is passed to the persistent list's
            // removeAll. If that returns an equal list, nothing is written and false is returned.
            ContainsFilterLambda filter = new ContainsFilterLambda((byte) 0);
            filter.elements = collection;
            // The fence keeps the store to filter.elements from being reordered after later
            // stores, so a thread that receives the filter through one of those stores sees the
            // field set.
            VarHandle.storeStoreFence();
            persistentListRemoveAll = persistentList.removeAll(filter);
            if (Intrinsics.areEqual(persistentListRemoveAll, persistentList)) {
                return false;
            }
            StateListRecord stateListRecord2 = (StateListRecord) this.head;
            FlowFactory currentSnapshot;
            synchronized (SnapshotsKt.SNAPSHOT_LOCK) {
                currentSnapshot = SnapshotsKt.currentSnapshot();
                StateListRecord stateListRecord3 = (StateListRecord) SnapshotsKt.writable(stateListRecord2, this, currentSnapshot);
                zTryCommit = MathHelper.tryCommit(stateListRecord3, i, persistentListRemoveAll, true);
            }
            SnapshotsKt.notifyWrite(currentSnapshot, this);
        } while (!zTryCommit);
        return true;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        // Uses kind 2 of the same filter class and leaves reading, committing and retrying to
        // MathHelper.update, whose result is returned.
        ContainsFilterLambda filter = new ContainsFilterLambda((byte) 2);
        filter.elements = elements;
        VarHandle.storeStoreFence();
        return MathHelper.update(this, filter);
    }

    @Override
    public final Object set(int index, Object element) {
        PersistentList persistentListSet;
        boolean zTryCommit;
        // The old element is read through get before the loop, and that value is returned. This
        // includes the case where setAt yields an equal list and nothing is written.
        Object obj = get(index);
        do {
            int i;
            PersistentList persistentList;
            synchronized (MathHelper.LOCK) {
                StateListRecord stateListRecord = (StateListRecord) this.head;
                stateListRecord = (StateListRecord) SnapshotsKt.readable(stateListRecord);
                i = stateListRecord.modCount;
                persistentList = stateListRecord.value;
            }
            persistentListSet = persistentList.setAt(index, element);
            if (persistentListSet.equals(persistentList)) {
                return obj;
            }
            StateListRecord stateListRecord2 = (StateListRecord) this.head;
            FlowFactory currentSnapshot;
            synchronized (SnapshotsKt.SNAPSHOT_LOCK) {
                currentSnapshot = SnapshotsKt.currentSnapshot();
                StateListRecord stateListRecord3 = (StateListRecord) SnapshotsKt.writable(stateListRecord2, this, currentSnapshot);
                // Passes false, unlike every other writer here, since replacing one element keeps
                // the length.
                zTryCommit = MathHelper.tryCommit(stateListRecord3, i, persistentListSet, false);
            }
            SnapshotsKt.notifyWrite(currentSnapshot, this);
        } while (!zTryCommit);
        return obj;
    }

    @Override
    public final int size() {
        return MathHelper.readable(this).value.getSize();
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // Bounds are checked against size() at call time; the returned SubList keeps a reference
        // to this list instead of copying.
        if (!(fromIndex >= 0 && fromIndex <= toIndex && toIndex <= size())) {
            Check.require("fromIndex or toIndex are out of bounds");
        }
        return new SubList(this, fromIndex, toIndex);
    }

    @Override
    public final Object[] toArray() {
        // Built from this list through FlowBuilder, so it reflects the readable record when
        // called.
        return FlowBuilder.toObjectArray(this);
    }

    @Override
    public final String toString() {
        StateListRecord stateListRecord = (StateListRecord) this.head;
        PersistentList persistentList = ((StateListRecord) SnapshotsKt.readable(stateListRecord)).value;
        // This class does not override hashCode, so this is Object's identity hash, and the text
        // identifies the instance rather than its contents.
        int iHashCode = hashCode();
        StringBuilder sb = new StringBuilder("SnapshotStateList(value=");
        sb.append(persistentList);
        sb.append(")@");
        sb.append(iHashCode);
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes the readable list's size, then each element in order with writeValue, so every
        // element must be a type Parcel.writeValue accepts.
        PersistentList persistentList = MathHelper.readable(this).value;
        int size = persistentList.getSize();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            parcel.writeValue(persistentList.get(i));
        }
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return FlowBuilder.toTypedArray(this, array);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new ListIteratorImpl(this, index);
    }

    public SnapshotStateList() {
        // Starts from PersistentListHolder.EMPTY, the same list that clear stores.
        this(PersistentListHolder.EMPTY);
    }

    @Override
    public final void add(int index, Object element) {
        PersistentList persistentListAddAt;
        boolean zTryCommit;
        do {
            int i;
            PersistentList persistentList;
            synchronized (MathHelper.LOCK) {
                StateListRecord stateListRecord = (StateListRecord) this.head;
                stateListRecord = (StateListRecord) SnapshotsKt.readable(stateListRecord);
                i = stateListRecord.modCount;
                persistentList = stateListRecord.value;
            }
            persistentListAddAt = persistentList.addAt(index, element);
            if (persistentListAddAt.equals(persistentList)) {
                return;
            }
            StateListRecord stateListRecord2 = (StateListRecord) this.head;
            FlowFactory currentSnapshot;
            synchronized (SnapshotsKt.SNAPSHOT_LOCK) {
                currentSnapshot = SnapshotsKt.currentSnapshot();
                StateListRecord stateListRecord3 = (StateListRecord) SnapshotsKt.writable(stateListRecord2, this, currentSnapshot);
                zTryCommit = MathHelper.tryCommit(stateListRecord3, i, persistentListAddAt, true);
            }
            SnapshotsKt.notifyWrite(currentSnapshot, this);
        } while (!zTryCommit);
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        // StateUpdateLambda kind 5 carries the index and the elements; MathHelper.update runs the
        // read, commit and retry loop and its result is returned.
        StateUpdateLambda updateLambda = new StateUpdateLambda((byte) 5);
        updateLambda.index = index;
        updateLambda.elements = elements;
        VarHandle.storeStoreFence();
        return MathHelper.update(this, updateLambda);
    }

    @Override
    public final Object remove(int i) {
        PersistentList persistentListRemoveAt;
        boolean zTryCommit;
        // As in set, the element is read through get before the loop and returned, whether or not
        // removeAt changes the list.
        Object obj = get(i);
        do {
            int i2;
            PersistentList persistentList;
            synchronized (MathHelper.LOCK) {
                StateListRecord stateListRecord = (StateListRecord) this.head;
                stateListRecord = (StateListRecord) SnapshotsKt.readable(stateListRecord);
                i2 = stateListRecord.modCount;
                persistentList = stateListRecord.value;
            }
            persistentListRemoveAt = persistentList.removeAt(i);
            if (persistentListRemoveAt.equals(persistentList)) {
                return obj;
            }
            StateListRecord stateListRecord2 = (StateListRecord) this.head;
            FlowFactory currentSnapshot;
            synchronized (SnapshotsKt.SNAPSHOT_LOCK) {
                currentSnapshot = SnapshotsKt.currentSnapshot();
                StateListRecord stateListRecord3 = (StateListRecord) SnapshotsKt.writable(stateListRecord2, this, currentSnapshot);
                zTryCommit = MathHelper.tryCommit(stateListRecord3, i2, persistentListRemoveAt, true);
            }
            SnapshotsKt.notifyWrite(currentSnapshot, this);
        } while (!zTryCommit);
        return obj;
    }
}
