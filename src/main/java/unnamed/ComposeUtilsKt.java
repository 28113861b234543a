package unnamed;

import kotlin.ResultKt;

/**
 * Shared helpers that the app's files call under this name; each hands on to the served library.
 */
public final class ComposeUtilsKt {
    private ComposeUtilsKt() {
    }

    /** Rethrows the failure a coroutine was resumed with (kotlin.ResultKt.throwOnFailure). */
    public static void throwIfFailed(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The boxed failure of a Result (kotlin.ResultKt.createFailure). */
    public static Object failedResult(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** kotlin.Result's failure box around [th] (what runCatching returns on a throw). */
    public static Object createFailure(Throwable th) {
        return kotlin.ResultKt.createFailure(th);
    }

    /** Writes the low four bytes of value little-endian into bytes at offset. */
    public static void writeLongLE(int offset, long value, byte[] bytes) {
        for (int i = 0; i < 4; i++) {
            bytes[offset + i] = (byte) (value >> (8 * i));
        }
    }
}
