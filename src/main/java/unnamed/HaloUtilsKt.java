package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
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
}
