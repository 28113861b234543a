/*
 * Helpers around the thread's current snapshot. They run a block with an extra read observer,
 * temporarily clear or replace a snapshot's read observer, register global apply observers,
 * advance the global snapshot when it has changes, and take nested mutable snapshots. Observer
 * swaps change the snapshot in place only for snapshots whose threadId matches the calling thread.
 * Otherwise a separate snapshot is made current and must later be restored and disposed.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class SnapshotKt {
    /**
     * Reads the thread-local slot, which may hold null.
     */
    public static FlowFactory currentSnapshot() {
        return (FlowFactory) SnapshotRegistry.threadSnapshot.get();
    }

    /**
     * Clears the read observer of a snapshot owned by the current thread and returns it; otherwise
     * creates a non-observable snapshot, makes it current and returns it.
     */
    public static FlowFactory releaseSnapshot(FlowFactory fa) {
        if (fa instanceof ObservedMutableSnapshot) {
            ObservedMutableSnapshot tr = (ObservedMutableSnapshot) fa;
            if (tr.threadId == ThreadIds.currentThreadId()) {
                tr.readObserver = null;
                return fa;
            }
        }
        if (fa instanceof ObservedReadonlySnapshot) {
            ObservedReadonlySnapshot ur = (ObservedReadonlySnapshot) fa;
            if (ur.threadId == ThreadIds.currentThreadId()) {
                ur.readObserver = null;
                return fa;
            }
        }
        // The new snapshot becomes current, so the caller must later restore the previous one and
        // dispose this one.
        FlowFactory fa1 = SnapshotRegistry.createNonObservable(fa, null, false);
        fa1.makeCurrent();
        return fa1;
    }

    public static Object runInSnapshot(ReadTracker readObserver, NullaryFunction block) {
        FlowFactory fa = (FlowFactory) SnapshotRegistry.threadSnapshot.get();
        if (fa instanceof ObservedMutableSnapshot) {
            ObservedMutableSnapshot tr = (ObservedMutableSnapshot) fa;
            // A snapshot of this thread only gets its observers swapped for the duration of the block
            if (tr.threadId == ThreadIds.currentThreadId()) {
                UnaryFunction previousRead = tr.readObserver;
                UnaryFunction previousWrite = tr.writeObserver;
                try {
                    // The given observer is merged with the existing one, so both see reads inside
                    // the block. Both observers are restored in finally, even when the block
                    // throws.
                    tr.readObserver = SnapshotRegistry.mergedReadObserver(readObserver, previousRead, true);
                    tr.writeObserver = previousWrite;
                    return block.invoke();
                } finally {
                    tr.readObserver = previousRead;
                    tr.writeObserver = previousWrite;
                }
            }
        }

        FlowFactory fa1;
        // A non-mutable current snapshot yields a nested snapshot. A mutable or missing one yields
        // a new observable mutable snapshot parented by it.
        if (fa != null && !(fa instanceof MutableSnapshotBase)) {
            fa1 = fa.takeNestedSnapshot(readObserver);
        } else {
            fa1 = new ObservedMutableSnapshot(fa instanceof MutableSnapshotBase ? (MutableSnapshotBase) fa : null, readObserver, null, true, false);
        }

        Object o;
        try {
            FlowFactory fa2 = fa1.makeCurrent();
            try {
                o = block.invoke();
            } finally {
                // The previous current snapshot is restored before the temporary one is disposed.
                FlowFactory.restoreCurrent(fa2);
            }
        } finally {
            fa1.dispose();
        }
        return o;
    }

    public static CallbackHolder registerApplyObserver(ComposableLambda2 observer) {
        // The global snapshot is advanced before the observer is added, so changes made before
        // registration are not reported to it.
        SnapshotRegistry.advanceGlobalSnapshot(SnapshotRegistry.NO_OP);

        synchronized (SnapshotRegistry.lock) {
            // Replaces the observer list under the lock.
            SnapshotRegistry.applyObservers = CollectionUtils.plus(SnapshotRegistry.applyObservers, observer);
        }

        // The returned holder keeps the observer it registered.
        CallbackHolder k = new CallbackHolder((byte) 6);
        k.callback = observer;
        VarHandle.storeStoreFence();
        return k;
    }

    /**
     * Covers both outcomes of releaseSnapshot. If a separate snapshot was made, the previous one
     * is restored and the separate one disposed. If the same snapshot was reused, its read
     * observer is set to r.
     */
    public static void setReadObserver(FlowFactory fa, FlowFactory fa1, UnaryFunction r) {
        if (fa != fa1) {
            // Throws NullPointerException for a null fa1 before any state is changed.
            fa1.getClass();

            FlowFactory.restoreCurrent(fa);

            fa1.dispose();
            return;
        } else {
            if (fa instanceof ObservedMutableSnapshot) {
                ((ObservedMutableSnapshot) fa).readObserver = r;
                return;
            }

            if (fa instanceof ObservedReadonlySnapshot) {
                ((ObservedReadonlySnapshot) fa).readObserver = r;
                return;
            }

            // Reached only when the reused snapshot is neither observable type.
            CoroutineErrors.reportUnexpected(fa, "Non-transparent snapshot was reused: ");
            return;
        }
    }

    public static void applyPendingChanges() {
        boolean hasChanges;
        synchronized (SnapshotRegistry.lock) {
            // The modified set is read under the lock, but the advance runs outside it.
            SlotSet modified = SnapshotRegistry.globalSnapshot.modified;
            hasChanges = modified != null && modified.isNotEmpty();
        }
        if (hasChanges) {
            SnapshotRegistry.advanceGlobalSnapshot(SnapshotRegistry.NO_OP);
        }
    }

    public static MutableSnapshotBase takeMutableSnapshot(ReadCallback readObserver, WriteCallback writeObserver) {
        FlowFactory fa = SnapshotRegistry.currentSnapshot();
        MutableSnapshotBase a;
        if (fa instanceof MutableSnapshotBase) {
            a = (MutableSnapshotBase) fa;
        } else {
            a = null;
        }
        if (a != null) {
            MutableSnapshotBase nested = a.takeNestedMutableSnapshot(readObserver, writeObserver);
            if (nested != null) {
                return nested;
            }
        }

        // Reached when the current snapshot is not mutable, or when it returns no nested snapshot.
        CoroutineErrors.throwIllegalState("Cannot create a mutable snapshot of an read-only snapshot");

        return null;
    }
}
