/*
 * Wraps a Throwable as a serializable failure value that equals any other Failure holding an equal
 * exception.
 */
package unnamed;

import java.io.Serializable;

public final class Failure implements Serializable {
    public Throwable exception;

    @Override
    public final boolean equals(Object other) {
        return other instanceof Failure && Intrinsics.areEqual(exception, ((Failure) other).exception);
    }

    @Override
    public final int hashCode() {
        // Requires a non-null exception, unlike equals, which accepts null through areEqual.
        return exception.hashCode();
    }

    @Override
    public final String toString() {
        Throwable exceptionValue = exception;
        return "Failure(" + exceptionValue + ')';
    }
}
