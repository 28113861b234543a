package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Shared helpers that the app's files call under this name; each hands on to the served library.
 */
public final class HaloUtilsKt {
    private HaloUtilsKt() {
    }

    /** Throws the serializer's error for the required fields whose bits are missing from seen. */
    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    /** The read-only face of a state flow (kotlinx.coroutines.flow.asStateFlow). */
    public static StateFlow readOnly(MutableStateFlow state) {
        return FlowKt.asStateFlow(state);
    }

    /** An entry point of the app's component (Hilt's EntryPointAccessors.fromApplication). */
    public static Object getApplicationService(android.content.Context context, Class cls) {
        return dagger.hilt.android.EntryPointAccessors.fromApplication(context, cls);
    }
}
