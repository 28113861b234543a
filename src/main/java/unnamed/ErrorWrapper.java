package unnamed;

import java.security.GeneralSecurityException;

/** Sorts the failures of reading a stored secret. */
public final class ErrorWrapper {
    private ErrorWrapper() {
    }

    /**
     * True when reading the entry again can never work, so it is best removed: a value of
     * another type under the name, or one that no longer decrypts.
     */
    public static boolean isUnrecoverable(Throwable e) {
        return e instanceof ClassCastException || e instanceof GeneralSecurityException;
    }
}
