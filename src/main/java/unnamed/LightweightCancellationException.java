/*
 * Base cancellation exception that skips stack capture: fillInStackTrace installs
 * EmptyStack.ELEMENTS and returns the exception itself.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class LightweightCancellationException extends CancellationException {
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(EmptyStack.ELEMENTS);
        return this;
    }
    public LightweightCancellationException(String message) {
        super(message);
    }
}
