package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Small helpers that the app's files call under this name.
 */
public final class FlowFactory {
    private FlowFactory() {
    }

    /** A state flow starting at value (kotlinx.coroutines.flow.MutableStateFlow). */
    public static MutableStateFlow mutable(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
