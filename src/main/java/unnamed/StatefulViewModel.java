package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import dev.welmerio.halo.feature.ring.add.AddRingProgress;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class StatefulViewModel extends ViewModel implements ConnectionHandle {
    public AddRingController repository;
    public BluetoothController dispatcher;
    public MutableStateFlow state;
    public StateFlow uiState;
    public StateFlow results;
    public Job loadJob;

    /**
     * Retries until compareAndSet succeeds, so a state written by another thread between the read
     * and the write is never replaced by a stale copy.
     */
    public final void reset() {
        MutableStateFlow flow;
        Object value;
        do {
            flow = this.state;
            value = flow.getValue();
        } while (!flow.compareAndSet(value, RingState.copy((RingState) value, false, null, null, null, null, false, 0, 123)));
    }

    public final void load(String text, boolean clearResult, Function1 callback) {
        Job job = this.loadJob;
        // A call made while a load job is still active is dropped. Its text and callback are not
        // used.
        if (job != null && job.isActive()) {
            return;
        }

        Object value;
        do {
            MutableStateFlow flow = this.state;
            value = flow.getValue();
            RingState current = (RingState) value;
            AddRingResult result;
            // With clearResult the previous result leaves the state. Otherwise it is kept.
            if (clearResult) {
                result = null;
            } else {
                result = current.result;
            }
            if (flow.compareAndSet(value, RingState.copy(current, false, text, result, null, null, false, 0, 121))) {
                // Launched only after the state holds the new text, so the worker starts from that
                // text.
                this.loadJob = ChartDrawing.launch(ViewModelKt.getViewModelScope(this), null, null, new AddRingWorker(this, callback, clearResult, null), 3);
                return;
            }
        } while (true);
    }

    /**
     * The wizard's data check ("Check what Cove has", "Check again"): the ring is synced first, then
     * Cove's rings are listed with the sync's outcome in words (SyncOutcomeUpdater).
     */
    public final void recheckData() {
        load("Syncing the ring, then checking Cove", true, SyncOutcomeUpdater.step(this));
    }

    /** Whether the add-ring wizard is open on the Ring tab (open: "Add a ring"; close: its back). */
    public final MutableStateFlow shown = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
    private StateFlow request;

    /**
     * Opens the wizard: an inactive progress starts afresh, and at the INTRO step Cove is asked
     * which rings it holds.
     */
    public final void open() {
        AddRingController controller = this.repository;
        // The event is posted and the state updated before the intro check.
        controller.postEvent(new AddRingEvent((byte) 9));
        MutableStateFlow flow = this.state;
        Object value;
        while (!flow.compareAndSet(value = flow.getValue(),
                RingState.copy((RingState) value, true, null, null, null, null, false, 0, 122))) {}
        shown.setValue(Boolean.TRUE);
        // The ring list is asked for only while the controller is still at the INTRO step.
        if (((AddRingProgress) controller.holder.progress.getValue()).getStep() == RingSyncState.INTRO) {
            load("Asking Cove\u2026", false, new RingProgressAction(this, null, (byte) 4));
        }
    }

    public final void close() {
        MutableStateFlow flow = this.state;
        Object value;
        while (!flow.compareAndSet(value = flow.getValue(),
                RingState.copy((RingState) value, false, null, null, null, null, false, 0, 126))) {}
        shown.setValue(Boolean.FALSE);
    }

    /** INTRO done (once a ring generation is chosen). */
    public final void finishIntro() {
        repository.postEvent(new AddRingEvent((byte) 5));
    }

    /** RESET done. */
    public final void confirmReset() {
        repository.postEvent(new AddRingEvent((byte) 6));
    }

    /** PAIR: finds the reset ring and registers it. */
    public final void pair() {
        load("Looking for the ring\u2026", true, new RingProgressAction(this, null, (byte) 0));
    }

    /** PAIR, the ring was not reset and still works with this phone's key: keep it and register it again. */
    public final void keepAsIs() {
        repository.postEvent(new AddRingEvent((byte) 2));
        load("Registering the ring\u2026", true, new RingProgressAction(this, null, (byte) 5));
    }

    /** Back to the RESET step. */
    public final void resetAgain() {
        repository.postEvent(new AddRingEvent((byte) 11));
        reset();
    }

    /** KEY: agrees the ring's key with Cove and sets it on the ring. */
    public final void installKey() {
        load("Setting the ring's key\u2026", true, new RingProgressAction(this, null, (byte) 1));
    }

    /** The key is not in Cove yet: registers the ring again and drops its pending key. */
    public final void retryCoveKey() {
        load("Asking Cove\u2026", true, new RingProgressAction(this, null, (byte) 2));
    }

    /** MEASURE: switches the measurements on and sets the ring's clock. */
    public final void turnOnMeasurements() {
        load("Switching measurements on\u2026", true, new RingProgressAction(this, null, (byte) 6));
    }

    public final void skipMeasurements() {
        repository.postEvent(new AddRingEvent((byte) 1));
    }

    /** FIRST_SYNC: the first sync of the new ring. */
    public final void firstSync() {
        load("Syncing\u2026", true, new RingProgressAction(this, null, (byte) 3));
    }

    public final void skipFirstSync() {
        repository.postEvent(new AddRingEvent((byte) 7));
    }

    /** Drops the progress and opens the wizard afresh. */
    public final void startOver() {
        repository.postEvent(new AddRingEvent((byte) 10));
        reset();
        open();
    }

    /** DONE: drops the progress and closes the wizard. */
    public final void finish() {
        repository.postEvent(new AddRingEvent((byte) 10));
        close();
    }
    /** The Ring tab's system actions (Bluetooth settings, the permission request) while the wizard shows. */
    public CheckinCallbacks callbacks;

    /** The wizard's state while it is open, else null (the Ring tab shows the wizard for it). */
    public final StateFlow getRequest() {
        if (request == null) {
            request = AddRingRequests.whileShown(this);
        }
        return request;
    }
}
