/*
 * Failure outcome carrying a message, with equality, hash and text form based only on that
 * message.
 */
package unnamed;

public final class FailedResult4 implements OperationResult {
    public String message;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FailedResult4) {
                FailedResult4 other = (FailedResult4) o;
                // message must be non-null; a null message throws NullPointerException here and in
                // hashCode.
                if (message.equals(other.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return PathUtils.concat("Failed(message=", message, ")");
    }
}
