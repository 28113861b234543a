package unnamed;

import javax.crypto.BadPaddingException;
import kotlin.ResultKt;

/**
 * Small helpers that the app's files call under this name.
 */
public final class ErrorWrapper {
    private ErrorWrapper() {
    }

    /**
     * True when a stored record can never be read as it stands, so it is best removed: it does
     * not parse (RecordFormatException), no longer decrypts (a failed GCM tag), or holds a value of
     * another type. A key store that is not reachable yet is not corruption.
     */
    public static boolean isCorruption(Throwable e) {
        return e instanceof RecordFormatException || e instanceof BadPaddingException
                || e instanceof ClassCastException;
    }

    /** The boxed failure of a Result (kotlin.ResultKt.createFailure). */
    public static Object failureOf(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
