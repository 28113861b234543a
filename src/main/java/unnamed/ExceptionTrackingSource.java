/*
 * Forwards reads to the delegate source, storing any IOException in the shared state's lastError
 * before rethrowing it; other throwables are rethrown unchanged and unchecked.
 */
package unnamed;

import java.io.IOException;

public final class ExceptionTrackingSource extends ForwardingSource {
    public WrappedSourceStream state;
    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
        try {
        // Lets the compiler accept the IOException catch below.
        if (false) {
            throw (IOException) null;
        }
        sink.getClass();
        return delegate.read(sink, byteCount);
    } catch (IOException e) {
        state.lastError = e;
        throw e;
    } } catch (Throwable unexpected) { throw rethrow(unexpected); }
    }


    /**
     * The erased generic cast lets a checked throwable escape without a throws clause; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
