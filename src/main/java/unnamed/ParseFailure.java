/*
 * Unchecked exception carrying either a message or a wrapped cause.
 */
package unnamed;

public final class ParseFailure extends RuntimeException {
    public ParseFailure(String message) {
        super(message);
    }

    public ParseFailure(Throwable cause) {
        super(cause);
    }
}
