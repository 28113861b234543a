package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;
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

    /** The items as a read-only list (kotlin.collections.listOf). */
    public static List listOf(Object... items) {
        return ArraysKt.asList(items);
    }

    /** The array's items as a read-only list (kotlin.collections.listOf(vararg)). */
    public static List listOfAll(Object[] items) {
        return ArraysKt.asList(items);
    }
}
