package unnamed;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class StatefulViewModel extends ViewModel {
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
            Result2 result;
            // With clearResult the previous result leaves the state. Otherwise it is kept.
            if (clearResult) {
                result = null;
            } else {
                result = current.result;
            }
            if (flow.compareAndSet(value, RingState.copy(current, false, text, result, null, null, false, 0, 121))) {
                // Launched only after the state holds the new text, so the worker starts from that
                // text.
                this.loadJob = ChartDrawing.launch(Collections2.scopeOf(this), null, null, new AddRingWorker(this, callback, clearResult, null), 3);
                return;
            }
        } while (true);
    }

    /** Whether the add-ring wizard is open on the Ring tab (open: "Add a ring"; close: its back). */
    public final MutableStateFlow shown = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
    private StateFlow request;

    public final void open() {
        shown.setValue(Boolean.TRUE);
    }

    public final void close() {
        shown.setValue(Boolean.FALSE);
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
