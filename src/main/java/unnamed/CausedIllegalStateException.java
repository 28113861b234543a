/*
 * IllegalStateException that keeps both a message and a cause.
 */
package unnamed;

public final class CausedIllegalStateException extends IllegalStateException {
    public CausedIllegalStateException(String message, Throwable cause) {
        super(message, cause);
    }
}
