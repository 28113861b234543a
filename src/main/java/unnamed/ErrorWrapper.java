package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Small helpers that the app's files call under this name.
 */
public final class ErrorWrapper {
    private ErrorWrapper() {
    }

    /**
     * A failure as a status line: a network failure means Cove was unreachable; anything else
     * shows its own message (Cove's error message for a refused envelope).
     */
    public static StatusMessage describe(Throwable error) {
        if (error instanceof IOException) {
            return new StatusMessage("Couldn't reach Cove.", true);
        }
        String message = error.getMessage();
        return new StatusMessage(message == null || message.isBlank() ? "Something went wrong." : message, false);
    }

    /**
     * True when reading the entry again can never work, so it is best removed: a value of
     * another type under the name, or one that no longer decrypts.
     */
    public static boolean isUnrecoverable(Throwable e) {
        return e instanceof ClassCastException || e instanceof GeneralSecurityException;
    }
}
