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
}
